/*
 * Holds the intent extra keys and integer codes for the app's outer notifications, shared with
 * subclasses such as OutNotify. The codes run from 20000 for close to 20007, and OutNotify also
 * uses them as PendingIntent request codes.
 */
package com.example.superclean.notify;

public class BaseNotifyType {


    /**
     * Extra key under which the close intent carries the Close code.
     */
    public static final String NOTIFYCLOSE = "notify_close";
    /**
     * Extra key carrying the notification type code in both the tap and the close intents.
     */
    public static final String NOTIFYTYPE = "notify_type";
    /**
     * 通知的类型
     */
    public interface NotifyTypeEnum {
        /**
         * 点击关闭
         */
        int Close = 20000;
        /**
         * 点击提速
         */
        int SPEED = 20001;
        /**
         * 点击省电
         */
        int BATTERY = 20002;
        /**
         * 点击降温
         */
        int COLD = 20003;
        /**
         * 点击清理
         */
        int CLEAN = 20004;

        //APP场景通知类型
        /**
         * 点击低电量
         */
        int LOW = 20005;
        /**
         * 卸载app
         */
        int UNINSTALL = 20006;
        /**
         * 安装app
         */
        int INSTALL = 20007;
    }

}
