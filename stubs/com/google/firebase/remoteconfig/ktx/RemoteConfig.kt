// Stand-in for Firebase Remote Config's Kotlin extensions: Firebase.remoteConfig and
// remoteConfigSettings { }.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

private val instance = FirebaseRemoteConfig()

/** The one process-wide instance. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = instance

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.() -> Unit) =
    FirebaseRemoteConfigSettings().apply(init)
