/*
 * Shared helpers for the Robolectric tests. resetStatics runs first in each test: it clears the
 * app's static caches and redoes the app's start-up steps against that test's application. events
 * and waitFor let a test read the analytics events logged so far and wait for work that runs later
 * on the main looper. layOut gives a view a full-screen size, since no frame is ever drawn.
 */
package com.example.superclean

import android.view.View
import com.example.superclean.base.LifeHandler
import com.example.superclean.base.MyApplication
import com.example.superclean.notify.OutNotify
import com.example.superclean.utils.ManagerActivityUtils
import com.example.superclean.utils.SPUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The app's statics outlive Robolectric's per-test application, whose onCreate ran with the last
 * test's: each test starts them afresh and redoes the start steps that wrote through them.
 */
fun resetStatics() {
    SPUtils.sp = null
    SPUtils.spConfig = null
    OutNotify.notificationManager = null
    MyApplication.isOutNotifyIn = false
    LifeHandler.isAppInForeground = false
    ManagerActivityUtils.managerActivityUtils = null
    // Cleared so that events() and any log counts see only this test's lines.
    ShadowLog.clear()
    // The cast throws unless Robolectric built a MyApplication for this test.
    val app = RuntimeEnvironment.getApplication() as MyApplication
    app.initFirst()
    // Runs after the manager reference is cleared above, so the activity stack listens to this
    // test's application, not the last one.
    ManagerActivityUtils.get().registerActivityListener(app)
}

/** The analytics events logged so far, by name. */
fun events(): List<String> =
    ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(' ') }

/** Waits on the app's own real-time timers, running the main looper, until [done] or [ms] pass. */
fun waitFor(ms: Long, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        // A real sleep lets the app's wall-clock timers and background threads move on between
        // looper runs.
        Thread.sleep(50)
    }
    // One last check, so a condition that came true during the final sleep still counts as done.
    return done()
}

/** Lays a view out on a 1080x1920 screen, as a frame would (Robolectric doesn't draw). */
fun layOut(v: View) {
    // EXACTLY specs force the size, so match_parent and wrap_content children are measured against
    // a full screen.
    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    v.layout(0, 0, 1080, 1920)
}
