/*
 * Shows the screen that follows a cleaning, boost, cooling or battery task, and offers the other
 * tasks as a list of cards. The caller passes a task code in the intent. onCreate maps that code,
 * whether a Config code or a NotifyTypeEnum code, to a toolbar title, an analytics event, result
 * texts and a TypeBean list that it hands to TypeAdapter. A per-task flag in SharedPreferencesUtil
 * chooses between the numeric result and a plain message. onCreate reads the flag, and
 * updateOperate and onDestroy set it to true, so the numbers appear only while the flag is still
 * false. onBackPressed logs ad-request events and sets the flag before the activity closes.
 */
package com.example.superclean.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.superclean.R
import com.example.superclean.adapter.TypeAdapter
import com.example.superclean.base.Config
import com.example.superclean.base.MyApplication
import com.example.superclean.bean.TypeBean
import com.example.superclean.databinding.ActivityResultBinding
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.RemoteConfig
import com.example.superclean.utils.SPUtils
import com.example.superclean.utils.SharedPreferencesUtil

class ResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityResultBinding
    /**
     * Task code read from the intent; 0 until onCreate runs. onCreate, onDestroy, onBackPressed
     * and updateOperate all test it against the same four groups of codes.
     */
    var type = 0
    companion object {
        /**
         * Starts the result screen for the given task code, then finishes the calling activity, so
         * Back from here does not return to that caller.
         */
        fun startResultActivity(activity: AppCompatActivity, type: Int) {
            val intent = Intent(activity, ResultActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.extras
        // The !! makes a missing extras bundle throw, so this screen must be opened by an intent
        // that carries extras, as startResultActivity does. A bundle without the key gives
        // getInt's default of 0.
        type= bundle?.getInt("type")!!
        binding.include.toolbar.setNavigationOnClickListener{
            onBackPressed()
        }
        // Besides the base Config codes, each feature is also reached through its notification codes
        if (type == Config.CLEAN ||type == NotifyTypeEnum.CLEAN|| type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
            binding.include.toolbarTitle.text=getString(R.string.Junk_Clean)
            AnalyticsUtils.logEvent("junk_clean_end")
        }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
            binding.include.toolbarTitle.text=getString(R.string.Phone_Boost)
            AnalyticsUtils.logEvent("phone_boost_end")
        }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
            binding.include.toolbarTitle.text=getString(R.string.Phone_Cooler)
            AnalyticsUtils.logEvent("cpu_cooler_end")
        }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
            binding.include.toolbarTitle.text=getString(R.string.Power_Saving)
            AnalyticsUtils.logEvent("battery_daver_end")
        }

        // Cards offered after the task: the other three tasks are always added. The current task's
        // card goes in second place only when remote result_Native is 1, so the list holds three
        // or four entries.
        val list = ArrayList<TypeBean>()
        // These preference strings are only inserted into texts; for example, a ram value of "63"
        // becomes "RAM：63%".
        val ram: String = SharedPreferencesUtil.getRAM(this)
        val tem: String = SharedPreferencesUtil.getTEM(this)
        val size: String = SharedPreferencesUtil.getSIZE(this)
        // The size string is the default title for every type. Each branch below replaces it only
        // when that task's flag is already true.
        binding.tvResultTitle.text = size

        if (type == Config.CLEAN ||type == NotifyTypeEnum.CLEAN|| type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
            if (!TextUtils.isEmpty(size)) {
                try {
                    if (size.toDouble() < 4) {
                        binding.tvResultSub.text = "GB"
                    } else {
                        binding.tvResultSub.text = "MB"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The flag is read here before this visit sets it in updateOperate or onDestroy. While
            // it is false the size stays as the title; once it is true, a fixed message replaces
            // the size and the unit is hidden.
            if (SharedPreferencesUtil.getCLEAN(this)){
                binding.tvResultTitle.text=getString(R.string.You_cleaned_up)
                binding.tvResultSub.visibility= View.GONE
            }
            list.add(TypeBean(Config.SPEED, getString(R.string.Phone_Boost), "RAM：$ram%", getString(R.string.Speed_up), false))
            // Across all four branches, the current task's card is the only one built with true as
            // its last argument, and it exists only when this remote switch is on.
            if (RemoteConfig.getRemoteConfig().result_Native==1){
                list.add(
                    TypeBean(
                        Config.CLEAN, getString(R.string.Junk_Clean), getString(
                            R.string.Free_up_your_space
                        ), getString(R.string.Clean), true
                    )
                )
            }
            // The temperature text joins the localized label, a full-width colon, the stored value
            // and ℃; for example, a tem of "38" ends in "：38℃".
            list.add(TypeBean(Config.COLD, getString(R.string.Phone_Cooler), getString(R.string.temperature)+"："+tem+"℃", getString(R.string.Cool_Down), false))
            list.add(TypeBean(Config.BATTERY, getString(R.string.Power_Saving), getString(
                R.string.save_battery_power
            ), getString(R.string.Optimize), false))
        }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
            // Works like the clean branch, but the unit is fixed to "%" and a content line is set
            // in both cases.
            if (SharedPreferencesUtil.getSPEED(this)){
                binding.tvResultTitle.text=getString(R.string.Phone_speed_up)
                binding.tvResultSub.visibility= View.GONE
                binding.tvResultContent.text = getString(R.string.Your_phone_is_fully_optimized)
            }else{
                binding.tvResultSub.text = "%"
                binding.tvResultContent.text = getString(R.string.Storage_freed)
            }
            list.add(TypeBean(Config.CLEAN, getString(R.string.Junk_Clean), getString(
                R.string.Free_up_your_space
            ), getString(R.string.Clean), false))

            if (RemoteConfig.getRemoteConfig().result_Native==1){
                list.add(
                    TypeBean(
                        Config.SPEED, getString(R.string.Phone_Boost), "RAM：$ram%", getString(
                            R.string.Speed_up
                        ), true
                    )
                )
            }
            list.add(TypeBean(Config.COLD, getString(R.string.Phone_Cooler), getString(R.string.temperature)+"："+tem+"℃", getString(R.string.Cool_Down), false))
            list.add(TypeBean(Config.BATTERY, getString(R.string.Power_Saving), getString(
                R.string.save_battery_power
            ), getString(R.string.Optimize), false))
        }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
            // When the flag is false the unit is "℃"; when it is true the unit is hidden and the
            // content line becomes a cooling tip.
            if (SharedPreferencesUtil.getCOLD(this)){
                binding.tvResultTitle.text=getString(R.string.Phone_cooled_down)
                binding.tvResultSub.visibility= View.GONE
                binding.tvResultContent.text = getString(R.string.put_your_phone_down_for_better_cooling)
            }else{
                binding.tvResultSub.text = "℃"
                binding.tvResultContent.text = getString(R.string.Cool_finish)
            }
            list.add(TypeBean(Config.CLEAN, getString(R.string.Junk_Clean), getString(
                R.string.Free_up_your_space
            ), getString(R.string.Clean), false))

            if (RemoteConfig.getRemoteConfig().result_Native==1){
                list.add(TypeBean(Config.COLD, getString(R.string.Phone_Cooler), getString(R.string.temperature)+"："+tem+"℃", getString(R.string.Cool_Down), true))
            }
            list.add(TypeBean(Config.SPEED, getString(R.string.Phone_Boost), "RAM：$ram%", getString(R.string.Speed_up), false))
            list.add(TypeBean(Config.BATTERY, getString(R.string.Power_Saving), getString(
                R.string.save_battery_power
            ), getString(R.string.Optimize), false))
        }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
            // When the flag is false the unit is "apps"; when it is true the title also reads
            // Battery_optimized and the unit is hidden.
            if (SharedPreferencesUtil.getBATTERY(this)){
                binding.tvResultTitle.text=getString(R.string.Battery_optimized)
                binding.tvResultSub.visibility= View.GONE
                binding.tvResultContent.text = getString(R.string.regular_optimization_extends_battrey_life)
            }else{
                binding.tvResultSub.text = "apps"
                binding.tvResultContent.text = getString(R.string.Battery_optimized)
            }
            list.add(TypeBean(Config.CLEAN, getString(R.string.Junk_Clean), getString(
                R.string.Free_up_your_space
            ), getString(R.string.Clean), false))

            if (RemoteConfig.getRemoteConfig().result_Native==1){
                list.add(TypeBean(Config.BATTERY, getString(R.string.Power_Saving), getString(
                    R.string.save_battery_power
                ), getString(R.string.Optimize), true))
            }
            list.add(TypeBean(Config.SPEED, getString(R.string.Phone_Boost), "RAM：$ram%", getString(R.string.Speed_up), false))
            list.add(TypeBean(Config.COLD, getString(R.string.Phone_Cooler), getString(R.string.temperature)+"："+tem+"℃", getString(R.string.Cool_Down), false))
        }
        // TypeAdapter receives the task code together with the cards built above.
        val typeAdapter = TypeAdapter(this, list, type)
        binding.recycleviewResult.adapter = typeAdapter
        binding.recycleviewResult.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Marks the shown task as done however the screen goes away, including exits that bypass
     * onBackPressed and showAd. It uses the same code-to-flag mapping as updateOperate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (type == Config.CLEAN ||type == NotifyTypeEnum.CLEAN|| type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
            SharedPreferencesUtil.setCLEAN(this,true)
        }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
            SharedPreferencesUtil.setSPEED(this,true)
        }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
            SharedPreferencesUtil.setCOLD(this,true)
        }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
            SharedPreferencesUtil.setBATTERY(this,true)
        }
    }
    /**
     * Logs ad-request analytics for leaving the result screen, marks the task done, then lets the
     * default back handling close the activity.
     */
    override fun onBackPressed() {
        // These remote values are read but not used to decide anything here
        RemoteConfig.getRemoteConfig().reuse
        RemoteConfig.getRemoteConfig().return_result
        val bundle = Bundle()
        // This event depends only on the app-wide isOutNotifyIn flag, not on the task code.
        if (MyApplication.isOutNotifyIn) {
            AnalyticsUtils.logEvent(
                "outer_interstitial_ad_req")
        }

        // Which family of events is logged depends on the clean flag alone, whatever the current
        // type. A code that fits none of the four groups logs nothing in either when block.
        if (SharedPreferencesUtil.getCLEAN(this)) {
            when (type) {
                Config.CLEAN, NotifyTypeEnum.CLEAN, NotifyTypeEnum.UNINSTALL, NotifyTypeEnum.INSTALL -> AnalyticsUtils.logEvent(
                    "repeat_ad_req_junk_clean",
                )

                Config.SPEED, NotifyTypeEnum.SPEED -> AnalyticsUtils.logEvent(
                    "repeat_ad_req_phone_boost",
                )

                Config.COLD, NotifyTypeEnum.COLD -> AnalyticsUtils.logEvent(
                    "repeat_ad_req_cpu_cooler",
                )

                Config.BATTERY, NotifyTypeEnum.BATTERY, NotifyTypeEnum.LOW -> AnalyticsUtils.logEvent(
                    "repeat_ad_req_battery_daver",
                )
            }
        }else{
            // SPUtils is given true as the default for isAnimationAd, so when nothing is stored no
            // result_return event is logged.
            if (!SPUtils.getBoolean(this,"isAnimationAd",true)) {
                when (type) {
                    Config.CLEAN, NotifyTypeEnum.CLEAN, NotifyTypeEnum.UNINSTALL, NotifyTypeEnum.INSTALL -> AnalyticsUtils.logEvent(
                        "result_return_ad_req_junk_clean",
                    )

                    Config.SPEED, NotifyTypeEnum.SPEED -> AnalyticsUtils.logEvent(
                        "result_return_ad_req_phone_boost",
                    )

                    Config.COLD, NotifyTypeEnum.COLD -> AnalyticsUtils.logEvent(
                        "result_return_ad_req_cpu_cooler",
                    )

                    Config.BATTERY, NotifyTypeEnum.BATTERY, NotifyTypeEnum.LOW -> AnalyticsUtils.logEvent(
                        "result_return_ad_req_battery_daver",
                    )
                }
            }
        }
        // Stores the flag before super.onBackPressed closes the activity, so it is already saved
        // before onDestroy writes it again.
        updateOperate()
        super.onBackPressed()
    }

    /**
     * Ends the screen by marking the task done and finishing, without the back-press analytics or
     * the isOutNotifyIn event.
     */
    fun showAd(){
        updateOperate()
        finish()
    }

    /**
     * Sets the flag for whichever group the type belongs to; a code in none of the groups changes
     * nothing. Each call only writes true, so calling it here and again from onDestroy leaves the
     * same stored state.
     */
    fun updateOperate(){
        if (type == Config.CLEAN ||type == NotifyTypeEnum.CLEAN|| type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
            SharedPreferencesUtil.setCLEAN(this,true)
        }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
            SharedPreferencesUtil.setSPEED(this,true)
        }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
            SharedPreferencesUtil.setCOLD(this,true)
        }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
            SharedPreferencesUtil.setBATTERY(this,true)
        }
    }
}
