/*
 * Runs the progress screen for one of four features, chosen by the integer type extra, and then
 * opens ResultActivity for that same type. onCreate reads the type and sets the title and a Lottie
 * animation. It checks the feature's SharedPreferencesUtil flag, which selects the shared again
 * animation, and logs request events only when that flag is off. ResultActivity is reached either
 * from a Timer on a background thread or from message 0 on the main-thread handler. Back presses
 * open DialogCancel unless isLoading is set, in which case the screen just closes.
 */
package com.example.superclean.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import com.example.superclean.R
import com.example.superclean.base.BaseActivity
import com.example.superclean.base.Config
import com.example.superclean.base.MyApplication
import com.example.superclean.databinding.ActivityAnimationBinding
import com.example.superclean.dialog.DialogCancel
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.SPUtils
import com.example.superclean.utils.SharedPreferencesUtil

import java.util.Timer
import java.util.TimerTask

class AnimationActivity : BaseActivity() {
    lateinit var binding: ActivityAnimationBinding
    /**
     * Created in onCreate; cancelled in onDestroy and by handler message 0.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    var dialog: DialogCancel? = null

    /**
     * Feature code from the intent; 0 until onCreate reads it. A value outside the four groups
     * leaves the title, animation and feature events unset.
     */
    var type:Int = 0

    /**
     * When true, the back key and toolbar arrow close the screen at once instead of opening the
     * cancel dialog; set only when the feature's SharedPreferencesUtil flag is true.
     */
    var isLoading = false

    /**
     * Set together with isLoading; when true, the per-feature request and ready analytics events
     * are skipped.
     */
    var isAd =false

    /**
     * Set by the timer task on its first launch of ResultActivity; the handler path does not read
     * it.
     */
    var isJump = false

    companion object{
        /**
         * Starts this screen with the type extra and finishes the caller, so the caller is not
         * left on the back stack.
         */
        fun startAnimationActivity(activity:AppCompatActivity, type:Int){
            val intent = Intent(activity, AnimationActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
            activity.finish()

        }

        /**
         * Same launch, but keeps the caller on the back stack, so finishing this screen returns to
         * it.
         */
        fun startAnimationActivityMain(activity:AppCompatActivity,type: Int){
            val intent = Intent(activity, AnimationActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)


        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the isAnimationAd flag on entry; each path that opens ResultActivity clears it
        // again just before launching.
        SPUtils.putBoolean(this@AnimationActivity, "isAnimationAd", false);

        val extras = intent.extras
        // The !! throws if the intent has no extras, and getInt returns 0 when the type key is
        // absent; both starters put the key.
        type = extras!!.getInt("type")
        // Built here because the toolbar and back-key handlers dereference it with !!.
        dialog = DialogCancel(this@AnimationActivity,this@AnimationActivity,type)

        binding.include.toolbar.setNavigationOnClickListener {
            if (isLoading) {
                finish()
            } else {
                if (!dialog!!.isShowing){
                    dialog!!.show()
                }
            }
        }

        // Each feature is its Config constant plus its notification codes. The same groupings recur
        // in the animation, event and handler branches and must be kept in step.
        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
            binding.include.toolbarTitle.text =  getString(R.string.Junk_Clean)
        } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
            binding.include.toolbarTitle.text =getString(R.string.Phone_Boost)
        } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
            binding.include.toolbarTitle.text =  getString(R.string.Phone_Cooler)
        } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
            binding.include.toolbarTitle.text =  getString(R.string.Power_Saving)
        }



        // When the feature's flag is set, the shared again animation plays and the screen becomes
        // closable with request events skipped; otherwise the feature's own animation and image
        // folder play. For example, type Config.SPEED with getSPEED true plays again/data.json
        // with isLoading and isAd both true.
        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
            if (SharedPreferencesUtil.getCLEAN(this)) {
                isLoading = true
                isAd =true
                binding.lottieView.setAnimation("again/data.json")
                binding.lottieView.playAnimation()
            } else {
                binding.lottieView.setAnimation("clean/data.json")
                binding.lottieView.setImageAssetsFolder("clean/images/")
                binding.lottieView.playAnimation()
            }

        } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
            if (SharedPreferencesUtil.getSPEED(this)) {
                isLoading = true
                isAd =true
                binding.lottieView.setAnimation("again/data.json")
                binding.lottieView.playAnimation()
            } else {
                binding.lottieView.setAnimation("speed/data.json")
                binding.lottieView.setImageAssetsFolder("speed/images/")
                binding.lottieView.playAnimation()
            }

        } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
            if (SharedPreferencesUtil.getCOLD(this)) {
                isLoading = true
                isAd =true
                binding.lottieView.setAnimation("again/data.json")
                binding.lottieView.playAnimation()
            } else {
                binding.lottieView.setAnimation("cold/data.json")
                binding.lottieView.setImageAssetsFolder("cold/images/")
                binding.lottieView.playAnimation()
            }
        } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
            if (SharedPreferencesUtil.getBATTERY(this)) {
                isLoading = true
                isAd =true
                binding.lottieView.setAnimation("again/data.json")
                binding.lottieView.playAnimation()
            } else {
                binding.lottieView.setAnimation("battery/data.json")
                binding.lottieView.setImageAssetsFolder("battery/images/")
                binding.lottieView.playAnimation()
            }

        }

        // The outer event also needs MyApplication.isOutNotifyIn and is logged even for a type
        // outside the four groups, which gets no feature event.
        if (!isAd){
            if (MyApplication.isOutNotifyIn) {
                AnalyticsUtils.logEvent("outer_interstitial_ad_req")
            }
            if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
                AnalyticsUtils.logEvent("function_ad_req_junk_clean")
            } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
                AnalyticsUtils.logEvent("function_ad_req_phone_boost")
            } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
                AnalyticsUtils.logEvent("function_ad_req_cpu_cooler")
            } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
                AnalyticsUtils.logEvent("function_ad_req_battery_daver")
            }
        }

        // Captured by the task below and changed only inside its run.
        var count = 1

        timer = Timer()
        // Ticks every 3 seconds; the third tick opens the result page once
        timerTask = object : TimerTask() {
            // Runs on the Timer's own thread, not the main thread. With a first delay and period
            // of 3000 ms, count is 1 at 3 s, 2 at 6 s and 3 at 9 s, so ResultActivity opens about
            // 9 s after onCreate. Later ticks do nothing until onDestroy cancels the timer.
            override fun run() {
                when (count) {
                    1 -> {}
                    2 -> {}
                    3 -> {
                        SPUtils.putBoolean(this@AnimationActivity, "isAnimationAd", false);
                        if (!isJump){
                            isJump = true
                            ResultActivity.startResultActivity(this@AnimationActivity,type)
                        }
                    }
                }
                count++
            }
        }
        timer?.schedule(timerTask!!, 3000, 3000)

    }

    /**
     * Returns true in both branches, so the back key is consumed and the default back handling
     * never runs; other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLoading) {
                finish()
            } else {
                if (!dialog!!.isShowing){
                    dialog!!.show()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that builds this activity, so
     * handleMessage runs on the main thread.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message 0 stops the timer first so no later tick runs. It then logs the
                // feature's ready event when isAd is false and opens ResultActivity; both branches
                // clear isAnimationAd before launching.
                0 -> {
                    timer?.cancel()
                    timerTask?.cancel()
                    if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {


                    } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {


                    } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {


                    } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {


                    }

                    if (!isAd){

                        if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
                            AnalyticsUtils.logEvent("function_ad_ready_junk_clean")
                        } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
                            AnalyticsUtils.logEvent("function_ad_ready_phone_boost")
                        } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
                            AnalyticsUtils.logEvent("function_ad_ready_cpu_cooler")
                        } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
                            AnalyticsUtils.logEvent("function_ad_ready_battery_daver")
                        }
                        SPUtils.putBoolean(this@AnimationActivity, "isAnimationAd", false);
                        ResultActivity.startResultActivity(this@AnimationActivity,type)

                    }else{
                        SPUtils.putBoolean(this@AnimationActivity, "isAnimationAd", false);
                        ResultActivity.startResultActivity(this@AnimationActivity,type)
                    }
                }
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // Drops any pending handler message, so a message 0 still queued at pause never runs. The
        // timer keeps going and can still open ResultActivity while paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating timer, which would otherwise keep firing after the activity is gone,
        // and halts the Lottie animation.
        timer?.cancel()
        timerTask?.cancel()
        binding.lottieView.cancelAnimation()

    }


}
