/*
 * Shows a bottom-anchored rating dialog with five star cells in one row and reacts when the user
 * submits. The same StarBean list is given to StarAdapter and later read by the submit listener,
 * so the submit count reflects the isCheck flags on those objects at that moment. Unlike
 * DialogCancel, it leaves the dialog's default cancelable setting unchanged.
 */
package com.example.superclean.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.R
import com.example.superclean.adapter.StarAdapter
import com.example.superclean.base.MyApplication
import com.example.superclean.bean.StarBean
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.RemoteConfig

class DialogStar(
        val activity: AppCompatActivity,
        context: Context
) :
        AlertDialog(context){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_star)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.dialog_style)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initDialog();
    }

    fun initDialog(){
        val recycleview = findViewById<RecyclerView>(R.id.dialog_star_recycleview)!!
        val cancel = findViewById<TextView>(R.id.dialog_star_cancel)!!
        val submit = findViewById<TextView>(R.id.dialog_star_submit)!!;

        // Five entries, all unchecked, so each time the dialog is created it starts with zero
        // stars.
        val mList = ArrayList<StarBean>();
        mList.add(StarBean(false))
        mList.add(StarBean(false))
        mList.add(StarBean(false))
        mList.add(StarBean(false))
        mList.add(StarBean(false))

        val adapter = StarAdapter(activity, mList);
        recycleview.adapter = adapter
        // A span count of 5 matches the five list entries, which puts every star in a single row.
        recycleview.layoutManager = GridLayoutManager(activity, 5);
        // With no item animator, rebinding a star shows no change animation.
        recycleview.setItemAnimator(null);

        cancel.setOnClickListener {
            dismiss();
        }

        submit.setOnClickListener {
            var count = 0;
            for(item in mList){
                if(item.isCheck){
                    count++;
                }
            }

            // A toast appears for 0 to 4 checked stars. With all five checked, no toast is shown,
            // and both paths then go on to log and dismiss.
            if(count != 5){
                Toast.makeText(context, activity.getString(R.string.Thank_you_for_your_rating), Toast.LENGTH_SHORT).show();
            }
            if (MyApplication.isOutNotifyIn) {
                AnalyticsUtils.logEvent("outer_interstitial_ad_req")
            }
            RemoteConfig.getRemoteConfig().rate_us_ad
            dismiss()
        }
    }

}
