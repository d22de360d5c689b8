/*
 * Turns battery-changed broadcasts into a whole-number charge percentage kept in a static field
 * that every instance shares. Other code can set an instance flag so that the next reading is also
 * saved as the connect or disconnect level. Each such flag is used up by the next battery update.
 * Three display flags are cleared once the charge falls below 100, 20 or 10 percent.
 */
package com.example.superclean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ActionReceiver extends BroadcastReceiver {


    /**
     * Static, so every receiver instance and every caller reads the same latest reading.
     */
    public static int currentPower;
    public static int connectPower;
    public static int disConnectPower;

    public boolean saveConnectPower = false;
    public boolean saveDisConnectPower = false;
    public boolean isCharge;
    public boolean showFullCharge;
    public boolean show20Charge;
    public boolean showTenPecentCharge;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.e("ActionReceiver", "消息监听：" + intent.getAction().hashCode());
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        getCurrentCharge(intent);
                        Log.d("消息监听", "获取电池信息:");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取电池信息
    public void getCurrentCharge(Intent intent) {
        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 100);
        // Integer percentage: level 57 of 100 gives 57, and level 150 of 200 gives 75. Truncation
        // makes level 199 of 200 give 99. A scale of 0 throws ArithmeticException, which onReceive
        // catches when the call comes through it.
        currentPower = level * 100 / scale;

        //记录连接时的电量
        if (saveConnectPower) {
            // The flag is cleared before storing, so only the first update after a request is
            // recorded.
            saveConnectPower = false;
            connectPower = currentPower;
        }
        if (saveDisConnectPower) {
            saveDisConnectPower = false;
            disConnectPower = currentPower;
        }
        //记录是否充满
        if (currentPower < 100 && showFullCharge) {
            showFullCharge = false;
        }
        //记录是否小于20%
        if (currentPower < 20 && show20Charge) {
            show20Charge = false;
        }
        //记录是否小于10%
        if (currentPower < 10 && showTenPecentCharge) {
            showTenPecentCharge = false;
        }
    }
}
