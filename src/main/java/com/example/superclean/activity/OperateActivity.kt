/*
 * Runs a timed progress count for one of four operations (clean, boost, cool or battery saving),
 * chosen by the "type" extra, and then opens the result screen. onCreate reads the extras, sets a
 * target (the summed cache sizes, a random percent, a random temperature or an app count) and
 * starts a Timer. Every 50 ms the timer thread advances sec_int or sec_double and posts to
 * handlerTime, which on the main thread redraws the number, adds list rows as thresholds pass, and
 * at the target cancels the timer and posts a delayed message to handler, which opens the result
 * screen once. onPause stops the timer and clears both handlers, and onResume restarts from the
 * current count. When isNotice is true and the matching SharedPreferencesUtil flag is set, it
 * hands off to AnimationActivity and finishes instead.
 */
package com.example.superclean.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.superclean.R
import com.example.superclean.adapter.OperateAdapter
import com.example.superclean.base.BaseActivity
import com.example.superclean.base.Config
import com.example.superclean.bean.AppInfo
import com.example.superclean.bean.OperateBean
import com.example.superclean.databinding.ActivityOperateBinding
import com.example.superclean.dialog.DialogCancel
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.SPUtils
import com.example.superclean.utils.SharedPreferencesUtil
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.random.Random

class OperateActivity : BaseActivity() {
    lateinit var binding: ActivityOperateBinding
    /**
     * Replaced by each startTimer call and never set back to null, which onPause relies on when
     * deciding whether onResume should restart.
     */
    var timer: Timer? = null
    /**
     * Created in onCreate with the type; the back key and toolbar navigation both dereference it
     * with !!, so it must exist before any key event arrives.
     */
    var dialog: DialogCancel? = null
    /**
     * Cooling value formatted to one decimal; its final text is what the result screen receives.
     */
    var str_tem:String = ""
    /**
     * Boost target, drawn from 10 to 59 because nextInt excludes its upper bound.
     */
    private var speed = 0
    /**
     * Cooling target, from 33.0 up to but not including 38.0.
     */
    private var tem = 0.0
    var type = 0
    /**
     * The adapter is given this same list, so appending a row and notifying the adapter is how
     * each progress step appears.
     */
    val list = ArrayList<OperateBean>()
    /**
     * Filled by getData; since apps never exceeds its size, list_app[sec_int] stays in range while
     * sec_int < apps.
     */
    private val list_app = ArrayList<AppInfo>()
    /**
     * The screen labels these "MB" and shows "GB" after dividing by 1024 once a value exceeds
     * 1024.
     */
    var residualCache = 0.0
    var adCache = 0.0
    var systemCache = 0.0
    /**
     * Sum of the three cache sizes: the value the clean count runs up to.
     */
    private var size = 0.0
    private var apps = 0
    var isNotice: Boolean? = false
    /**
     * Advanced on the timer thread and read on the main thread; they are never reset, so a new
     * timer continues from where the last one stopped.
     */
    var sec_int = 0
    var sec_double = 0.0
    var timerTask: TimerTask? = null
    var isOver =  false
    /**
     * Each guards one extra row so it is added once, though many ticks can fall inside its window.
     */
    var isCache1 =  false
    var isCache2 =  false
    /**
     * Set by onPause when a timer existed; tells onResume to start a new one.
     */
    var isPaused =  false

    // Opens the result screen once the progress animation has finished
    val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Ticks queued before the timer stopped each send this message; only the first opens
            // the result screen.
            if (msg.what == 0 && !isOver) {
                isOver = true
                // All four clean types report to the result screen as Config.CLEAN with the three
                // sizes; the other types pass their final value as text.
                if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
                    OperateResultActivity.startOperateResultActivityClean(this@OperateActivity, Config.CLEAN, residualCache, adCache, systemCache)
                }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
                    OperateResultActivity.startOperateResultActivity(this@OperateActivity, type, speed.toString())

                }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
                    OperateResultActivity.startOperateResultActivity(this@OperateActivity, type, str_tem)

                }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
                    OperateResultActivity.startOperateResultActivity(this@OperateActivity, type, apps.toString())

                }

            }
        }
    }

    // Updates the progress display on every timer tick
    val handlerTime:Handler = object : Handler() {
        // Each tick redraws the value and tests the target; the tick that reaches it cancels timer
        // and task and posts the finishing message 1000 ms later, so the final number stays on
        // screen for a second.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what==0){
                val format = DecimalFormat("0.00")
                if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
                    // Trace: residual 100, ad 50 and system 30 give size 180. At 12.34 per tick,
                    // tick 9 (111.06) lies between 100 and 150 and adds the AD row; tick 13
                    // (160.42) lies between 150 and 180 and adds the System Cache row; tick 15
                    // (185.10) reaches 180 and ends, about 750 ms in.
                    if (sec_double >= size){
                        timer?.cancel()
                        timerTask?.cancel()
                        // For example, size 2048 shows "2.00" with "GB"; at 1024 or below the "MB"
                        // label set in onCreate stays.
                        if (size/1024 > 1)
                        {
                            val str = format.format(size/1024)
                            binding.tvOperateTitle.setText(str)
                            binding.tvOperateSub.setText("GB")
                        }else{
                            val str = format.format(size)
                            binding.tvOperateTitle.setText(str)
                        }
                        // The third row exists only if some tick landed inside the system-cache
                        // window; a step of 12.34 can pass over a smaller window.
                        if (list.size==3){
                            list[2].isOver = true
                        }
                        try {
                            // If the range notification throws, a full data-set refresh is used
                            // instead; the same fallback follows every notification here.
                            binding.recycleviewOperate.adapter?.notifyItemRangeChanged(0,list.size)
                        }catch (e:Exception){
                            binding.recycleviewOperate.adapter?.notifyDataSetChanged()
                            e.printStackTrace()
                        }
                        handler.sendEmptyMessageDelayed(0,1000)
                    }else{
                        // The comparisons are strict, so a tick landing exactly on a boundary adds
                        // no row on that tick.
                        if (sec_double > residualCache && sec_double < residualCache + adCache && !isCache1)
                        {
                            isCache1 = true
                            // Marking the current row finished before appending the next makes the
                            // rows complete one after another.
                            list[0].isOver = true
                            list.add(OperateBean(R.mipmap.ic_clean_2, getString(R.string.AD_Junks), false,0.0))
                            try {
                                binding.recycleviewOperate.adapter?.notifyItemRangeChanged(0,list.size)
                            }catch (e:Exception){
                                binding.recycleviewOperate.adapter?.notifyDataSetChanged()
                                e.printStackTrace()
                            }
                        }else if ((sec_double > (residualCache+adCache)) && (sec_double < (residualCache+adCache+systemCache)) && !isCache2){
                            isCache2 = true
                            // Two rows exist only if the AD row was added; otherwise the new row
                            // is appended with nothing marked.
                            if (list.size==2){
                                list[1].isOver = true
                            }
                            list.add(OperateBean(R.mipmap.ic_clean_3, getString(R.string.System_Cache), false,0.0))
                            try {
                                binding.recycleviewOperate.adapter?.notifyItemRangeChanged(0,list.size)
                            }catch (e:Exception){
                                binding.recycleviewOperate.adapter?.notifyDataSetChanged()
                                e.printStackTrace()
                            }
                        }

                        // Same GB switch as at the end, applied to the running count.
                        if (sec_double/1024 > 1)
                        {
                            val str = format.format(sec_double/1024)
                            binding.tvOperateTitle.setText(str)
                            binding.tvOperateSub.setText("GB")
                        }else{
                            val str = format.format(sec_double)
                            binding.tvOperateTitle.setText(str)
                        }
                    }
                }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
                    // A tick handled late, with the main thread busy, can find the count already
                    // past the window from speed/2 to speed, and the second row is then never
                    // added. So the last row there is marked finished.
                    if(sec_int>=speed){
                        timer?.cancel()
                        timerTask?.cancel()
                        binding.tvOperateTitle.setText("${speed}")
                        list.last().isOver = true
                        try {
                            binding.recycleviewOperate.adapter?.notifyItemRangeChanged(0,list.size)
                        }catch (e:Exception){
                            binding.recycleviewOperate.adapter?.notifyDataSetChanged()
                            e.printStackTrace()
                        }
                        handler.sendEmptyMessageDelayed(0,1000)
                    }else{
                        // Trace: with speed 30 the second row appears at sec_int 16, the first
                        // value above 15, and the count ends at 30, about 1.5 s after the start.
                        if (sec_int > speed/2 && sec_int < speed && !isCache1){
                            isCache1 = true
                            list[0].isOver = true
                            list.add(OperateBean(R.mipmap.ic_speed_2, getString(R.string.Third_party_apps), false,0.0))
                            try {
                                binding.recycleviewOperate.adapter?.notifyItemRangeChanged(0,list.size)
                            }catch (e:Exception){
                                binding.recycleviewOperate.adapter?.notifyDataSetChanged()
                                e.printStackTrace()
                            }
                        }
                        binding.tvOperateTitle.setText("${sec_int}")
                    }
                }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
                    val format1 = DecimalFormat("0.0")
                    // Trace: with tem 35.0 and 1.2 per tick, tick 29 shows 34.8, and tick 30
                    // (36.0) ends the count, showing the target "35.0" rather than the overshoot.
                    if(sec_double >= tem){
                        str_tem = format1.format(tem)
                        timer?.cancel()
                        timerTask?.cancel()
                        binding.tvOperateTitle.setText(str_tem)
                        handler.sendEmptyMessageDelayed(0,1000)

                    }else{
                        str_tem = format1.format(sec_double)
                        binding.tvOperateTitle.setText(str_tem)

                    }
                }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
                    // When apps is 0, the first tick (sec_int 1) already ends the count, so
                    // list_app is never indexed.
                    if(sec_int>=apps){
                        timer?.cancel()
                        timerTask?.cancel()
                        binding.tvOperateTitle.setText("${apps}")
                        handler.sendEmptyMessageDelayed(0,1000)

                    }else{
                        binding.tvOperateName.setText(list_app[sec_int].packageName)
                        binding.tvOperateTitle.setText("${sec_int}")
                    }
                }
            }
        }
    }

    /**
     * The back key only opens the cancel dialog and consumes the event, so it never closes the
     * screen directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOperateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // extras!! throws when the activity is started with no extras; every companion starter
        // puts "type".
        type = intent.extras!!.getInt("type")
        dialog = DialogCancel(this,this,type)

        binding.include.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!dialog!!.isShowing) {
                    dialog!!.show()
                }
            }
        })
        // None of the companion starters put this extra, so launches through them read false and
        // start the timer directly.
        isNotice = intent.extras?.getBoolean("isNotice")

        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
            binding.include.toolbarTitle.setText(getString(R.string.Junk_Clean))
            // Missing size extras read as 0.0, giving size 0, so the count ends on its first tick.
            residualCache = intent.extras!!.getDouble("residual")
            adCache = intent.extras!!.getDouble("ad")
            systemCache = intent.extras!!.getDouble("system")

        }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
            binding.include.toolbarTitle.setText(getString(R.string.Phone_Boost))

        }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
            binding.include.toolbarTitle.setText(getString(R.string.Phone_Cooler))

        }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
            binding.include.toolbarTitle.setText(getString(R.string.Power_Saving))

        }

        // A "value" is put only on isNotice launches; otherwise an empty bundle is logged.
        val bundle = Bundle()

        // Starting the timer before size, speed, tem or the first row are set still works: ticks
        // are handled on the main thread, which is busy in onCreate until it returns, so
        // handlerTime sees the values assigned below.
        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
            if (isNotice==true)
            {
                bundle.putString("value","clean")
                SPUtils.putBoolean(this,"isStartClean",true)
                // With the flag set no timer starts; the activity finishes right after the
                // handoff.
                if (SharedPreferencesUtil.getCLEAN(this)){
                    AnimationActivity.startAnimationActivityMain(this@OperateActivity,Config.CLEAN)
                    finish()
                }else{
                    startTimer()
                }
            }else{
                startTimer()
            }

            binding.tvOperateTitle.setText("0.0")
            binding.tvOperateSub.setText("MB")
            size = residualCache + adCache + systemCache


        }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
            if (isNotice==true)
            {
                bundle.putString("value","boost")
                if (SharedPreferencesUtil.getSPEED(this)){
                    AnimationActivity.startAnimationActivityMain(this@OperateActivity,Config.SPEED)
                    finish()
                }else{
                    startTimer()

                }
            }else{
                startTimer()
            }

            speed = Random.nextInt(10,60)
            binding.tvOperateTitle.setText("0")
            binding.tvOperateSub.setText("%")

        }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
            if (isNotice==true)
            {
                bundle.putString("value","cooler")
                if (SharedPreferencesUtil.getCOLD(this)){
                    AnimationActivity.startAnimationActivityMain(this@OperateActivity,Config.COLD)
                    finish()
                }else{
                    startTimer()

                }
            }else{
                startTimer()
            }

            tem = Random.nextDouble(33.0,38.0)
            binding.tvOperateTitle.setText("0.0")
            binding.tvOperateSub.setText("℃")

        }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
            // Battery does not start the timer here; getData first builds the app list and picks
            // apps, then starts the timer only if start is still true.
            var start =  true
            if (isNotice==true)
            {
                bundle.putString("value","electricity")
                if (SharedPreferencesUtil.getBATTERY(this)){
                    AnimationActivity.startAnimationActivityMain(this@OperateActivity,Config.BATTERY)
                    finish()
                    start =  false

                }
            }
            binding.tvOperateTitle.setText("0")
            binding.tvOperateSub.setText("apps")
            getData(start)

        }
        AnalyticsUtils.logEvent("click_func", bundle)
        // The first row depends on the type; battery uses no rows and shows package names in
        // tvOperateName instead.
        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
            list.add(OperateBean(R.mipmap.ic_clean_1, getString(R.string.Residual_Junks), false,0.0))
        }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED)
            list.add(OperateBean(R.mipmap.ic_speed_1, getString(R.string.System_apps), false,0.0))
        else if (type == Config.COLD || type == NotifyTypeEnum.COLD)
            list.add(OperateBean(R.mipmap.ic_speed_2, getString(R.string.Third_party_apps), false,0.0))
        else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
            binding.tvOperateName.setVisibility(View.VISIBLE)
        }
        val adapter = OperateAdapter(this,list,false)
        binding.recycleviewOperate.adapter = adapter
        binding.recycleviewOperate.layoutManager = LinearLayoutManager(this)
        // Without an item animator, the row changes notified on ticks redraw with no change
        // animation.
        binding.recycleviewOperate.itemAnimator = null

    }

    /**
     * Each call makes a new Timer and task that fire at once and then every 50 ms on the timer's
     * own thread; the task only advances the counter for the current type and posts to
     * handlerTime, leaving all UI work to the main thread.
     */
    fun startTimer(){
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL){
                    sec_double += 12.34
                }else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED){
                    sec_int += 1
                }else if (type == Config.COLD || type == NotifyTypeEnum.COLD){
                    sec_double += 1.2
                }else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW){
                    sec_int += 1
                }
                handlerTime.sendEmptyMessage(0)
            }
        }
        timer!!.schedule(timerTask,0,50)
    }

    /**
     * Reads installed packages with no extra flags, keeps the apps that pass the filter as AppInfo
     * entries, then sets apps from their count.
     */
    fun getData(start: Boolean){
        val flags = 0

        val packageInfoList = packageManager.getInstalledPackages(flags)

        // Collects installed non-system apps other than this one
        for (packageInfo in packageInfoList) {
            if ((packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0 || packageInfo.packageName == packageName) continue
            var appInfo = AppInfo(
                packageInfo.applicationInfo!!.loadLabel(packageManager).toString(),
                packageInfo.packageName,
                packageInfo.versionName!!,
                packageInfo.versionCode,
                packageInfo.applicationInfo!!.loadIcon(packageManager),
                false,
                0,
                false
            )
            list_app.add(appInfo)
        }
        val appCount = list_app.size
        // Fewer than 10 apps are all counted, and more than 35 are capped at 35. Otherwise a
        // random count from 10 to appCount - 1 is used.
        if (appCount<10){
            apps = appCount
        }else if (appCount>35){
            apps = 35
        }else{
            try {
                // When appCount is exactly 10, nextInt(10, 10) throws on the empty range, and the
                // catch falls back to all 10.
                apps = Random.nextInt(10,appCount)
            }catch (e:Exception){
                apps = appCount
                e.printStackTrace()
            }
        }
        // start is false after a handoff to AnimationActivity, so the list is built but no count
        // runs.
        if (start){
            startTimer()
        }

    }

    override fun onResume() {
        super.onResume()
        // A count that onPause stopped goes on. A finished one ends again at its next tick and
        // opens the result screen.
        if (isPaused) {
            isPaused = false
            startTimer()
        }
    }

    override fun onPause() {
        super.onPause()
        // True once any timer was created, even one that already reached its target.
        isPaused = timer != null
        timer?.cancel()
        timerTask?.cancel()
        // Clearing both handlers drops any queued tick and the delayed result message, so the
        // result screen is not opened while the activity is paused; onResume starts the count again.
        handlerTime.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object{
        /**
         * Puts only the type, so a clean type started this way has all sizes at 0.0.
         */
        fun startOperateActivity(activity: AppCompatActivity, type:Int){
            val intent = Intent(activity, OperateActivity::class.java)
            intent.putExtra("type",type)
            activity.startActivity(intent)
        }
        /**
         * Puts the type with the three cache sizes that onCreate reads for the clean types.
         */
        fun startOperateActivityClean(activity: AppCompatActivity, type:Int,residual:Double,ad:Double,system:Double){
            val intent = Intent(activity, OperateActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("residual",residual)
            intent.putExtra("ad",ad)
            intent.putExtra("system",system)
            activity.startActivity(intent)
        }
        /**
         * Same as the overload above, with an added "notify_type" extra.
         */
        fun startOperateActivityClean(activity: AppCompatActivity, type:Int,residual:Double,ad:Double,system:Double,notifyType:Int){
            val intent = Intent(activity, OperateActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("residual",residual)
            intent.putExtra("ad",ad)
            intent.putExtra("system",system)
            intent.putExtra("notify_type",notifyType)

            activity.startActivity(intent)
        }
    }
}
