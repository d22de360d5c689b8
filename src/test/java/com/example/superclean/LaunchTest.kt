/*
 * Checks the first launch: the package's launcher intent opens WelcomeActivity with its sign
 * button shown, and clicking the button leads to MainActivity after a wait.
 */
package com.example.superclean

import android.content.Intent
import com.example.superclean.activity.MainActivity
import com.example.superclean.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before fun setUp() = resetStatics()

    @Test
    fun launcherIntentSignsAndOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        // The intent is read from the package manager, so the manifest's launcher entry is
        // exercised as well.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        assertTrue(welcome.binding.btnSign.isShown)
        welcome.binding.btnSign.performClick()
        var next: Intent? = null
        // The next activity is started only after a delay, so the queue is checked repeatedly
        // until an intent appears.
        assertTrue(waitFor(10000) { next = shadowOf(app).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
