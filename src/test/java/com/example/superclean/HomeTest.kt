/*
 * Robolectric tests for the home screen, MainActivity. Each test builds the screen through home(),
 * which records the controller so tearDown can destroy it. The tests then drive the main looper by
 * hand to fire the screen's delayed and timed work. They check the storage, RAM and temperature
 * figures against shadowed system values, the junk count-up and its MB/GB switch, and which
 * activity and extras each feature entry starts, depending on the stored done flags. They also
 * cover the periodic tick that clears those flags, and how a notify_type extra, arriving through
 * WelcomeActivity or a new intent, becomes an OperateActivity start. Started intents come one at a
 * time from the shadow application's queue, so each click is followed by exactly one next().
 */
package com.example.superclean

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.core.view.GravityCompat
import com.example.superclean.activity.AnimationActivity
import com.example.superclean.activity.MainActivity
import com.example.superclean.activity.OperateActivity
import com.example.superclean.activity.WebViewActivity
import com.example.superclean.activity.WelcomeActivity
import com.example.superclean.dialog.DialogStar
import com.example.superclean.service.MyService
import com.example.superclean.utils.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowStatFs
import java.text.DecimalFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by home() or added by hand, kept so that tearDown can destroy those
     * still alive.
     */
    private val started = ArrayList<ActivityController<MainActivity>>()

    /**
     * resetStatics is called before any activity is built, in every test class here.
     */
    @Before fun setUp() = resetStatics()

    /** Destroying stops the home's real-time timers so they cannot reach a later test. */
    @After fun tearDown() = started.forEach { if (!it.get().isDestroyed) it.destroy() }

    /**
     * Drives MainActivity through create, start and resume with setup(), records the controller
     * and returns the activity. The default intent has no extras, so no notify_type jump runs.
     */
    private fun home(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get()

    /**
     * Pops the oldest activity intent the application started that has not yet been handed out, or
     * null when none is queued.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The junk figure as shown: number and unit joined by a space, e.g. 512.00 MB.
     */
    private fun title(a: MainActivity) = a.binding.tvMainTitle.text.toString() + " " + a.binding.tvMainSub.text

    @Test
    fun homeShowsStorageRamTemperatureCountUpAndDrawer() {
        // 750 000 of 1 000 000 blocks of 4096 bytes in use; 3 GB of 8 GB RAM in use.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 250_000, 250_000)
        // Used RAM is 8e9 - 5e9 = 3e9 bytes, shown as 3.00 GB; 3 / 8 = 37.5 % shows as 37,
        // truncated.
        val mem = ActivityManager.MemoryInfo().apply { totalMem = 8_000_000_000; availMem = 5_000_000_000 }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(mem)

        val a = home()
        val b = a.binding
        // 750 000 used blocks x 4096 = 3 072 000 000 bytes, shown as 3.07 GB; 750 000 / 1 000 000
        // gives 75%.
        assertEquals("3.07 GB 75%", "${b.tvMainStorage.text} ${b.textView16.text} ${b.tvMainStoragePer.text}")
        assertEquals("3.00 GB 37%", "${b.tvMainRam.text} ${b.textView6.text} ${b.tvMainRawPer.text}")
        assertEquals("RAM: 37%", b.tvMainSpeedContent.text.toString())
        // The RAM percent is also stored, as the text 37.
        assertEquals("37", SharedPreferencesUtil.getRAM(app))
        // Opening the home starts MyService.
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The temperature shows 3 s after the battery broadcast, not before.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 315))
        // Delivers the broadcast; the 3 s delay counts from here, so 2900 ms later the text is
        // still empty.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals("", b.tvMainColdContent.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The extra 315 shows as 31, with the last digit dropped, and the same value is stored.
        assertEquals("Temperature：31℃", b.tvMainColdContent.text.toString())
        assertEquals("31", SharedPreferencesUtil.getTEM(app))

        // The junk figure counts up to the stored three caches' sum and stops there.
        val sum = listOf(SharedPreferencesUtil.getCACHE1(app), SharedPreferencesUtil.getCACHE2(app),
            SharedPreferencesUtil.getCACHE3(app)).sumOf { it.toDouble() }
        // a.size holds the total from the start, before the count-up reaches it.
        assertEquals(sum, a.size, 1e-9)
        val df = DecimalFormat("0.00")
        val mb = df.format(sum) + " MB"
        val gb = df.format(sum / 1024) + " GB"
        // The unit follows the last count, which may pass 1024 for a total just under it.
        val ends = if (sum > 1024) setOf(gb) else if (sum > 1024 - 12.34) setOf(mb, gb) else setOf(mb)
        // The count-up runs on a real-time timer, so this waits on the wall clock rather than only
        // advancing the looper.
        assertTrue(waitFor(15000) { title(a) in ends })
        // A pause and another idle let any tick still pending run, which shows the figure stays at
        // its end value.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(title(a), title(a) in ends)

        // Drawer: the menu opens it; privacy and agreement open the web page; rate us the dialog.
        b.ivMainMenu.performClick()
        // Robolectric does not draw: run the drawer's slide frames by hand.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); b.drawerlayout.computeScroll() }
        // After the frames have run, the start-side drawer reports open.
        assertTrue(b.drawerlayout.isDrawerOpen(GravityCompat.START))
        b.tvMainPrivacy.performClick()
        var web = next()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The privacy link's URL contains appPolicy, and the agreement link's URL contains
        // agreement.
        assertTrue(web.getStringExtra("url")!!.contains("appPolicy"))
        b.tvMainAgreement.performClick()
        web = next()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.contains("agreement"))
        b.tvMainStar.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogStar && dialog.isShowing)
        // The rate-us click also logs its event.
        assertTrue("rate_us" in events())
    }

    /** The count-up's unit switch (strictly above 1024 MB) and its end on the total. */
    @Test
    fun countUpSwitchesToGbAbove1024AndEndsOnTotal() {
        val a = home()
        // Cancelling the count-up's timer leaves the handler driven only by tick, so each shown
        // figure comes from exactly the values set.
        a.timer!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // Sets the current count and the total, posts message 0 to the home's handler, runs it and
        // returns the shown figure.
        fun tick(count: Double, total: Double): String {
            a.sec_double = count; a.size = total
            a.handler.sendEmptyMessage(0)
            shadowOf(Looper.getMainLooper()).idle()
            return title(a)
        }
        assertEquals("512.00 MB", tick(512.0, 2000.0))
        // Exactly 1024 stays in MB; 1536 is above it and shows 1536 / 1024 = 1.50 GB.
        assertEquals("1024.00 MB", tick(1024.0, 2000.0))
        assertEquals("1.50 GB", tick(1536.0, 2000.0))
        // The last tick overshoots: the total itself is shown, not the count.
        assertEquals("1.95 GB", tick(2005.0, 2000.0))
        // An overshoot below the GB limit shows the total, 600, in MB.
        assertEquals("600.00 MB", tick(610.0, 600.0))
    }

    @Test
    fun featureEntriesOpenTheScanWithTheirType() {
        val a = home()
        // With no done flags, the clean button starts the scan with type 1 and the three cache
        // sizes the home holds.
        a.binding.btnMainClean.performClick()
        val clean = next()
        assertEquals(OperateActivity::class.java.name, clean.component!!.className)
        assertEquals(1, clean.getIntExtra("type", -1))
        assertEquals(a.residualCache, clean.getDoubleExtra("residual", -1.0), 0.0)
        assertEquals(a.adCache, clean.getDoubleExtra("ad", -1.0), 0.0)
        assertEquals(a.systemCache, clean.getDoubleExtra("system", -1.0), 0.0)
        // adCache is read from the second stored cache.
        assertEquals(SharedPreferencesUtil.getCACHE2(app).toDouble(), a.adCache, 0.0)
        // The speed, cooler and battery cards map to types 2, 3 and 4.
        for ((view, type) in listOf(a.binding.clMainSpeed to 2, a.binding.clMainCold to 3, a.binding.clMainBattery to 4)) {
            view.performClick()
            val i = next()
            assertEquals(OperateActivity::class.java.name, i.component!!.className)
            assertEquals(type, i.getIntExtra("type", -1))
        }
        // Each entry logs its own event name.
        assertTrue(events().containsAll(listOf("junk_clean", "phone_boost", "cpu_cooler", "battery_daver")))
    }

    /** Done features replay the animation; the operater_switch tick (60 s in the defaults) clears all four. */
    @Test
    fun doneFlagsOpenAnimationUntilTheSwitchTickClearsThem() {
        // All four done flags are set before the home opens, so it shows the finished state from
        // the start.
        for (set in listOf(SharedPreferencesUtil::setCLEAN, SharedPreferencesUtil::setSPEED,
                SharedPreferencesUtil::setCOLD, SharedPreferencesUtil::setBATTERY)) set(app, true)
        val a = home()
        val b = a.binding
        assertEquals("Your phone is clean", b.tvMainClean.text.toString())
        assertEquals("IMPROVE", b.btnMainClean.text.toString())
        // No count-up timer is started while clean is done.
        assertNull(a.timer)
        // Every entry, including the clean button, replays AnimationActivity with its type instead
        // of starting a scan.
        for ((view, type) in listOf(b.btnMainClean to 1, b.clMainSpeed to 2, b.clMainCold to 3, b.clMainBattery to 4)) {
            view.performClick()
            val i = next()
            assertEquals(AnimationActivity::class.java.name, i.component!!.className)
            assertEquals(type, i.getIntExtra("type", -1))
        }
        // Starting the animation leaves the home open.
        assertFalse(a.isFinishing)

        // a.max is the tick length in seconds. Moving a.sec to two short of it makes the tick land
        // about two real seconds later.
        assertEquals(60, a.max)
        a.sec = a.max - 2
        // One second on, the counter has advanced, but the flags are still set.
        assertTrue(waitFor(1500) { a.sec == a.max - 1 })
        assertTrue(SharedPreferencesUtil.getCLEAN(app))
        // The next second reaches max: all four flags clear and the counter restarts below max.
        assertTrue(waitFor(2500) { !SharedPreferencesUtil.getCLEAN(app) })
        assertTrue(a.sec < a.max)
        assertFalse(SharedPreferencesUtil.getSPEED(app) || SharedPreferencesUtil.getCOLD(app) || SharedPreferencesUtil.getBATTERY(app))
        // Clean was done, so the count-up restarts with fresh stored values.
        assertTrue(b.llMainTitle.isShown)
        assertEquals("Clean", b.btnMainClean.text.toString())
        // A new timer now exists.
        assertNotEquals(null, a.timer)
        // residualCache is reread from the first stored cache.
        assertEquals(SharedPreferencesUtil.getCACHE1(app).toDouble(), a.residualCache, 0.0)
        // The clean card now starts a scan that carries the reread value.
        b.clMainClean.performClick()
        val clean = next()
        assertEquals(OperateActivity::class.java.name, clean.component!!.className)
        assertEquals(a.residualCache, clean.getDoubleExtra("residual", -1.0), 0.0)
    }

    @Test
    fun notificationTypeReachesTheScanThroughWelcome() {
        // SIGN is set first, unlike in LaunchTest, where the sign button shows and must be
        // clicked.
        SharedPreferencesUtil.setSIGN(app, true)
        val tap = Intent(app, WelcomeActivity::class.java).putExtra("notify_type", 20006)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Robolectric.buildActivity(WelcomeActivity::class.java, tap).setup()
        var main: Intent? = null
        // Welcome starts MainActivity only after a delay, so the queue is checked repeatedly, and
        // the lambda keeps the intent it took.
        assertTrue(waitFor(10000) { main = shadowOf(app).nextStartedActivity; main != null })
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)

        // Opening the home with Welcome's intent carries 20006 on, and the home at once starts the
        // scan with that type and isNotice.
        home(main!!)
        val i = next()
        assertEquals(OperateActivity::class.java.name, i.component!!.className)
        assertEquals(20006, i.getIntExtra("type", -1))
        assertTrue(i.getBooleanExtra("isNotice", false))
        // 20006 is one of the clean types, so the stored system cache travels with it.
        assertEquals(SharedPreferencesUtil.getCACHE3(app).toDouble(), i.getDoubleExtra("system", -1.0), 0.0)
    }

    /** The four groups: clean types carry the stored caches, all listed types isNotice; others start nothing. */
    @Test
    fun notifyJumpCoversEveryTypeGroup() {
        SharedPreferencesUtil.setCLEAN(app, false)
        // Built by hand so that one controller can take many new intents; adding it to started
        // still lets tearDown destroy it.
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        started += c
        // The caches are stored after the home opened, so clean-type jumps must read them at jump
        // time to carry exactly these values.
        SharedPreferencesUtil.setCACHE1(app, "101.5")
        SharedPreferencesUtil.setCACHE2(app, "22.25")
        SharedPreferencesUtil.setCACHE3(app, "303.0")
        val cleanTypes = setOf(1, 20004, 20006, 20007)
        // Every listed code starts OperateActivity with its own type and isNotice true.
        for (type in listOf(1, 2, 3, 4, 20001, 20002, 20003, 20004, 20005, 20006, 20007)) {
            c.newIntent(Intent(app, MainActivity::class.java).putExtra("notify_type", type))
            val i = shadowOf(app).nextStartedActivity
            assertEquals("$type", OperateActivity::class.java.name, i.component!!.className)
            assertEquals(type, i.getIntExtra("type", -1))
            assertTrue("$type", i.getBooleanExtra("isNotice", false))
            if (type in cleanTypes) {
                assertEquals(listOf(101.5, 22.25, 303.0),
                    listOf("residual", "ad", "system").map { i.getDoubleExtra(it, -1.0) })
            } else {
                // The non-clean codes carry no cache extras.
                assertFalse("$type", i.hasExtra("residual"))
            }
        }
        // An unlisted code, -1 and a missing notify_type each start nothing.
        for (other in listOf(Intent(app, MainActivity::class.java).putExtra("notify_type", 20000),
                Intent(app, MainActivity::class.java).putExtra("notify_type", -1),
                Intent(app, MainActivity::class.java).putExtra("other", 1))) {
            c.newIntent(other)
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}
