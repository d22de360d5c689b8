/*
 * Robolectric tests for the scan-cancel dialog, the star-rating dialog and the empty-row adapter.
 * Each test starts real activities through start, which records their controllers so tearDown can
 * close them. The tests then drive the screens with back presses and clicks. They check dialog
 * state, finishing, toasts and logged events.
 */
package com.example.superclean

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.activity.MainActivity
import com.example.superclean.activity.OperateActivity
import com.example.superclean.activity.AnimationActivity
import com.example.superclean.adapter.EmptyAdapter
import com.example.superclean.base.MyApplication
import com.example.superclean.dialog.DialogCancel
import com.example.superclean.dialog.DialogStar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The cancel and rating dialogs, and the empty-row adapter. */
@RunWith(RobolectricTestRunner::class)
class DialogTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller started in a test, so tearDown can close them even when an assertion failed
     * midway.
     */
    private val live = ArrayList<ActivityController<*>>()

    @Before fun setUp() = resetStatics()

    /**
     * Each step runs inside runCatching, so an activity that already finished, or a lifecycle call
     * that throws, does not stop the rest from closing.
     */
    @After fun tearDown() = live.forEach { runCatching { it.pause() }; runCatching { it.stop().destroy() } }

    /**
     * setClass fills in the component, so callers pass a bare Intent carrying only extras. setup()
     * takes the activity through create, start and resume.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).also { live += it }.setup().get()

    /**
     * Calls onKeyDown directly, so the screen's own back handling runs without the window's key
     * dispatch.
     */
    private fun back(a: Activity) = a.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun cancelDialogContinuesOrStopsTheScan() {
        val scan = start(OperateActivity::class.java, Intent().putExtra("type", 1)
            .putExtra("residual", 500.0).putExtra("ad", 500.0).putExtra("system", 500.0))
        // The first back opens DialogCancel, and its continue button hides it while the screen
        // keeps running. The second back shows the same dialog object again, which is why the
        // earlier reference is still checked.
        back(scan)
        val dialog = ShadowDialog.getLatestDialog() as DialogCancel
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialog_cancel_clean)!!.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(scan.isFinishing)
        back(scan)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialog_cancel_stop)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(scan.isFinishing)
        assertTrue("return_ad_req_junk_clean" in events())
    }

    @Test
    fun cancelLogsTheReturnEventOfEachTypeGroup() {
        val groups = mapOf("junk_clean" to listOf(1, 20004, 20006, 20007), "phone_boost" to listOf(2, 20001),
            "cpu_cooler" to listOf(3, 20003), "battery_daver" to listOf(4, 20002, 20005))
        for ((name, codes) in groups) for (code in codes) {
            // Only code 20002 runs with isOutNotifyIn set, and only then is
            // outer_interstitial_ad_req expected before the return event. For 20002 the list is
            // outer_interstitial_ad_req then return_ad_req_battery_daver; for 3 it is just
            // return_ad_req_cpu_cooler.
            MyApplication.isOutNotifyIn = code == 20002
            val screen = start(AnimationActivity::class.java, Intent().putExtra("type", code))
            // Clearing the log once the screen is up leaves only events caused by the back press
            // and the stop click.
            ShadowLog.clear()
            back(screen)
            (ShadowDialog.getLatestDialog() as DialogCancel).findViewById<View>(R.id.dialog_cancel_stop)!!.performClick()
            val returns = events().filter { it.startsWith("return_ad_req") || it == "outer_interstitial_ad_req" }
            assertEquals("$code", listOfNotNull("outer_interstitial_ad_req".takeIf { code == 20002 }, "return_ad_req_$name"), returns)
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * Lays the list out so its rows exist, then reads the resource ID each star image was created
     * from.
     */
    private fun stars(rv: RecyclerView): List<Int> {
        layOut(rv)
        return (0 until rv.childCount).map {
            shadowOf((rv.getChildAt(it).findViewById<ImageView>(R.id.item_star_iv))!!.drawable).createdFromResId
        }
    }

    private fun openRating(main: MainActivity): Pair<DialogStar, RecyclerView> {
        main.binding.tvMainStar.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogStar
        assertTrue(dialog.isShowing)
        return dialog to dialog.findViewById(R.id.dialog_star_recycleview)!!
    }

    @Test
    fun ratingDialogLightsStarsAndSubmits() {
        val main = start(MainActivity::class.java, Intent())
        val (dialog, rv) = openRating(main)
        assertTrue("rate_us" in events())
        val on = R.drawable.ic_star_on
        val off = R.drawable.ic_star_off
        assertEquals(List(5) { off }, stars(rv))
        // Tapping an unlit star lights it and every star before it, while tapping a lit one leaves
        // only the stars before it lit. Here index 2 gives three lit, then index 1, already lit,
        // leaves one.
        rv.getChildAt(2).performClick()
        assertEquals(listOf(on, on, on, off, off), stars(rv))
        rv.getChildAt(1).performClick()
        assertEquals(listOf(on, off, off, off, off), stars(rv))
        dialog.findViewById<TextView>(R.id.dialog_star_submit)!!.performClick()
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fiveStarsSubmitQuietlyAndCancelCloses() {
        val main = start(MainActivity::class.java, Intent())
        var (dialog, rv) = openRating(main)
        // Lays the rows out first so child 4 exists before it is clicked.
        stars(rv)
        rv.getChildAt(4).performClick()
        assertEquals(List(5) { R.drawable.ic_star_on }, stars(rv))
        rv.getChildAt(4).performClick()
        assertEquals(List(4) { R.drawable.ic_star_on } + R.drawable.ic_star_off, stars(rv))
        // Index 4 is unlit after the previous tap, so this lights all five again. Submitting five
        // stars closes the dialog with no toast, unlike the one-star case.
        rv.getChildAt(4).performClick()
        dialog.findViewById<TextView>(R.id.dialog_star_submit)!!.performClick()
        assertFalse(dialog.isShowing)
        assertNull(ShadowToast.getLatestToast())
        dialog = openRating(main).first
        dialog.findViewById<TextView>(R.id.dialog_star_cancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun emptyAdapterShowsOneRowPerEntry() {
        val rv = RecyclerView(app)
        rv.layoutManager = LinearLayoutManager(app)
        rv.adapter = EmptyAdapter(app, listOf("a", "b", "c"))
        layOut(rv)
        assertEquals(3, rv.childCount)
        // Every row shows the same fixed text whatever its entry, so the list's strings only set
        // the row count.
        assertTrue((0 until 3).all { rv.getChildAt(it).findViewById<TextView>(R.id.textView53)!!.text == "Nothing here" })
    }
}
