/*
 * Shows a loading animation, logs switch-request analytics events and closes itself after a short
 * wait. A Timer ticks every 2 s on a background thread and increments count. Once isSuccess is
 * true or count passes 2, the Timer cancels itself and calls afterAd, which finishes the activity.
 * With isSuccess false, ticks at 2, 4 and 6 s give count 1, 2 and 3, so the screen closes at about
 * 6 s.
 */
package com.example.superclean.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.superclean.base.BaseActivity
import com.example.superclean.base.LifeHandler
import com.example.superclean.base.MyApplication
import com.example.superclean.databinding.ActivityAdBinding
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.LogUtil

import java.util.Timer
import java.util.TimerTask

class CuttingActivity : BaseActivity() {
    lateinit var binding: ActivityAdBinding
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    var isSuccess =false
    var count =0;
    companion object{
        /**
         * Does not finish the caller, so closing this screen returns to it.
         */
        fun startAdActivity(activity:AppCompatActivity){
            val intent = Intent(activity, CuttingActivity::class.java)
            activity.startActivity(intent)

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogUtil.d("AdActivity")


        binding.lavLoading.playAnimation();

        AnalyticsUtils.logEvent("app_switch_ad_req");

        if (MyApplication.isOutNotifyIn) {
            AnalyticsUtils.logEvent("outer_interstitial_ad_req")

        }
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                count++
                if (isSuccess || count >2){
                    timer?.cancel()
                    timerTask?.cancel()
                    count=0
                    afterAd()
                }
            }
        }
        timer?.schedule(timerTask!!, 2000, 2000)

    }


    override fun onDestroy() {
        super.onDestroy()
        // Resets LifeHandler.sec to 0 however this screen ended.
        LifeHandler.sec =0;
        timer?.cancel()
        timerTask?.cancel()
        binding.lavLoading.cancelAnimation()

    }

    public fun afterAd(){

        finish();

    }

    fun showInternalAd() {


    }


}
