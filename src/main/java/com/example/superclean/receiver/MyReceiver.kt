/*
 * Routes broadcast actions from Config; only the battery action does anything, opening
 * OperateActivity with type Config.BATTERY.
 */
package com.example.superclean.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.example.superclean.activity.OperateActivity
import com.example.superclean.base.Config

class MyReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // The clean, boost and cooler actions are matched but ignored, as are any unmatched
            // actions.
            Config.ACTION_CLEAN -> {
            }
            Config.ACTION_BOOST -> {
            }
            Config.ACTION_COOLER -> {
            }
            Config.ACTION_BATTERY -> {
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // activity.
                context.startActivity(Intent(context, OperateActivity::class.java).putExtra("type", Config.BATTERY)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
