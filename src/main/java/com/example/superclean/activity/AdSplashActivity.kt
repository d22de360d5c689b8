/*
 * Shows a splash layout, logs analytics request events, then moves straight on to MainActivity and
 * finishes itself. The static starter finishes the calling activity right after launching this
 * one. onCreate logs the outer event only when MyApplication.isOutNotifyIn is set, then calls
 * getSplashAd, which leads directly to afterAd.
 */
package com.example.superclean.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.superclean.base.BaseActivity
import com.example.superclean.base.MyApplication
import com.example.superclean.databinding.ActivityAdSplashBinding
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.LogUtil

class AdSplashActivity : BaseActivity() {
    lateinit var binding:ActivityAdSplashBinding

    companion object{
        fun startAdSplashActivity(activity:AppCompatActivity){
            activity.startActivity(Intent(activity, AdSplashActivity::class.java))
            activity. finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogUtil.d("AdSplashActivity")


        if (MyApplication.isOutNotifyIn) {
            AnalyticsUtils.logEvent("outer_interstitial_ad_req")

        }
        getSplashAd()

    }

     /**
      * Calls afterAd synchronously, so the screen is left before onCreate returns.
      */
     fun getSplashAd(){
         AnalyticsUtils.logEvent("startover_ad_req")
        afterAd()

    }

    public fun afterAd(){
        MainActivity.startMainActivity(this@AdSplashActivity);
        finish();

    }

    fun showInternalAd() {

    }


}
