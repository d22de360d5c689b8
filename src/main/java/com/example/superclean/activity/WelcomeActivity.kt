/*
 * Splash screen that logs launch analytics and records which notification type, if any, opened the
 * app. It then either waits for the user to accept the agreement or starts a repeating 3-second
 * timer at once. Each timer tick counts one wheel. Once the count passes the remote
 * Start_Page_Wheel value, afterAd copies dynamic remote config values into SharedPreferencesUtil,
 * and goMainActivity clears the activity stack and opens MainActivity with the notify type
 * forwarded. The timer and its task are shared by onCreate, the tick and onDestroy, which cancels
 * both.
 */
package com.example.superclean.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.superclean.base.BaseActivity
import com.example.superclean.base.Config
import com.example.superclean.base.MyApplication
import com.example.superclean.databinding.ActivityWelcomeBinding
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.notify.OutNotify
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.DateUtils
import com.example.superclean.utils.ManagerActivityUtils
import com.example.superclean.utils.RemoteConfig
import com.example.superclean.utils.SPUtils
import com.example.superclean.utils.SharedPreferencesUtil
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class WelcomeActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding

    var isJump: Boolean = false
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Number of the next wheel: starts at 1 and rises by one on each tick that does not leave the
     * screen.
     */
    private var count = 1
    /**
     * Stays -1 when the launch intent has no "notify_type". In that case nothing is forwarded to
     * MainActivity.
     */
    var notifyType = -1

    companion object {
        /**
         * Unlike startSignActivity, this keeps the calling activity alive.
         */
        fun startWelcomeActivity(activity: AppCompatActivity, isBack: Boolean) {
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.lavLoading.playAnimation()
        val firstInstallDate = SPUtils.getString(SPUtils.FIRST_INSTALL_DATE, "")
        // Both sides use the sdfYMD format, so a stored first-install date equal to today's date
        // counts as a new user. Any other stored value logs the "old" event.
        if (firstInstallDate == DateUtils.sdfYMD.format(Date())) {
            AnalyticsUtils.logEvent("new_start_page")
        } else {
            AnalyticsUtils.logEvent("old_start_page")
        }
        AnalyticsUtils.logEvent("start_page")
        // The outside notification is cancelled on the main thread 200 ms after creation, on every
        // launch path.
        Handler(Looper.getMainLooper()).postDelayed({
            OutNotify.cancelOutNotification()
        }, 200)
        if (intent != null) {
            notifyType = intent.getIntExtra("notify_type", -1)
        }
        // Picks the "twpup_" event names over the "notice_" ones for the NotifyTypeEnum codes.
        var isOutDialog = SPUtils.getBoolean(
            this@WelcomeActivity, "isOutDialog", false
        )
        // Reset on every launch so a value from an earlier entry does not carry over. Only the
        // NotifyTypeEnum codes set it back to true.
        MyApplication.isOutNotifyIn = false
        // The Config codes are checked first and only log the generic click, leaving isOutNotifyIn
        // false. If a Config code shares a value with a NotifyTypeEnum code, this branch wins.
        // Each NotifyTypeEnum branch logs its own event and marks the launch as coming from an
        // outside notification.
        if (notifyType == Config.CLEAN || notifyType == Config.SPEED
            || notifyType == Config.COLD || notifyType == Config.BATTERY
        ) {
            AnalyticsUtils.logEvent("notification_bar_click")
        } else if (notifyType == NotifyTypeEnum.SPEED) {
            if(isOutDialog){
                AnalyticsUtils.logEvent("twpup_click_fast")
            }else{
                AnalyticsUtils.logEvent("notice_click_fast")
            }
            MyApplication.isOutNotifyIn = true
        } else if (notifyType == NotifyTypeEnum.BATTERY) {
            if(isOutDialog){
                AnalyticsUtils.logEvent("twpup_click_app")
            }else{
                AnalyticsUtils.logEvent("notice_click_app")
            }
            MyApplication.isOutNotifyIn = true
        } else if (notifyType == NotifyTypeEnum.COLD) {
            if(isOutDialog){
                AnalyticsUtils.logEvent("twpup_click_cool")
            }else{
                AnalyticsUtils.logEvent("notice_click_cool")
            }
            MyApplication.isOutNotifyIn = true
        } else if (notifyType == NotifyTypeEnum.CLEAN) {
            if(isOutDialog){
                AnalyticsUtils.logEvent("twpup_click_clean")
            }else{
                AnalyticsUtils.logEvent("notice_click_clean")
            }
            MyApplication.isOutNotifyIn = true
        } else if (notifyType == NotifyTypeEnum.LOW) {
            if(isOutDialog){
                AnalyticsUtils.logEvent("twpup_click_Low")
            }else{
                AnalyticsUtils.logEvent("notice_click_Low")
            }
            MyApplication.isOutNotifyIn = true
        } else if (notifyType == NotifyTypeEnum.UNINSTALL) {
            if(isOutDialog){
                AnalyticsUtils.logEvent("twpup_click_uninstall")
            }else{
                AnalyticsUtils.logEvent("notice_click_uninstall")
            }
            MyApplication.isOutNotifyIn = true
        } else if (notifyType == NotifyTypeEnum.INSTALL) {
            if(isOutDialog){
                AnalyticsUtils.logEvent("twpup_click_install")
            }else{
                AnalyticsUtils.logEvent("notice_click_install")
            }
            MyApplication.isOutNotifyIn = true
        }
        // Both "outer" events fire only on the NotifyTypeEnum paths, because the reset above
        // leaves those branches as the only place the flag becomes true.
        if (MyApplication.isOutNotifyIn) {
            AnalyticsUtils.logEvent("outer_start_page")
        }
        if (MyApplication.isOutNotifyIn) {
            AnalyticsUtils.logEvent("outer_interstitial_ad_req")
        }
        AnalyticsUtils.logEvent("startover_ad_req")
        timer = Timer()
        RemoteConfig.updateRemoteConfig()

        // Ticks once per wheel until the configured wheel count is exceeded, then leaves the splash
        timerTask = object : TimerTask() {
            override fun run() {
                // The wheel limit is read again on every tick, so a refreshed remote value takes
                // effect mid-run. With a limit of 2, ticks at 3 s and 6 s run wheels 1 and 2, and
                // at 9 s count 3 exceeds 2 and the screen is left. With a limit of 0, the first
                // tick exits. The tick runs on the Timer's own thread, not the main thread.
                if (count > RemoteConfig.getRemoteConfig().start_Page_Wheel) {
                    // Both are cancelled before afterAd so no further tick can reach afterAd and
                    // launch MainActivity a second time.
                    if (timer != null) {
                        timer?.cancel()
                    }
                    if (timerTask != null) {
                        timerTask?.cancel()
                    }
                    afterAd()
                } else {
                    getSplashAd(count)
                    count++
                }
            }
        }
        // Until the agreement is accepted, the policy and terms links and the accept button are
        // shown, and the timer starts only after acceptance. Once it has been accepted, the
        // controls are hidden and the timer starts immediately.
        if (!SharedPreferencesUtil.getSIGN(this@WelcomeActivity)) {
            AnalyticsUtils.logEvent("in_agreement")
            binding.btnSign.visibility = View.VISIBLE
            binding.lavLoading.visibility = View.GONE
            binding.tvPrivacy.setOnClickListener {
                WebViewActivity.startWebViewActivity(
                    this,
                    "https://policy.example/policy/appPolicy.html?company=Example%20Company"
                )
            }
            binding.tvTerm.setOnClickListener {
                WebViewActivity.startWebViewActivity(
                    this,
                    "https://terms.example/cleanT.html"
                )
            }
            binding.btnSign.setOnClickListener {
                binding.llSign.visibility = View.GONE
                binding.btnSign.visibility = View.GONE
                binding.lavLoading.visibility = View.VISIBLE
                AnalyticsUtils.logEvent("agree_agreement")
                SharedPreferencesUtil.setSIGN(this@WelcomeActivity, true)
                // The button is hidden in this same handler, so the task is scheduled only once.
                // java.util.Timer rejects scheduling the same TimerTask twice.
                timer?.schedule(timerTask, 3000, 3000)
            }
        } else {
            binding.llSign.visibility = View.GONE
            binding.btnSign.visibility = View.GONE
            binding.lavLoading.visibility = View.VISIBLE
            timer?.schedule(timerTask, 3000, 3000)
        }
    }

    fun getSplashAd(wheel: Int) {
        println("wheel:$wheel")
    }

    fun showInternalAd() {
        afterAd()
    }

    /**
     * Requests a remote config refresh, then persists the dynamic config if its JSON text is
     * non-empty. Navigation to MainActivity follows in both cases. Text that is not valid JSON
     * makes the JSONObject constructor throw, and then goMainActivity is not reached.
     */
    fun afterAd() {
        RemoteConfig.updateRemoteConfig()
        val configJson = RemoteConfig.getDynamicConfig()
        if (configJson.isNotEmpty()) {

            val jsonObject = JSONObject(configJson)
            // optInt returns 0 for a missing key, so any key absent from the JSON is stored as 0,
            // overwriting the previous value.
            val sign_an_agreement = jsonObject.optInt("sign_an_agreement")
            val splash_ad_interval_time = jsonObject.optInt("splash_ad_interval_time")
            val rate_us_ad = jsonObject.optInt("rate_us_ad")
            val operater_switch = jsonObject.optInt("operater_switch")
            val interrupt_return = jsonObject.optInt("interrupt_return")
            val reuse = jsonObject.optInt("reuse")
            val Start_Interstitial_Ad = jsonObject.optInt("Start_Interstitial_Ad")
            val Home_Native = jsonObject.optInt("Home_Native")
            val Scan_Result_Native = jsonObject.optInt("Scan_Result_Native")
            val Result_Native = jsonObject.optInt("Result_Native")
            val Animation_end_ad = jsonObject.optInt("Animation_end_ad")
            val App_Switch_Interstitial_Ad = jsonObject.optInt("App_Switch_Interstitial_Ad")
            val Start_Page_Wheel = jsonObject.optInt("Start_Page_Wheel")
            val google_play_ad = jsonObject.optInt("google_play_ad")
            // The setter names do not match the keys. For example, operater_switch goes to setSEC,
            // rate_us_ad to setRAISE and interrupt_return to setRETURN.
            SharedPreferencesUtil.setAGREE(this@WelcomeActivity, sign_an_agreement)
            SharedPreferencesUtil.setSEC(this@WelcomeActivity, operater_switch)
            SharedPreferencesUtil.setSPLASH(this@WelcomeActivity, splash_ad_interval_time)
            SharedPreferencesUtil.setRAISE(this@WelcomeActivity, rate_us_ad)
            SharedPreferencesUtil.setREUSE(this@WelcomeActivity, reuse)
            SharedPreferencesUtil.setRETURN(this@WelcomeActivity, interrupt_return)
            SharedPreferencesUtil.setSTART_AD(this@WelcomeActivity, Start_Interstitial_Ad)
            SharedPreferencesUtil.setSWITCH_AD(this@WelcomeActivity, App_Switch_Interstitial_Ad)
            SharedPreferencesUtil.setHome_Native(this@WelcomeActivity, Home_Native)
            SharedPreferencesUtil.setScan_Result_Native(
                this@WelcomeActivity,
                Scan_Result_Native
            )
            SharedPreferencesUtil.setResult_Native(this@WelcomeActivity, Result_Native)
            SharedPreferencesUtil.setAnimation_end_ad(
                this@WelcomeActivity,
                Animation_end_ad
            )
            SharedPreferencesUtil.setStart_Page_Wheel(this@WelcomeActivity, Start_Page_Wheel)
            SharedPreferencesUtil.setGoogle_play_ad(this@WelcomeActivity, google_play_ad)
        }


        goMainActivity()
    }

    fun goMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // The extra is added only for a notification launch, so MainActivity sees no "notify_type"
        // on a plain start.
        if (notifyType != -1) {
            intent.putExtra("notify_type", notifyType)
        }
        // The other tracked activities are finished first, so after this screen finishes,
        // MainActivity is left as the new entry.
        ManagerActivityUtils.get().finishAllActivity()
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and clearing both stops a pending tick from calling afterAd after the screen
        // has been destroyed, for example when it is left before the wheels run out.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        binding.lavLoading.cancelAnimation()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on the splash screen
    }
}
