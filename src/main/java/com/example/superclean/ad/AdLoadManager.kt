/*
 * Reports ad revenue to analytics and keeps a running revenue total in shared preferences.
 * calculateEcpm turns one eCPM into revenue and reports it at once. It then adds that revenue to
 * the stored "adValue" total. When the total reaches defaultAdValue, it reports the total and
 * resets it to zero. logEveryDayFirstAdShowLocation reports an ad location only while a stored
 * flag is unset.
 */
package com.example.superclean.ad

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.example.superclean.utils.AfUtils
import com.example.superclean.utils.AnalyticsUtils
import com.example.superclean.utils.SPUtils
import java.util.HashMap

/**
     * 广告加载管理类
 */
object AdLoadManager {

    /**
     * Threshold at which the accumulated total is reported and cleared, in the same USD units as
     * the per-impression revenue.
     */
    const val defaultAdValue =0.01

    fun log(content:String){
        Log.d("AdLoadManager",content)
    }

    /**
     *
     * 计算ecpm时来记录阈值
     */
    fun calculateEcpm(context:Context?,currentEcpm:Double){
        // eCPM is revenue per thousand impressions, so dividing by 1000 gives one impression's
        // revenue; an eCPM of 5.0 gives 0.005.
        var ecpmTemp = currentEcpm / 1000

        //af统计--- 自定义广告收益事件事件
        val bundle = Bundle()
        bundle.putDouble("value", ecpmTemp)
        bundle.putString("currency", "USD")
        AnalyticsUtils.logEvent("Total_Ads_Revenue", bundle)

        val afRevenueMap2 = HashMap<String, Any>()
        afRevenueMap2["af_revenue"] = ecpmTemp
        afRevenueMap2["af_currency"] = "USD"
        // The AppsFlyer-style events are sent only when a context is given, but the analytics
        // event above is always sent.
        context?.let { AfUtils.logEvent(it, "Total_Ads_Revenue", afRevenueMap2) }
        Log.d("TAG1", "calculateEcpm: Total_Ads_Revenue事件上报")

        //记录用户自增广告总收入
        var mGlMax = SPUtils.getFloat(context,"adValue",0f).toDouble()
        // With 0.006 stored and 0.005 added, the sum 0.011 meets the 0.01 threshold, so it is
        // reported and 0.0 is saved; a smaller sum is saved as the new total.
        mGlMax+=ecpmTemp
        //检查数值是否超过阈值 超过了就上报并重新累加
        if (mGlMax >= defaultAdValue) {
            // 累计收益达到阈值后上报
            val bundle2 = Bundle()
            bundle2.putDouble("value", mGlMax)
            bundle2.putString("currency", "USD")

            AnalyticsUtils.logEvent("Total_Ads_Revenue_001", bundle2)
            //上报给af purchase事件
            val afRevenueMap = HashMap<String, Any>()
            afRevenueMap["af_revenue"] = mGlMax
            afRevenueMap["af_currency"] = "USD"
            context?.let {
                AfUtils.logEvent(it, "Total_Ads_Revenue_001", afRevenueMap)
                AfUtils.logEvent(it, "af_purchase", afRevenueMap)
            }

            mGlMax = 0.0
            Log.d("TAG1", "calculateEcpm: Total_Ads_Revenue_001事件上报")
        }

        //更新记录广告收益
        val adValue = mGlMax.toFloat()
        SPUtils.putFloat(context, "adValue", adValue)
        Log.d("TAG1", "calculateEcpm: $adValue")
    }


    /**
     * 记录每一天的第一次展示广告的位置
     */
    fun logEveryDayFirstAdShowLocation(context:Context?, location:String?) {
        // Nothing in this object sets the flag back to false, so only the first call reports until
        // the flag is cleared.
        val haveRecorded = SPUtils.getBoolean(context, "haveEveryDayFirstLog", false)
        if (!haveRecorded) {
            val bundle = Bundle()
            bundle.putString("value", location)
            AnalyticsUtils.logEvent("first_ad", bundle)
            //标记已记录标志位
            SPUtils.putBoolean(context, "haveEveryDayFirstLog", true)
            Log.d("TAG1", "logEveryDayFirstAdShowLocation: 今天已经上报$bundle")
        }
    }

}
