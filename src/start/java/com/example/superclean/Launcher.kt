/*
 * Drives the app from its launch intent through up to three screens under Robolectric. It prints
 * the visible text of each screen and taps the sign button when one shows.
 */
package com.example.superclean

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start under Robolectric (README): opens the manifest's launcher activity as the
 * launcher does, signs the agreement when it is shown, follows each screen that opens next and
 * prints what each one shows. Not part of the test suite: `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // screens++ < 3 compares before incrementing, so the body runs for screens 0, 1 and 2 at
        // most. The loop stops earlier when no further activity starts.
        while (intent != null && screens++ < 3) {
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<Activity>, intent
            ).setup().get()
            show(activity)
            val sign = activity.findViewById<View>(R.id.btn_sign)
            if (sign != null && sign.isShown) {
                println("-> tapping \"${(sign as TextView).text}\"")
                sign.performClick()
            }
            intent = null
            // Polls up to 100 times. Each pass runs pending main-thread work, then takes the next
            // started activity or sleeps 100 ms. Work posted from other threads therefore has
            // about ten seconds to start the next screen.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                intent = shadowOf(app).nextStartedActivity ?: run { Thread.sleep(100); null }
                if (intent != null) break
            }
        }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        fun walk(v: View) {
            // isShown is false for a hidden view or one under a hidden ancestor, so a whole hidden
            // subtree is skipped at its top.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) println("  ${v.text}")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }
}
