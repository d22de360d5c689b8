/*
 * Sets up the application object. It records itself as a static instance, and only in the main
 * process runs remote config setup, first-install bookkeeping, broadcast receiver registration, an
 * alarm start on a background thread and activity tracking. The main process is found by matching
 * this pid in the running process list and comparing that process name with the package name. The
 * companion also carries isOutNotifyIn, a flag that other classes read, such as the adapter's ad
 * logging.
 */
package com.example.superclean.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import androidx.multidex.MultiDex
import com.example.superclean.receiver.ActionReceiver
import com.example.superclean.receiver.AlarmReceiver
import com.example.superclean.receiver.AppReceiver
import com.example.superclean.utils.DateUtils
import com.example.superclean.utils.ManagerActivityUtils
import com.example.superclean.utils.RemoteConfig
import com.example.superclean.utils.SPUtils
import java.util.Date

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // 在调用任何其他代码之前初始化 MultiDex
        MultiDex.install(this)
        // Assigned before the process check, so instance() works in every process once onCreate
        // has run.
        instance = this@MyApplication

        // 判断是否为主进程
        if (packageName == currentProcessName) {
            RemoteConfig.init()
            RemoteConfig.updateRemoteConfig()
            initATSDK()
            initFirst()
            initReceiver()

            // Runs off the main thread; any exception is printed and dropped so startup continues.
            Thread {
                try {
                    AlarmReceiver.startAlarmReceiver()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()

            registerActivityLifecycleCallbacks(LifeHandler(this))
            ManagerActivityUtils.get().registerActivityListener(this)

        }
    }

    /**
     * Each value is written only when none is stored yet, so later launches keep the first install
     * time and date.
     */
    public fun initFirst() {
        if (SPUtils.getLong(
                this,
                SPUtils.FIRST_INSTALL_TIME,
                0
            ) == 0L
        ) SPUtils.putLong(
            this,
            SPUtils.FIRST_INSTALL_TIME,
            System.currentTimeMillis()
        )
        if ("" == SPUtils.getString(SPUtils.FIRST_INSTALL_DATE, "")) SPUtils.putString(
            SPUtils.FIRST_INSTALL_DATE,
            DateUtils.sdfYMD.format(Date())
        )
    }

    public fun initReceiver() {
        var mAppReceiver = AppReceiver()
        var appfilter = IntentFilter()
        appfilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        appfilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        appfilter.addDataScheme("package")
        appfilter.priority = Int.MAX_VALUE
        registerReceiver(mAppReceiver, appfilter)

        var mActionReceiver = ActionReceiver()
        var actionfilter = IntentFilter()
        actionfilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        actionfilter.priority = Int.MAX_VALUE
        registerReceiver(mActionReceiver, actionfilter)
    }

    companion object {
        var isOutNotifyIn: Boolean = false
        private var instance: MyApplication? = null

        fun instance(): MyApplication {
            // Throws NullPointerException if called before onCreate sets the field.
            return instance!!
        }
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    val currentProcessName: String
        get() {
            val pid = Process.myPid()
            val mActivityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            var processName = ""
            // If several entries share this pid, the last one wins; if none matches, the name
            // never equals packageName, so the main-process setup is skipped.
            for (appProcess in mActivityManager.runningAppProcesses) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName
                }
            }
            return processName
        }

    val context: Context
        get() = applicationContext


    public fun initATSDK() {
    }
}
