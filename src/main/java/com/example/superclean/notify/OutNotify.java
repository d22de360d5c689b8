/*
 * Posts a custom out-of-app notification, or starts a popup activity instead, for one of the
 * NotifyTypeEnum codes. showOutMessage picks the route from a remote config value.
 * showNotification fills a RemoteViews layout with an icon, a message that may carry a red figure
 * from the get*Random helpers, and a button label. It then wires tap and close intents and posts
 * the result under one fixed ID. It keeps the NotificationManager in a static field that
 * cancelOutNotification reads, so cancelling does nothing until showNotification has passed its
 * foreground and lock check once in the process.
 */
package com.example.superclean.notify;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.example.superclean.R;
import com.example.superclean.activity.OutActivity;
import com.example.superclean.activity.TranActivity;
import com.example.superclean.activity.WelcomeActivity;
import com.example.superclean.base.LifeHandler;
import com.example.superclean.receiver.AlarmReceiver;
import com.example.superclean.utils.AnalyticsUtils;
import com.example.superclean.utils.ImageUtils;
import com.example.superclean.utils.ManagerActivityUtils;
import com.example.superclean.utils.RemoteConfig;
import com.example.superclean.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.Random;

public class OutNotify extends BaseNotifyType {

    public static String LAST_NOTIFY_TIME = "lastNotifyTime";
    public static String LAST_TIME_NOTIFY_TIME = "lastTimeNotifyTime";
    public static String TODAY_NOTIFY_ROUND = "todayNotifyRound";
    public static String TODAY_TIME_NOTIFY_COUNT = "todayTimeNotifyCount";
    public static String TODAY_SCENE_NOTIFY_COUNT = "todaySceneNotifyCount";
    public static String NOTIFY_LIST = "notify_list";
    /**
     * Set by showNotification and read by cancelOutNotification; null until showNotification gets
     * past its foreground and lock check.
     */
    public static NotificationManager notificationManager;
    /**
     * Every notification posted here uses this ID, so a new one replaces the one still shown, and
     * cancel removes whichever is current.
     */
    public static int NOTIFY_OUT_ID = 1001;
    /**
     * Also used as the channel's user-visible name when the channel is created.
     */
    public static String channelId = "notification_out";


    /**
     * Posts the notification only when the app is in the background and the screen is not locked;
     * otherwise it returns after just clearing isOutDialog. packageName is read only for INSTALL,
     * where it supplies the app icon.
     */
    public static void showNotification(Context context, int notifyType, String packageName) {
        SPUtils.putBoolean(context, "isOutDialog", false);
        KeyguardManager mKeyguardManager = (KeyguardManager) (context.getSystemService(Context.KEYGUARD_SERVICE));
        boolean keyguardLocked = mKeyguardManager.inKeyguardRestrictedInputMode();
        //应用在前台或锁屏时不弹
        boolean appOnForeground = LifeHandler.isAppInForeground();
        if (!appOnForeground && !keyguardLocked) {
            // Every open activity of the app is finished through ManagerActivityUtils before the
            // notification is built.
            ManagerActivityUtils.Companion.get().finishAllActivity();
            SPUtils.getLong(context, OutActivity.OUT_DIALOG_FAIL_COUNT, 0);
            long status = SPUtils.getLong(context, OutActivity.POP_STATUS, 0);
            if (status == 0) {
                new Random().nextDouble();
            }
            // The popup failure count and pop status are both reset to 0 each time a notification
            // goes out.
            SPUtils.putLong(context, OutActivity.OUT_DIALOG_FAIL_COUNT, 0);
            SPUtils.putLong(context, OutActivity.POP_STATUS, 0);
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            int flag = 0;
            // From API 31, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // there to FLAG_UPDATE_CURRENT, which puts this call's extras on a reused request code.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // One RemoteViews is filled by the branches below and reused as the normal, expanded
            // and heads-up content.
            RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_out);
            // 如果是提速
            if (notifyType == NotifyTypeEnum.SPEED) {
                AnalyticsUtils.INSTANCE.logEvent("notice_succeed_fast");
                customView.setImageViewResource(R.id.icon_out, R.mipmap.icon_speed_out);
                // Html.fromHtml renders the random figure in red between the head and end strings,
                // e.g. "33%" between the two parts.
                customView.setTextViewText(R.id.text_out, Html.fromHtml(context.getString(R.string.text_speed_out_head) + " <font color='#F63737'>" + getSpeedRandom() + "</font>" + context.getString(R.string.text_speed_out_end)));
                customView.setTextViewText(R.id.btn_out, context.getString(R.string.SAVING));
                AlarmReceiver.Companion.updateTimeNotifyMsg(notifyType);
            }
            // 如果是省电
            else if (notifyType == NotifyTypeEnum.BATTERY) {
                AnalyticsUtils.INSTANCE.logEvent("notice_succeed_app");
                customView.setImageViewResource(R.id.icon_out, R.mipmap.icon_battery_out);
                customView.setTextViewText(R.id.text_out, Html.fromHtml("<font color='#F63737'>" + getBatteryRandom() + "</font> " + context.getString(R.string.text_battery_out)));
                customView.setTextViewText(R.id.btn_out, context.getString(R.string.FREE_UP));
                AlarmReceiver.Companion.updateTimeNotifyMsg(notifyType);
            }
            // 如果是降温
            else if (notifyType == NotifyTypeEnum.COLD) {
                AnalyticsUtils.INSTANCE.logEvent("notice_succeed_cool");
                customView.setImageViewResource(R.id.icon_out, R.mipmap.icon_cold_out);
                customView.setTextViewText(R.id.text_out, Html.fromHtml("<font color='#F63737'>" + getColdRandom() + "</font> " + context.getString(R.string.text_cold_out)));
                customView.setTextViewText(R.id.btn_out, context.getString(R.string.COOL));
                AlarmReceiver.Companion.updateTimeNotifyMsg(notifyType);
            }
            // 如果是清理
            else if (notifyType == NotifyTypeEnum.CLEAN) {
                AnalyticsUtils.INSTANCE.logEvent("notice_succeed_clean");
                customView.setImageViewResource(R.id.icon_out, R.mipmap.icon_clean_out);
                customView.setTextViewText(R.id.text_out, context.getString(R.string.text_clean_out));
                customView.setTextViewText(R.id.btn_out, context.getString(R.string.CLEAN));
                AlarmReceiver.Companion.updateTimeNotifyMsg(notifyType);
            }
            // 如果是低电量
            else if (notifyType == NotifyTypeEnum.LOW) {
                AnalyticsUtils.INSTANCE.logEvent("notice_succeed_Low");
                customView.setImageViewResource(R.id.icon_out, R.mipmap.icon_low_out);
                // The low-battery figure is a fixed 20%, not a random one.
                customView.setTextViewText(R.id.text_out, Html.fromHtml(context.getString(R.string.text_low_out) + " <font color='#F63737'>" + 20 + "%</font>"));
                customView.setTextViewText(R.id.btn_out, context.getString(R.string.SAVING));
                AlarmReceiver.Companion.updateSceneNotifyMsg(notifyType);
            }
            // 如果是卸载
            else if (notifyType == NotifyTypeEnum.UNINSTALL) {
                AnalyticsUtils.INSTANCE.logEvent("notice_succeed_uninstall");
                customView.setImageViewResource(R.id.icon_out, R.mipmap.icon_uninstall_out);
                customView.setTextViewText(R.id.text_out, context.getString(R.string.text_uninstall_out));
                customView.setTextViewText(R.id.btn_out, context.getString(R.string.CLEAN));
                AlarmReceiver.Companion.updateSceneNotifyMsg(notifyType);
            }
            // 如果是安装
            else if (notifyType == NotifyTypeEnum.INSTALL) {
                AnalyticsUtils.INSTANCE.logEvent("notice_succeed_install");
                // Starts with the uninstall icon; the block below swaps in the installed app's own
                // icon when it can be found.
                customView.setImageViewResource(R.id.icon_out, R.mipmap.icon_uninstall_out);
                customView.setTextViewText(R.id.text_out, context.getString(R.string.text_install_out));
                customView.setTextViewText(R.id.btn_out, context.getString(R.string.SCAN));
                // An empty package name skips the lookup; if the package is not found, the default
                // icon stays and only the stack trace is printed.
                if (!packageName.isEmpty()) {
                    try {
                        Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
                        if (icon != null) {
                            // setImageViewBitmap takes a Bitmap, so the Drawable is converted
                            // first.
                            Bitmap bitmap = ImageUtils.drawable2Bitmap(icon);
                            customView.setImageViewBitmap(R.id.icon_out, bitmap);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                AlarmReceiver.Companion.updateSceneNotifyMsg(notifyType);
            }
            Intent notificationIntent = new Intent(context, WelcomeActivity.class);
            notificationIntent.putExtra(NOTIFYTYPE, notifyType);
            // The type code doubles as the request code, so each type keeps its own PendingIntent,
            // and a tap opens WelcomeActivity with that type in NOTIFYTYPE.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyType, notificationIntent, flag);
            customView.setOnClickPendingIntent(R.id.layout_out, pendingIntent);

            Intent closeIntent = new Intent(context, TranActivity.class);
            closeIntent.putExtra(NOTIFYCLOSE, NotifyTypeEnum.Close);
            closeIntent.putExtra(NOTIFYTYPE, notifyType);
            // All types share request code 20000 for the close button. With FLAG_UPDATE_CURRENT,
            // each post overwrites the NOTIFYTYPE extra of that one PendingIntent with the latest
            // type.
            PendingIntent closePendingIntent = PendingIntent.getActivity(context, NotifyTypeEnum.Close, closeIntent, flag);
            customView.setOnClickPendingIntent(R.id.close_out, closePendingIntent);

            // Channels exist only from API 26. This one is high importance and silent, with no
            // lights or vibration, and it is shown publicly on the lock screen. On an existing
            // channel ID, Android keeps the importance and sound that the channel already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setShowBadge(true);
                notificationChannel.setSound(null, null);
                notificationChannel.setBypassDnd(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Wraps an empty Intent under request code 11 and serves as both the content intent
            // and the full-screen intent.
            PendingIntent pIntent = PendingIntent.getActivity(context, 11, new Intent(), flag);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.tran_icon)
                    .setVibrate(null)
                    .setContentTitle("")
                    .setTicker(null)
                    .setSound(null)
                    .setAutoCancel(true)
                    .setChannelId(channelId)
                    .setContentIntent(pIntent)
                    .setDefaults(0)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContent(customView)
                    .setCustomBigContentView(customView)
                    .setCustomHeadsUpContentView(customView);
            // The true argument marks the full-screen intent as high priority.
            builder.setFullScreenIntent(pIntent, true);
            Notification notification = builder.build();
            // 发送通知
            notificationManager.notify(NOTIFY_OUT_ID, notification);
        }
    }

    /**
     * Shows an outer message of the type: the OutActivity popup when twpup_window is 1, else the
     * notification.
     */
    public static void showOutMessage(Context context, int notifyType, String packageName) {
        if (RemoteConfig.INSTANCE.getRemoteConfig().getTwpup_window() == 1) {
            // The type and package are saved before the activity starts so OutActivity can read
            // them; FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
            SPUtils.putLong(context, OutActivity.OUT_DIALOG_TYPE, notifyType);
            SPUtils.putString(OutActivity.OUT_DIALOG_PACKAGE_NAME, packageName);
            context.startActivity(new Intent(context, OutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            showNotification(context, notifyType, packageName);
        }
    }

    /**
     * Removes the current notification by its fixed ID; does nothing while notificationManager is
     * still null.
     */
    public static void cancelOutNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_OUT_ID);
        }
    }

    /**
     * nextInt(41) yields 0 to 40, so the result spans "10%" to "50%"; a draw of 23 gives "33%".
     */
    public static String getSpeedRandom() {
        Random random = new Random();
        return (random.nextInt(41) + 10) + "%";
    }

    /**
     * nextInt(26) yields 0 to 25, so the result spans 5 to 30 apps; a draw of 0 gives "5 apps".
     */
    public static String getBatteryRandom() {
        Random random = new Random();
        return (random.nextInt(26) + 5) + " apps";
    }

    /**
     * nextDouble() lies in [0, 1), so the value runs from 35.0 up to but not including 50.1. "#.#"
     * keeps at most one decimal and drops a trailing zero: a draw of 0.3 gives 39.53 and "39.5℃",
     * 0.2 gives 38.02 and "38℃", and values near the top round to "50.1℃". The decimal separator
     * follows the default locale.
     */
    public static String getColdRandom() {
        Random random = new Random();
        double temperature = random.nextDouble() * 15.1 + 35.0;
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(temperature) + "℃";
    }

}
