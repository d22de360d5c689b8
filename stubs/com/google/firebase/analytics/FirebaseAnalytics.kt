// Stand-in for Firebase Analytics' FirebaseAnalytics: it sends nothing and only writes each event
// to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    /** Logs e.g. "home_page Bundle[{}]" under the tag FirebaseAnalytics. */
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "$name $params")
    }
}
