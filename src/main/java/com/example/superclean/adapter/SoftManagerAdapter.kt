/*
 * Lists apps as checkable rows and keeps two outside views showing how many are checked. Tapping a
 * row flips that AppInfo's isCheck flag and recounts checked items across the whole list. It then
 * writes "count/total" to the outside checkbox and the count to the title view. Finally it rebinds
 * every row so each checkbox matches the shared flags.
 */
package com.example.superclean.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.bean.AppInfo
import com.example.superclean.databinding.ItemSoftmanagerBinding
import java.text.DecimalFormat

/**
 * The checkbox and title view belong to the host screen; the adapter only writes their text.
 */
class SoftManagerAdapter(val context: Context,val list:List<AppInfo>,val tv_operate_result_cb: CheckBox,val tv_operate_result_title:TextView) : RecyclerView.Adapter<SoftManagerAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemSoftmanagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SoftManagerAdapter.MyViewHolder, position: Int) {
        holder.bindData(context,list[position])
    }
    /**
     * Declared inner so the click handler can read the adapter's list and call
     * notifyItemRangeChanged.
     */
    inner class MyViewHolder(val binding:ItemSoftmanagerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(context: Context,appInfo:AppInfo) {
            binding.itemSoftmanagerName.text = appInfo.appName
            binding.itemSoftmanagerIcon.setImageDrawable(appInfo.appIcon)
            binding.itemSoftmanagerCb.isChecked = appInfo.isCheck
            binding.root.setOnClickListener {
                if (appInfo.isCheck){
                    appInfo.isCheck = false
                }else if(!appInfo.isCheck){
                    appInfo.isCheck = true
                }
                // The count is rebuilt from every item, so with 3 of 10 apps checked after the tap
                // the checkbox reads "3/10" and the title reads "3".
                var count = 0
                for (item in list){
                    if (item.isCheck){
                        count ++
                    }
                }
                tv_operate_result_cb.setText(""+count+"/"+list.size)
                tv_operate_result_title.text = ""+count
                // Rebinding every row, not just this one, also refreshes rows whose isCheck was
                // changed outside this adapter.
                notifyItemRangeChanged(0,list.size)
            }
        }

        fun setSize(longNum: Long): String {
            val decimalFormat = DecimalFormat("0")//格式化设置
            val str: String
            if (longNum / (1024 * 1024 * 1024) >= 1) { //大于1G
                str = decimalFormat.format(longNum / (1024 * 1024 * 1024)) + "GB"
            } else if (longNum / (1024 * 1024) >= 1) {
                str = decimalFormat.format(longNum / (1024 * 1024)) + "MB"
            } else if (longNum / 1024 >= 1) {
                str = decimalFormat.format(longNum / 1024) + "KB"
            } else if (longNum / 1024 >= 1) {
                str = "$longNum B"
            } else {
                str = "0"
            }
            return str
        }
    }
}
