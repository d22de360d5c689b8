/*
 * Renders a RecyclerView list of TypeBean rows, where each row is either an ad slot or a feature
 * card for cleaning, speed, cooling or battery. The adapter holds the list and one type code, and
 * passes both to MyViewHolder.bindData for each position. For ad rows, bindData clears the ad
 * container, logs request events chosen by the type code and hides the card views. For card rows
 * it fills the icon and texts from the bean and wires the button. The button either starts
 * AnimationActivity, or starts OperateActivity and finishes the current screen, depending on a
 * per-feature flag read through SharedPreferencesUtil.
 */
package com.example.superclean.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.R
import com.example.superclean.activity.AnimationActivity
import com.example.superclean.activity.OperateActivity
import com.example.superclean.base.Config
import com.example.superclean.base.MyApplication
import com.example.superclean.bean.TypeBean
import com.example.superclean.databinding.ItemTypeBinding
import com.example.superclean.notify.BaseNotifyType.NotifyTypeEnum
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.SharedPreferencesUtil

/**
 * The context must be an AppCompatActivity, because button clicks cast it to one; any other
 * Context throws ClassCastException on click. The type code is the same for every row and only
 * chooses which analytics event an ad row logs.
 */
class TypeAdapter(val context: Context, val list: List<TypeBean>, val type: Int) : RecyclerView.Adapter<TypeAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        // attachToParent is false so that RecyclerView adds the row view itself.
        val binding: ItemTypeBinding = ItemTypeBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Rows are read from list by index, so the list must not change size without notifying the
        // adapter.
        holder.bindData(context, list.get(position), type)
    }

    class MyViewHolder(val binding: ItemTypeBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindData(context: Context, typeBean: TypeBean, type: Int) {
            // Ad rows and card rows share one layout, so each branch sets visibility explicitly;
            // otherwise a recycled holder would keep the previous row's state.
            if (typeBean.isAd) {
                // Removes views left in the ad container by an earlier bind of this recycled
                // holder.
                binding.itemTypeAdLayout.removeAllViews()
                // The flag is a shared companion field on MyApplication, so its value at bind time
                // decides whether the outer request event is logged in addition to the function
                // event.
                if (MyApplication.isOutNotifyIn) {
                    AnalyticsUtils.logEvent("outer_native_ad_req")
                }
                // Each branch accepts a Config constant plus some NotifyTypeEnum codes. A type that
                // matches none of them logs no function event.
                if (type == Config.CLEAN || type == NotifyTypeEnum.CLEAN || type == NotifyTypeEnum.UNINSTALL || type == NotifyTypeEnum.INSTALL) {
                    // For example, type 1 (Config.CLEAN) logs the junk_clean event, and type 4
                    // (Config.BATTERY) logs the battery event.
                    AnalyticsUtils.logEvent("function_native_ad_req_junk_clean")
                } else if (type == Config.SPEED || type == NotifyTypeEnum.SPEED) {
                    AnalyticsUtils.logEvent("function_native_ad_req_phone_boost")
                } else if (type == Config.COLD || type == NotifyTypeEnum.COLD) {
                    AnalyticsUtils.logEvent("function_native_ad_req_cpu_cooler")
                } else if (type == Config.BATTERY || type == NotifyTypeEnum.BATTERY || type == NotifyTypeEnum.LOW) {
                    AnalyticsUtils.logEvent("function_native_ad_req_battery_daver")
                }
                binding.layout.setVisibility(View.GONE)
                binding.itemTypeCl.setVisibility(View.GONE)
            } else {
                binding.itemTypeAdLayout.setVisibility(View.GONE)
                binding.itemTypeCl.setVisibility(View.VISIBLE)
                // The icon follows the bean's own config, not the adapter type code; a config
                // outside 1 to 4 sets no image, so the view keeps whatever it showed before.
                if (typeBean.config == Config.CLEAN) {
                    binding.itemTypeIv.setImageResource(R.mipmap.ic_result_clean)
                } else if (typeBean.config == Config.SPEED) {
                    binding.itemTypeIv.setImageResource(R.mipmap.ic_result_speed)
                } else if (typeBean.config == Config.COLD) {
                    binding.itemTypeIv.setImageResource(R.mipmap.ic_result_cold)
                } else if (typeBean.config == Config.BATTERY) {
                    binding.itemTypeIv.setImageResource(R.mipmap.ic_result_battery)
                }
                binding.itemTypeTitle.setText(typeBean.title)
                binding.itemTypeContent.setText(typeBean.content)
                binding.itemTypeButton.setText(typeBean.button)
                // Each bind replaces the listener, so a click always acts on the bean currently
                // bound to this holder.
                binding.itemTypeButton.setOnClickListener(View.OnClickListener {
                    // For each feature, the matching preference flag chooses the path. When the
                    // flag is true, only AnimationActivity starts and this screen stays open; when
                    // it is false, OperateActivity starts and this screen finishes. For example,
                    // config 2 with getSPEED false starts OperateActivity with 2 and then closes
                    // the activity.
                    if (typeBean.config == Config.CLEAN) {
                        if (SharedPreferencesUtil.getCLEAN(context)) {
                            AnimationActivity.startAnimationActivity(
                                (context as AppCompatActivity),
                                typeBean.config
                            )
                        } else {
                            // Only the clean path also passes three cached values, read from
                            // preferences and converted to Double.
                            OperateActivity.startOperateActivityClean(
                                (context as AppCompatActivity),
                                typeBean.config,
                                SharedPreferencesUtil.getCACHE1(context).toDouble(),
                                SharedPreferencesUtil.getCACHE2(context).toDouble(),
                                SharedPreferencesUtil.getCACHE3(context).toDouble()
                            )
                            (context as AppCompatActivity).finish()
                        }
                    } else if (typeBean.config == Config.SPEED) {
                        if (SharedPreferencesUtil.getSPEED(context)) {
                            AnimationActivity.startAnimationActivity(
                                (context as AppCompatActivity),
                                typeBean.config
                            )
                        } else {
                            OperateActivity.startOperateActivity(
                                (context as AppCompatActivity),
                                typeBean.config
                            )
                            (context as AppCompatActivity).finish()
                        }
                    } else if (typeBean.config == Config.COLD) {
                        if (SharedPreferencesUtil.getCOLD(context)) {
                            AnimationActivity.startAnimationActivity(
                                (context as AppCompatActivity),
                                typeBean.config
                            )
                        } else {
                            OperateActivity.startOperateActivity(
                                (context as AppCompatActivity),
                                typeBean.config
                            )
                            (context as AppCompatActivity).finish()
                        }
                    } else if (typeBean.config == Config.BATTERY) {
                        if (SharedPreferencesUtil.getBATTERY(context)) {
                            AnimationActivity.startAnimationActivity(
                                (context as AppCompatActivity),
                                typeBean.config
                            )
                        } else {
                            OperateActivity.startOperateActivity(
                                (context as AppCompatActivity),
                                typeBean.config
                            )
                            (context as AppCompatActivity).finish()
                        }
                    }
                })
            }
        }

        /**
         * Hides the ad container and does nothing else.
         */
        fun showNativeAd(context: Context?, binding: ItemTypeBinding, type: Int) {
            binding.itemTypeAdLayout.setVisibility(View.GONE)
        }
    }
}
