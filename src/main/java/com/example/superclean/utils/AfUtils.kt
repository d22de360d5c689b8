/*
 * Sends in-app events to the AppsFlyer SDK singleton; the overload without values passes an empty
 * map to the same call.
 */
package com.example.superclean.utils

import android.content.Context

import com.appsflyer.AppsFlyerLib

object AfUtils {

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>){
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }

    fun logEvent(context: Context, eventName: String){
        AppsFlyerLib.getInstance().logEvent(context, eventName, HashMap<String, Any>())
    }
}
