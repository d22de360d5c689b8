// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no config server: it serves
// the defaults read from an XML resource, which fetchAndActivate makes the active values.
package com.google.firebase.remoteconfig

import com.example.superclean.base.MyApplication
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig {
    private val defaults = HashMap<String, String>()

    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** Accepted and unused: nothing is fetched. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {}

    /**
     * Reads <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap> from the xml
     * resource id, through the application's resources.
     */
    @Synchronized
    fun setDefaultsAsync(id: Int) {
        val p = MyApplication.instance().resources.getXml(id)
        var key: String? = null
        try {
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if (p.eventType != XmlPullParser.START_TAG) continue
                when (p.name) {
                    "key" -> key = p.nextText()
                    "value" -> key?.let { defaults[it] = p.nextText() }
                }
            }
        } finally {
            p.close()
        }
    }

    /** Activates what is held, the defaults, as a fetch finds nothing newer. */
    @Synchronized
    fun fetchAndActivate() {
        // Until this runs, getString finds none of the defaults and gives "" for them, unlike the
        // real FirebaseRemoteConfig, which falls back to the in-app defaults before any
        // activation.
        active = HashMap(defaults)
    }

    /** The active value, or "" when the key has none. */
    fun getString(key: String): String = active[key] ?: ""
}
