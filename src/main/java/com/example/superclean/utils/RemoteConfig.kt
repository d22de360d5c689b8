/*
 * Holds Firebase Remote Config as a process-wide singleton: init configures it once,
 * updateRemoteConfig parses the "Cleanmaster_Config" JSON string into a cached RemoteBean, and the
 * getters expose that bean or the raw string.
 */
package com.example.superclean.utils

import android.util.Log
import com.example.superclean.R
import com.example.superclean.bean.RemoteBean
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfig {
    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null
    @JvmField
    var mRemoteBean: RemoteBean? = null

    fun init() {
        // The null check makes repeated init calls do nothing.
        if(remoteConfig == null) {
            remoteConfig = Firebase.remoteConfig;
            val configSettings = remoteConfigSettings {
                // 720 seconds means at most one server fetch per 12 minutes; calls in between use
                // cached values.
                minimumFetchIntervalInSeconds = 720
            }
            remoteConfig?.setConfigSettingsAsync(configSettings)
            remoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
            remoteConfig?.fetchAndActivate()
        }
    }


    fun updateRemoteConfig(){
        remoteConfig?.fetchAndActivate()
        // When the string is empty, mRemoteBean keeps its previous value.
        if(remoteConfig?.getString("Cleanmaster_Config").toString().length > 0) {
            mRemoteBean = GsonUtils.fromJson(remoteConfig?.getString("Cleanmaster_Config").toString(), RemoteBean::class.java)
        }
    }

    fun getRemoteConfig() : RemoteBean{
        Log.d("Remote", "getRemoteConfig: " + mRemoteBean)
        // Throws NullPointerException until updateRemoteConfig has parsed a bean.
        return mRemoteBean!!
    }

    fun getDynamicConfig(): String{
        var strJson = remoteConfig?.getString("Cleanmaster_Config").toString()
        Log.d("RemoteConfig", "getDynamicConfig: " + strJson)
        return strJson
    }
}
