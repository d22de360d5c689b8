/*
 * Runs a foreground service that keeps an ongoing notification with four buttons and listens for
 * four broadcast actions while it is alive. onCreate registers a MyReceiver for the Config
 * actions. onStartCommand makes sure the channel exists, builds the RemoteViews through
 * getRemoteViews and setIntent, and promotes the service with startForeground. onDestroy undoes
 * both, and it relies on the receiver field set in onCreate.
 */
package com.example.superclean.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.example.superclean.R
import com.example.superclean.activity.WelcomeActivity
import com.example.superclean.base.Config
import com.example.superclean.receiver.MyReceiver

class MyService : Service() {

    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    var receiver: MyReceiver? = null

    override fun onBind(intent: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        receiver = MyReceiver()
        val intentFilter= IntentFilter().apply {
            addAction(Config.ACTION_CLEAN)
            addAction(Config.ACTION_BOOST)
            addAction(Config.ACTION_COOLER)
            addAction(Config.ACTION_BATTERY)
        }
        registerReceiver(receiver, intentFilter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Notification channels exist only from Android O; on earlier versions NotificationCompat
        // ignores the "default" channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("default", "推荐消息", NotificationManager.IMPORTANCE_DEFAULT)
        }
        // One RemoteViews serves as both the normal and the big content view, so the four click
        // targets set in getRemoteViews work in both layouts.
        val remoteViews: RemoteViews = getRemoteViews()
        val manager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder =
            NotificationCompat.Builder(this, "default")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.launch_tran_icon)
                .setVibrate(null)
                .setOngoing(true)
                .setAutoCancel(false)
                .setTicker(null)
                .setSound(null)
                .setChannelId("default")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContent(remoteViews)
                .setCustomBigContentView(remoteViews)
        val notification:Notification = builder.build()
        // Every start command posts under the same id, so repeated starts replace the one
        // notification instead of adding another.
        startForeground(13691, notification)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the ongoing notification when the service leaves the
        // foreground state.
        stopForeground(true)
        unregisterReceiver(receiver)
    }

    /**
     * 自定义视图
     *
     * @return RemoteViews
     */
    fun getRemoteViews(): RemoteViews {
        val remoteViews =
            RemoteViews(packageName, R.layout.notification_layout)
        setIntent(Config.BATTERY, remoteViews, R.id.tv_battery)
        setIntent(Config.SPEED, remoteViews, R.id.tv_boost)
        setIntent(Config.COLD, remoteViews, R.id.tv_cooler)
        setIntent(Config.CLEAN, remoteViews, R.id.tv_clean)
        return remoteViews
    }

    /**
     * 设置通知栏按钮点击事件
     *
     * @param type        通知类型，同时用作 PendingIntent 的请求码
     * @param remoteViews RemoteViews
     * @param id          视图ID
     */
    fun setIntent(
        type: Int,
        remoteViews: RemoteViews,
        id: Int
    ) {
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.putExtra("notify_type", type)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The type is used as the request code, so the four PendingIntents stay distinct even
        // though their intents differ only in the notify_type extra. From Android S a mutability
        // flag is required, so FLAG_IMMUTABLE is used there; earlier versions use
        // FLAG_UPDATE_CURRENT, so a matching entry takes the current extras.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                type,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                type,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        /*设置大视图点击效果*/
        remoteViews.setOnClickPendingIntent(id, pendingIntent)
    }

    /**
     * Creating a channel with an existing id does not recreate it: Android keeps the user's
     * settings and only updates the name, so this can run on every start command.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
