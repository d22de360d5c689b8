/*
 * Robolectric tests that drive the scan screen (OperateActivity), its result screen
 * (OperateResultActivity) and the animation screen (AnimationActivity) through every type code.
 * They check titles, counted values, the extras handed on and which screen is started next. start
 * builds each screen and records its controller in live, so nextStarted can pause the screen under
 * test and tearDown can close every screen. The screens run on real-time timers, so nextStarted
 * moves the main looper forward in step with the wall clock until a new intent appears.
 * compositions preloads the Lottie assets so assertSame can tell which animation was played.
 */
package com.example.superclean

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.example.superclean.activity.AnimationActivity
import com.example.superclean.activity.OperateActivity
import com.example.superclean.activity.OperateResultActivity
import com.example.superclean.activity.ResultActivity
import com.example.superclean.adapter.OperateAdapter
import com.example.superclean.bean.OperateBean
import com.example.superclean.databinding.ItemSoftmanagerBinding
import com.example.superclean.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The scan, its result and the animation, per type group (1-4 and 20001-20007). */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * A getter, so the application is fetched from RuntimeEnvironment on every use and is never
     * captured when the test instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by start, in order. nextStarted pauses the last entry, so the most
     * recently started screen is always the one under test.
     */
    private val live = ArrayList<ActivityController<*>>()

    @Before fun setUp() = resetStatics()

    /**
     * Each step is wrapped on its own because a controller may already be paused or finishing. A
     * failure in one step does not skip the destroy, and it does not skip the other controllers.
     */
    @After fun tearDown() = live.forEach { runCatching { it.pause() }; runCatching { it.stop().destroy() } }

    /**
     * Package names repeat across calls, so calls within one test add up to the largest n, not the
     * sum. For example, installApps(10) followed by installApps(12) leaves twelve packages, not
     * 22. The ApplicationInfo carries the package name as well, so listings built from it see the
     * name.
     */
    private fun installApps(n: Int) = (1..n).forEach {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.user.app$it"; versionName = "1.$it"
            applicationInfo = ApplicationInfo().apply { packageName = "com.user.app$it" }
        })
    }

    /**
     * The type always goes in as an Int. Setup runs the screen through create, start and resume
     * before it is returned, and its controller joins live so it is torn down after the test.
     */
    private fun <T : Activity> start(cls: Class<T>, type: Int, vararg extras: Pair<String, Any>): T {
        val i = Intent(app, cls).putExtra("type", type)
        // The type checks let smart casts choose the Double or Boolean overload of putExtra. Any
        // other value, such as "3", is sent as its string form.
        extras.forEach { (k, v) -> if (v is Double) i.putExtra(k, v) else if (v is Boolean) i.putExtra(k, v) else i.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(cls, i).also { live += it }.setup().get()
    }

    /**
     * Runs the main looper on a clock that keeps pace with the app's real-time timers until the
     * screen starts another; then pauses it (dropping its queued messages) and drains the rest.
     */
    private fun nextStarted(ms: Long, each: () -> Unit = {}): Intent {
        var next: Intent? = null
        // The deadline uses wall-clock time, not looper time, because the screens' timers follow
        // the real clock.
        val end = System.currentTimeMillis() + ms
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            // Runs after every 10 ms step, so a caller can sample text that changes while the
            // count runs.
            each()
            next = shadowOf(app).nextStartedActivity
            // The real sleep keeps the wall clock roughly in step with the 10 ms that the looper
            // has just advanced.
            Thread.sleep(10)
        }
        live.last().pause()
        // Emptying the queue means a later nextStartedActivity read sees only screens started
        // after this call.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Failing with the time span gives a clear message instead of a null intent further on.
        return next ?: throw AssertionError("nothing started in $ms ms")
    }

    /** Loaded ahead, so the screen's own load takes them from Lottie's cache: the same objects. */
    private fun compositions() = listOf("clean", "speed", "cold", "battery", "again")
        .associateWith { LottieCompositionFactory.fromAssetSync(app, "$it/data.json").value!! }

    /** Lottie hands even a cached composition over on a worker thread, then the main looper. */
    private fun played(anim: AnimationActivity) = anim.binding.lottieView.let { v -> waitFor(3000) { v.composition != null }; v.composition }

    /**
     * The toolbar's navigation icon is its ImageButton child. first throws if the toolbar has
     * none.
     */
    private fun navButton(tb: Toolbar) = (0 until tb.childCount).map { tb.getChildAt(it) }.first { it is ImageButton }

    @Test
    fun scanCountsEachTypeAndOpensResult() {
        installApps(3)
        // The three sizes add up to 100 + 200 + 200 = 500 MB, so the count must end on "500.00"
        // with unit "MB".
        val clean = start(OperateActivity::class.java, 1, "residual" to 100.0, "ad" to 200.0, "system" to 200.0)
        assertEquals("Junk Clean", clean.binding.include.toolbarTitle.text.toString())
        // Both the back key and the toolbar's navigation button must raise the leave dialog
        // instead of leaving. Each dialog is dismissed so the scan can carry on.
        clean.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(clean.dialog!!.isShowing)
        clean.dialog!!.dismiss()
        navButton(clean.binding.include.toolbar).performClick()
        assertTrue(clean.dialog!!.isShowing)
        clean.dialog!!.dismiss()
        val titles = HashSet<String>()
        var next = nextStarted(8000) { titles += clean.binding.tvOperateTitle.text.toString() }
        // More than three distinct titles seen during the wait shows that the value counts up over
        // time rather than jumping straight to its end.
        assertTrue(titles.size > 3)
        assertEquals("500.00", clean.binding.tvOperateTitle.text.toString())
        assertEquals("MB", clean.binding.tvOperateSub.text.toString())
        assertEquals(listOf("Residual Junk", "Ad Junk", "System Cache"), clean.list.map { it.title })
        assertEquals(OperateResultActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("type", 0))
        // The sizes reach the result screen unchanged, each as a Double extra, and the scan
        // finishes itself.
        assertEquals(listOf(100.0, 200.0, 200.0), listOf("residual", "ad", "system").map { next.getDoubleExtra(it, 0.0) })
        assertTrue(clean.isFinishing)

        // Type 2 (boost) ends with every row marked over. It hands its shown title on as the
        // "result" string, a whole number from 10 to 59.
        val boost = start(OperateActivity::class.java, 2)
        next = nextStarted(8000)
        assertEquals("Phone Boost", boost.binding.include.toolbarTitle.text.toString())
        assertEquals(listOf("System Apps", "Third-party Apps"), boost.list.map { it.title })
        assertTrue(boost.list.all { it.isOver })
        assertEquals(boost.binding.tvOperateTitle.text.toString(), next.getStringExtra("result"))
        assertTrue(next.getStringExtra("result")!!.toInt() in 10..59)
        assertEquals(2, next.getIntExtra("type", 0))

        // Type 3 (cooler) shows a temperature in ℃ between 33 and 38 and passes exactly that text
        // on as "result".
        val cool = start(OperateActivity::class.java, 3)
        next = nextStarted(8000)
        assertEquals("Phone Cooler", cool.binding.include.toolbarTitle.text.toString())
        assertEquals("℃", cool.binding.tvOperateSub.text.toString())
        assertEquals(cool.binding.tvOperateTitle.text.toString(), next.getStringExtra("result"))
        assertTrue(next.getStringExtra("result")!!.toDouble() in 33.0..38.0)
        assertEquals(3, next.getIntExtra("type", 0))

        // Type 4 (battery) shows package names in tvOperateName while it counts. The result is the
        // number of the three installed user apps, "3".
        val battery = start(OperateActivity::class.java, 4)
        val names = HashSet<String>()
        next = nextStarted(8000) { names += battery.binding.tvOperateName.text.toString() }
        assertEquals("Power Saving", battery.binding.include.toolbarTitle.text.toString())
        assertEquals(View.VISIBLE, battery.binding.tvOperateName.visibility)
        assertTrue(names.any { it.startsWith("com.user.app") })
        assertEquals("3", next.getStringExtra("result"))
        assertEquals(4, next.getIntExtra("type", 0))
    }

    @Test
    fun scanGoesOnAfterPauseAndSurvivesBusyMainThread() {
        // Warmed up by a scan with no apps to count, which ends at its first tick.
        start(OperateActivity::class.java, 4)
        nextStarted(8000)
        // A scan sent to the background goes on when it comes back.
        start(OperateActivity::class.java, 3)
        // While paused, 300 ms of real time plus 2 s of looper time must start nothing. After
        // resume, the same scan still reaches its result screen.
        live.last().pause()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        live.last().resume()
        assertEquals(OperateResultActivity::class.java.name, nextStarted(8000).component!!.className)
        // The main thread handles the boost ticks only after the count has passed the second row's window.
        val boost = start(OperateActivity::class.java, 2)
        // Sleeping 3.5 s without idling lets the real clock run ahead while ticks queue up. A
        // single 2 s idle then handles the whole backlog at once.
        Thread.sleep(3500)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Reads intents until none remain. Exactly one result screen shows that the queued ticks
        // do not start it twice, and its result still matches the title shown.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(OperateResultActivity::class.java.name), started.map { it.component!!.className })
        assertEquals(boost.binding.tvOperateTitle.text.toString(), started[0].getStringExtra("result"))
        assertTrue(boost.list.all { it.isOver })
    }

    @Test
    fun scanRowsRebindToTheirOwnRow() {
        // Row "a" is finished (true) and row "b" is not. Both adapter modes, clean and not clean,
        // must behave the same way.
        val rows = arrayListOf(OperateBean(R.mipmap.ic_clean_1, "a", true, 0.0), OperateBean(R.mipmap.ic_clean_2, "b", false, 0.0))
        val rv = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        for (clean in listOf(true, false)) {
            val adapter = OperateAdapter(app, rows, clean)
            val (h0, h1) = List(2) { adapter.onCreateViewHolder(rv, 0) }
            adapter.onBindViewHolder(h0, 0)
            adapter.onBindViewHolder(h1, 1)
            // Recycled the other way round, as a scroll does: the finished row's holder now shows an unfinished one.
            adapter.onBindViewHolder(h0, 1)
            adapter.onBindViewHolder(h1, 0)
            // itemList keeps the view of the latest bind for each position. Here position 0 now
            // holds h1's view and position 1 holds h0's view.
            assertEquals(listOf(h1.itemView, h0.itemView), adapter.itemList)
            val gif = h0.binding.itemOperateGif
            assertEquals(View.VISIBLE, gif.visibility)
            // h0 previously showed the finished row, so its visible loading image proves that
            // binding resets state rather than keeping the old row's look.
            assertEquals(R.mipmap.ic_operate_loading, shadowOf(gif.drawable).createdFromResId)
        }
    }

    @Test
    fun scanTypeGroupsFromNotificationJump() {
        val groups = mapOf(20004 to "Junk Clean", 20001 to "Phone Boost", 20002 to "Power Saving", 20003 to "Phone Cooler",
            20005 to "Power Saving", 20006 to "Junk Clean", 20007 to "Junk Clean")
        val clean = listOf(20004, 20006, 20007)
        for ((code, title) in groups) {
            // Only the clean codes carry sizes. The other codes get just the isNotice flag.
            val extras = if (code in clean) arrayOf<Pair<String, Any>>("isNotice" to true, "residual" to 10.0, "ad" to 5.0, "system" to 20.0)
            else arrayOf<Pair<String, Any>>("isNotice" to true)
            val scan = start(OperateActivity::class.java, code, *extras)
            assertEquals(title, scan.binding.include.toolbarTitle.text.toString())
            val next = nextStarted(8000)
            assertEquals(OperateResultActivity::class.java.name, next.component!!.className)
            // The clean codes 20004, 20006 and 20007 reach the result screen as type 1. Every
            // other code is handed on unchanged.
            assertEquals(if (code in clean) 1 else code, next.getIntExtra("type", 0))
        }
        // Once its feature is done, the jump hands over to that feature's animation and starts no count.
        val done = listOf(SharedPreferencesUtil::setCLEAN, SharedPreferencesUtil::setSPEED, SharedPreferencesUtil::setCOLD, SharedPreferencesUtil::setBATTERY)
        for ((code, type) in mapOf(20004 to 1, 20006 to 1, 20007 to 1, 20001 to 2, 20003 to 3, 20002 to 4, 20005 to 4)) {
            // The setters are listed in type order (clean, speed, cold, battery), so index i ==
            // type - 1 marks only this code's feature as done.
            done.forEachIndexed { i, set -> set(app, i == type - 1) }
            val scan = start(OperateActivity::class.java, code, "isNotice" to true)
            // The animation is started during setup itself, so no looper time is needed before
            // reading it.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(AnimationActivity::class.java.name, next.component!!.className)
            assertEquals("$code", type, next.getIntExtra("type", 0))
            assertTrue(scan.isFinishing)
            // A null timer shows that the count was never started before the screen finished.
            assertEquals(null, scan.timer)
        }
    }

    @Test
    fun scanCountCapsUserApps() {
        // Installs add up across rounds, giving 10, then 12, then 40 packages. Ten apps count as
        // exactly 10, twelve may count as 10 or 11, and forty count as 35.
        for ((apps, expect) in listOf(10 to 10..10, 12 to 10..11, 40 to 35..35)) {
            installApps(apps)
            start(OperateActivity::class.java, 4)
            val next = nextStarted(8000)
            assertTrue("$apps", next.getStringExtra("result")!!.toInt() in expect)
        }
    }

    @Test
    fun resultShowsSizesAndAppTicks() {
        val clean = start(OperateResultActivity::class.java, 1, "residual" to 800.0, "ad" to 400.0, "system" to 336.0)
        // The sizes total 800 + 400 + 336 = 1536 MB, which is 1536 / 1024 = 1.50 GB. The sizes
        // list keeps each value and the app list stays hidden for cleaning.
        assertEquals("1.50", clean.binding.tvOperateResultTitle.text.toString())
        assertEquals("GB", clean.binding.tvOperateResultSub.text.toString())
        assertEquals(listOf(800.0, 400.0, 336.0), clean.list.map { it.size })
        assertEquals(View.GONE, clean.binding.llOperateResultApps.visibility)
        clean.binding.btnOperate.performClick()
        // The button stores the shown title as SIZE, then starts the animation for the same type.
        assertEquals("1.50", SharedPreferencesUtil.getSIZE(app))
        var next = shadowOf(app).nextStartedActivity
        assertEquals(AnimationActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("type", 0))

        installApps(3)
        val battery = start(OperateResultActivity::class.java, 4, "result" to "3")
        val b = battery.binding
        // Every listed app starts checked, so the header reads checked/listed and the title shows
        // the checked count.
        assertEquals("3/3", b.tvOperateResultCb.text.toString())
        assertEquals("3", b.tvOperateResultTitle.text.toString())
        // Lays out the list before its child rows are read.
        layOut(b.recycleviewOperateResult)
        val rows = (0 until 3).map { ItemSoftmanagerBinding.bind(b.recycleviewOperateResult.getChildAt(it)) }
        assertEquals((1..3).map { "com.user.app$it" }.toSet(), rows.map { it.itemSoftmanagerName.text.toString() }.toSet())
        // The header click unchecks all rows, giving "0/3" and a title of "0". Clicking it again
        // rechecks all of them.
        b.tvOperateResultCb.performClick()
        assertEquals("0/3", b.tvOperateResultCb.text.toString())
        assertEquals("0", b.tvOperateResultTitle.text.toString())
        layOut(b.recycleviewOperateResult)
        assertTrue((0 until 3).none { ItemSoftmanagerBinding.bind(b.recycleviewOperateResult.getChildAt(it)).itemSoftmanagerCb.isChecked })
        b.tvOperateResultCb.performClick()
        // Clicking the first row unchecks it, so three checked rows become two, and "2" is what
        // gets stored as SIZE.
        rows[0].root.performClick()
        layOut(b.recycleviewOperateResult)
        assertEquals("2/3", b.tvOperateResultCb.text.toString())
        assertEquals("2", b.tvOperateResultTitle.text.toString())
        assertFalse(ItemSoftmanagerBinding.bind(b.recycleviewOperateResult.getChildAt(0)).itemSoftmanagerCb.isChecked)
        b.btnOperate.performClick()
        assertEquals("2", SharedPreferencesUtil.getSIZE(app))
        next = shadowOf(app).nextStartedActivity
        assertEquals(AnimationActivity::class.java.name, next.component!!.className)
        assertEquals(4, next.getIntExtra("type", 0))
    }

    @Test
    fun resultListCapsUserApps() {
        // The list size follows the installed apps and not the "30" passed in: five apps list 5,
        // twelve list 10 or 11, forty list 35. Every listed app is checked, so the header reads
        // n/n.
        for ((apps, expect) in listOf(5 to 5..5, 12 to 10..11, 40 to 35..35)) {
            installApps(apps)
            val cb = start(OperateResultActivity::class.java, 2, "result" to "30").binding.tvOperateResultCb.text.toString()
            val n = cb.substringBefore('/').toInt()
            assertTrue(cb, n in expect && cb == "$n/$n")
        }
        // Battery lists only as many apps as the scan counted.
        val cb = start(OperateResultActivity::class.java, 20005, "result" to "2").binding
        assertEquals("2/2", cb.tvOperateResultCb.text.toString())
    }

    @Test
    fun animationPlaysThenOpensResult() {
        val comp = compositions()
        // Type 1 loads its images from the clean folder and plays the preloaded clean composition.
        val anim = start(AnimationActivity::class.java, 1)
        assertEquals("clean/images/", anim.binding.lottieView.imageAssetsFolder)
        assertSame(comp["clean"], played(anim))
        assertTrue("function_ad_req_junk_clean" in events())
        // On the first run, back raises the leave dialog and the screen stays open.
        anim.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(anim.dialog!!.isShowing)
        assertFalse(anim.isFinishing)
        anim.dialog!!.dismiss()
        val started = System.currentTimeMillis()
        val next = nextStarted(12000)
        // The result screen opens only after more than 7 s of real time, and then the animation
        // finishes.
        assertTrue(System.currentTimeMillis() - started > 7000)
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("type", 0))
        assertTrue(anim.isFinishing)
    }

    @Test
    fun animationTypeGroupsAndRepeatRun() {
        // One group of type codes that share an asset folder, a title, an ad-request event name
        // and a done-flag setter.
        class Group(val codes: List<Int>, val asset: String, val title: String, val event: String, val done: (android.content.Context, Boolean) -> Unit)
        val groups = listOf(Group(listOf(1, 20004, 20006, 20007), "clean", "Junk Clean", "junk_clean", SharedPreferencesUtil::setCLEAN),
            Group(listOf(2, 20001), "speed", "Phone Boost", "phone_boost", SharedPreferencesUtil::setSPEED),
            Group(listOf(3, 20003), "cold", "Phone Cooler", "cpu_cooler", SharedPreferencesUtil::setCOLD),
            Group(listOf(4, 20002, 20005), "battery", "Power Saving", "battery_daver", SharedPreferencesUtil::setBATTERY))
        val comp = compositions()
        for (g in groups) for (code in g.codes) {
            /**
             * Clearing the log limits events() to this run, so exactly one ad request per code can
             * be checked.
             */
            ShadowLog.clear()
            val anim = start(AnimationActivity::class.java, code)
            assertEquals(g.title, anim.binding.include.toolbarTitle.text.toString())
            assertEquals("$code", "${g.asset}/images/", anim.binding.lottieView.imageAssetsFolder)
            assertSame(comp[g.asset], played(anim))
            assertEquals(listOf("function_ad_req_${g.event}"), events().filter { it.startsWith("function_ad_req") })
            /**
             * On a first run the navigation button also raises the leave dialog.
             */
            navButton(anim.binding.include.toolbar).performClick()
            assertTrue(anim.dialog!!.isShowing)
        }
        // A repeat run plays the short animation, requests no ad, and back simply leaves.
        ShadowLog.clear()
        for (g in groups) {
            // Marks only the current group as done, so the screen treats it as a repeat run.
            groups.forEach { it.done(app, it === g) }
            val anim = start(AnimationActivity::class.java, g.codes.last())
            assertSame(comp["again"], played(anim))
            anim.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            assertTrue(anim.isFinishing)
            // The dialog object exists, so dialog!! holds, but it is never shown before the screen
            // finishes.
            assertFalse(anim.dialog!!.isShowing)
        }
        // The log was cleared before the repeat loop, so this covers all four repeat runs.
        assertTrue(events().none { it.startsWith("function_ad_req") })
    }
}
