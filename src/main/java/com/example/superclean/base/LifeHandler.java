/*
 * Counts activity starts and stops across the process to detect a return from the background. On
 * such a return it may launch CuttingActivity as an interstitial and later cancel the OutNotify
 * notification. A one-second Timer raises the shared seconds counter and messages the handler,
 * which re-enables showing once the counter reaches the remote interval; any resume re-enables it
 * too.
 */
package com.example.superclean.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.superclean.activity.AdSplashActivity;
import com.example.superclean.activity.CuttingActivity;
import com.example.superclean.activity.OutActivity;
import com.example.superclean.activity.SignActivity;
import com.example.superclean.activity.WelcomeActivity;
import com.example.superclean.notify.OutNotify;
import com.example.superclean.utils.ManagerActivityUtils;
import com.example.superclean.utils.RemoteConfig;
import com.example.superclean.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LifeHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Static counters, reset to zero by the constructor and shared by all instances and the static
     * queries; started equals stopped exactly when every started activity has stopped, e.g. one
     * start and one stop leave both at 1.
     */
    public static int resumed;
    public static int paused;
    public static int started;
    public static int stopped;
    public Context context;
    /**
     * Seconds since a Timer began ticking; static, and the constructor does not reset it.
     */
    public static int sec = 0;
    public int max = 0;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Gate for the switch interstitial: cleared when it is launched, set again on any resume or on
     * a tick once sec reaches the interval.
     */
    public boolean isShow = true;
    public static boolean isAppInForeground = false;

    public LifeHandler(Context context) {
        resumed = 0;
        paused = 0;
        started = 0;
        stopped = 0;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                sec++;
                handler.sendEmptyMessage(0);
            }
        };
        // No initial delay and a 1000 ms period, so sec counts whole seconds; the task runs on the
        // Timer thread and only sends message 0 instead of writing isShow itself.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Evaluated before started++ at the end, so it sees counts without this activity; equal
        // counts also hold on the very first start (0 == 0), which the started > 0 test then
        // excludes.
        if (isAppShowFromBackground()) {
            if (started > 0) {

                if (activity.getClass().getSimpleName().equals(OutActivity.class.getSimpleName())){
                    //如果是新通知栏点击，去激活，则finish掉 该通知栏页面，以免退出来后，再次回到该通知栏
                    ManagerActivityUtils.Companion.get().finishActivity(OutActivity.class);
                }

                long lastShowTime = SPUtils.getLong(activity, "lastSplashAdShowTimes", 0);
                // The interval is in seconds, hence the factor 1000; with an interval of 30, a
                // last show 40,000 ms ago gives true and 20,000 ms ago gives false. A missing
                // stored time reads as 0, so the first check passes.
                boolean showSplashAd = System.currentTimeMillis() - lastShowTime >= RemoteConfig.INSTANCE.getRemoteConfig().getSplash_ad_interval_time()*1000;
                Log.d("切屏", "onStarted: "+showSplashAd);
                try {


                    if (!activity.getClass().getSimpleName().equals(SignActivity.class.getSimpleName())&&
                            !activity.getClass().getSimpleName().equals(WelcomeActivity.class.getSimpleName())&&
                            !activity.getClass().getSimpleName().equals(AdSplashActivity.class.getSimpleName())&&
                            !activity.getClass().getSimpleName().equals(CuttingActivity.class.getSimpleName())&&
                            !activity.getClass().getSimpleName().equals(OutActivity.class.getSimpleName())) {
                        //这些页面不弹出切屏广告(会多入栈)
                        if (showSplashAd && RemoteConfig.INSTANCE.getRemoteConfig().getApp_Switch_Interstitial_Ad() ==1&&isShow) {
                            // The gate is cleared and the time stored before launching, so the
                            // next interval is measured from this launch.
                            isShow = false;
                            SPUtils.putLong(activity, "lastSplashAdShowTimes", System.currentTimeMillis());
                            // The cast throws ClassCastException for an Activity that is not an
                            // AppCompatActivity; the catch below absorbs it.
                            CuttingActivity.Companion.startAdActivity((AppCompatActivity) activity);
                        }
                    }
                    // Posted on the main looper 500 ms later whether or not an interstitial was
                    // launched.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            OutNotify.cancelOutNotification();
                        }
                    },500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached on every start with equal counts, including the first launch.
            isAppInForeground = true;
        }
        started++;

    }


    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread creating
     * this object; field initialisers run before the constructor body, so it exists before the
     * first timer tick.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // sec keeps growing, so once it reaches the interval every later tick sets isShow
                // again.
                if (sec >= RemoteConfig.INSTANCE.getRemoteConfig().getSplash_ad_interval_time()){
                    isShow= true;
                }
            }
        }
    };

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        Log.d("TAG1", "onActivityResumed: ");
        isShow=true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused++;
        Log.d("TAG1", "onActivityPaused: ");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stopped++;
        // Checked after stopped++, so equal counts mean the last visible activity has just
        // stopped.
        if (isAppInBackground()) {
            isAppInForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Same test as isAppInBackground; it only means "returning" when read before started is
     * incremented, as onActivityStarted does.
     */
    public static boolean isAppShowFromBackground() {
        return started == stopped;
    }

    public static boolean isAppInForeground() {
        return isAppInForeground;
    }
    public static boolean isAppInBackground() {
        return started == stopped;
    }
}
