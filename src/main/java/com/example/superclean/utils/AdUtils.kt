/*
 * Decides whether ads are turned off, based on a remote flag and the app's install source.
 */
package com.example.superclean.utils

import android.content.Context

object AdUtils {

    const val gpStr = "com.android.vending"
    fun checkInstaller(context: Context): String {
        val packageName = context.packageName
        val installerPackageName: String? = context.getPackageManager().getInstallerPackageName(packageName)
        return if (installerPackageName == null) "null" else installerPackageName
    }

    fun isCloseAd(context: Context): Boolean{
        // Ads are off only when google_play_ad is 0 and the installer is not the Play Store
        // package, which includes the "null" case.
        return RemoteConfig.getRemoteConfig().google_play_ad == 0 && gpStr != checkInstaller(context)
    }
}
