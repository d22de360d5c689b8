/*
 * Shows a bottom-anchored confirmation dialog over a task screen that lets the user either leave
 * that screen or stay. The stop button dismisses the dialog, logs analytics events chosen by the
 * type passed in at construction, and finishes the hosting activity. The clean button only
 * dismisses it, so the task goes on.
 */
package com.example.superclean.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.superclean.R
import com.example.superclean.base.Config
import com.example.superclean.base.MyApplication
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.RemoteConfig

class DialogCancel(
        val activity: AppCompatActivity,
        context: Context,
        val type: Int
    ) : AlertDialog(context) {

    /**
     * Window settings are applied after setContentView and before the listeners are wired;
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so only
     * the two buttons can.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialog_style)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        initDialog()
    }

    fun initDialog() {
        // The non-null assertions throw if the layout lacks either id, so dialog_cancel must keep
        // both views.
        val stop = findViewById<TextView>(R.id.dialog_cancel_stop)!!
        val clean = findViewById<TextView>(R.id.dialog_cancel_clean)!!
        stop.setOnClickListener {
            dismiss()
            // This outer event is logged in addition to the type-specific event below, not instead
            // of it.
            if (MyApplication.isOutNotifyIn) {
                AnalyticsUtils.logEvent("outer_interstitial_ad_req")
            }
            // Config constants and notification codes share each branch; a type in no group logs no
            // return event but still finishes the activity.
            if(type == Config.CLEAN
                || type == NotifyTypeEnum.CLEAN
                || type == NotifyTypeEnum.UNINSTALL
                || type == NotifyTypeEnum.INSTALL) {
                AnalyticsUtils.logEvent("return_ad_req_junk_clean")
            }else if(type == Config.SPEED
                || type == NotifyTypeEnum.SPEED) {
                AnalyticsUtils.logEvent("return_ad_req_phone_boost")
            }else if(type == Config.COLD
                || type == NotifyTypeEnum.COLD) {
                AnalyticsUtils.logEvent("return_ad_req_cpu_cooler")
            }else if(type == Config.BATTERY
                || type == NotifyTypeEnum.BATTERY
                || type == NotifyTypeEnum.LOW) {
                AnalyticsUtils.logEvent("return_ad_req_battery_daver")
            }
            RemoteConfig.getRemoteConfig().interrupt_return
            activity.finish()
        }

        clean.setOnClickListener {

            // Dismissing alone leaves the activity running, so the user returns to the task in
            // progress.
            dismiss()
        }
    }

}
