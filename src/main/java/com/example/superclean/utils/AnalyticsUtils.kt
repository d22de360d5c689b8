/*
 * Logs named events to Firebase Analytics through one instance, which is taken from
 * Firebase.analytics when the object is first used. Both overloads do nothing while
 * firebaseAnalytics is null.
 */
package com.example.superclean.utils

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsUtils {

    var firebaseAnalytics: FirebaseAnalytics? = null

    init {
        if(firebaseAnalytics == null){
            firebaseAnalytics = Firebase.analytics
        }
    }

    fun logEvent(eventName: String, bundle: Bundle){
        firebaseAnalytics?.let {
            it.logEvent(eventName, bundle)
        }
    }

    fun logEvent(eventName: String){
        firebaseAnalytics?.let {
            it.logEvent(eventName, Bundle())
        }
    }
}
