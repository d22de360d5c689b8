/*
 * Runs a self-rescheduling alarm that fires about every ten seconds, decides whether to post a
 * timed notification, and keeps per-day notification counters in SPUtils. Each onReceive checks
 * the lock state and the remote config limits, then takes the first type from a stored
 * pending-type list, refilling that list from config flags when it is empty. It hands that type to
 * OutNotify and then schedules the next alarm. The time update method drops the type from the
 * pending list, bumps today's count and stamps both last-sent times. The scene update method only
 * bumps its own daily count and the shared last time.
 */
package com.example.superclean.receiver

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.core.app.AlarmManagerCompat
import com.example.superclean.base.MyApplication
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.notify.OutNotify
import com.example.superclean.utils.DateUtils
import com.example.superclean.utils.GsonUtils
import com.example.superclean.utils.RemoteConfig
import com.example.superclean.utils.SPUtils
import com.google.gson.reflect.TypeToken
import java.util.Date

class AlarmReceiver : BroadcastReceiver() {
    companion object {
        //开启通知定时任务
        @JvmStatic
        fun startAlarmReceiver() {
            try {
                // Request code 5012 with the same explicit intent yields the same PendingIntent on
                // each call, so AlarmManager replaces any pending alarm instead of adding another.
                var pendingIntent = PendingIntent.getBroadcast(
                    MyApplication.instance(),
                    5012,
                    Intent(MyApplication.instance(), AlarmReceiver::class.java),
                    getPendingFlag()
                )
                var alarmManager =
                    MyApplication.instance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                var displayManager =
                    MyApplication.instance().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                // When the default display is not on, the alarm uses RTC, which does not wake the
                // device; when it is on, it uses RTC_WAKEUP. Either way it fires 10,000 ms from
                // now, and any exception is swallowed, which leaves no next alarm scheduled.
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    if (displayManager.getDisplay(Display.DEFAULT_DISPLAY).state != Display.STATE_ON) AlarmManager.RTC else AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 10 * 1000,
                    pendingIntent
                )

            } catch (e: Throwable) {
            }
        }

        fun getPendingFlag(): Int {
            // Above API 30 the flag is FLAG_IMMUTABLE; on older releases it is
            // FLAG_UPDATE_CURRENT.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        }

        //获取通知已发送列表
        fun getNotifyList(): ArrayList<Int> {
            var list: ArrayList<Int> = ArrayList()
            var type = object : TypeToken<List<Int>>() {}.type
            // When nothing is stored, the list stays empty; otherwise the stored JSON array is
            // parsed, so "[1,3]" gives [1, 3].
            if (!"".equals(SPUtils.getString(OutNotify.NOTIFY_LIST, ""))) {
                list = GsonUtils.fromJson(SPUtils.getString(OutNotify.NOTIFY_LIST, ""), type)
            }
            return list
        }

        fun updateTimeNotifyMsg(type: Int) {
            var temp = getNotifyList()
            // remove takes the element, not an index, and drops only its first occurrence.
            if (temp.contains(type)) {
                temp.remove(type)
            }
            SPUtils.putString(OutNotify.NOTIFY_LIST, GsonUtils.toJson(temp))

            //累计通知发送次数
            var count = SPUtils.getLong(
                MyApplication.instance(),
                OutNotify.TODAY_TIME_NOTIFY_COUNT + DateUtils.sdfYMD.format(Date()),
                0L
            ) + 1

            // The key carries today's formatted date, so each day starts a fresh count from 0; two
            // sends on the same day store 2.
            SPUtils.putLong(
                MyApplication.instance(),
                OutNotify.TODAY_TIME_NOTIFY_COUNT + DateUtils.sdfYMD.format(Date()),
                count
            )

            SPUtils.putLong(MyApplication.instance(), OutNotify.LAST_NOTIFY_TIME, System.currentTimeMillis())
            SPUtils.putLong(
                MyApplication.instance(),
                OutNotify.LAST_TIME_NOTIFY_TIME,
                System.currentTimeMillis()
            )
            Log.d(
                "updateNotifyMsg",
                "temp: ${temp},  time:${System.currentTimeMillis()}"
            )
        }

        //更新场景通知状态和时间
        fun updateSceneNotifyMsg(type: Int) {
            //累计通知发送次数
            var count = SPUtils.getLong(
                MyApplication.instance(),
                OutNotify.TODAY_SCENE_NOTIFY_COUNT + DateUtils.sdfYMD.format(Date()),
                0L
            ) + 1
            SPUtils.putLong(
                MyApplication.instance(),
                OutNotify.TODAY_SCENE_NOTIFY_COUNT + DateUtils.sdfYMD.format(Date()),
                count
            )

            // Only LAST_NOTIFY_TIME is stamped here, so scene notices do not push back the
            // interval check in onReceive, which reads LAST_TIME_NOTIFY_TIME.
            SPUtils.putLong(MyApplication.instance(), OutNotify.LAST_NOTIFY_TIME, System.currentTimeMillis())
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        var mKeyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        //是否处于锁屏状态
        val isLock: Boolean = mKeyguardManager.inKeyguardRestrictedInputMode()
        Log.d("AlarmReceiver", "onReceive: " + System.currentTimeMillis())
        val config = RemoteConfig.getRemoteConfig()
        val todayCountKey = OutNotify.TODAY_TIME_NOTIFY_COUNT + DateUtils.sdfYMD.format(Date())
        // All conditions must hold: the device is unlocked, notifications are enabled, today's
        // count is below notice_time_day, and at least notice_interval seconds have passed since
        // the last timed notice. For example, a notice_interval of 600 requires 600,000 ms.
        if (!isLock && config.notice_notification == 1
            && SPUtils.getLong(context, todayCountKey, 0L) < config.notice_time_day
            && System.currentTimeMillis() - SPUtils.getLong(context, OutNotify.LAST_TIME_NOTIFY_TIME, 0L) >= config.notice_interval * 1000L
        ) {
            val list = getNotifyList()
            if (list.isEmpty()) {
                // mapOf keeps insertion order, so the refilled list is SPEED, BATTERY, COLD,
                // CLEAN, filtered to the flags equal to 1. If every flag is off, the list stays
                // empty and an empty array is saved.
                mapOf(NotifyTypeEnum.SPEED to config.notice_fast, NotifyTypeEnum.BATTERY to config.notice_app, NotifyTypeEnum.COLD to config.notice_cool, NotifyTypeEnum.CLEAN to config.notice_clean)
                    .forEach { (type, on) -> if (on == 1) list.add(type) }
                SPUtils.putString(OutNotify.NOTIFY_LIST, GsonUtils.toJson(list))
            }
            if (list.isNotEmpty()) OutNotify.showOutMessage(context, list[0], "")
        }
        // Rescheduling happens whether or not a notice was shown, which keeps the alarm chain
        // running.
        startAlarmReceiver()
    }
}
