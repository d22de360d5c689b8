/*
 * Robolectric tests for the launch path. They cover the WelcomeActivity agreement and loading
 * wheel, SignActivity consent, AdSplashActivity, WebViewActivity, and the CuttingActivity shown on
 * return from the background, which is gated by a time interval and a remote switch. They also
 * cover MyApplication startup and RemoteConfig parsing. next pops one started intent and started
 * drains them all, so each assertion sees only screens started since the last read. Stored flags
 * and remote values are read back from the "app_state" preferences, and tests that change
 * RemoteConfig put it back in finally blocks.
 */
package com.example.superclean

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.example.superclean.activity.AdSplashActivity
import com.example.superclean.activity.CuttingActivity
import com.example.superclean.activity.MainActivity
import com.example.superclean.activity.OutActivity
import com.example.superclean.activity.SignActivity
import com.example.superclean.activity.WebViewActivity
import com.example.superclean.activity.WelcomeActivity
import com.example.superclean.base.Config
import com.example.superclean.base.LifeHandler
import com.example.superclean.base.MyApplication
import com.example.superclean.receiver.ActionReceiver
import com.example.superclean.receiver.AlarmReceiver
import com.example.superclean.receiver.AppReceiver
import com.example.superclean.utils.DateUtils
import com.example.superclean.utils.ManagerActivityUtils
import com.example.superclean.utils.RemoteConfig
import com.example.superclean.utils.SPUtils
import com.example.superclean.utils.SharedPreferencesUtil
import com.example.superclean.utils.TextViewURLSpan
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Date

/**
 * The URL that the privacy links must hand to WebViewActivity as the "url" extra.
 */
private const val POLICY = "https://policy.example/policy/appPolicy.html?company=Example%20Company"
/**
 * The URL that the terms links must hand to WebViewActivity. web() also opens it.
 */
private const val TERMS = "https://terms.example/cleanT.html"

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Cast so tests can call onCreate and initFirst directly. The cast fails if the manifest names
     * another application class.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Where SIGN, SPLASH and the stored remote values end up, as the key-set assertions show.
     */
    private val state get() = app.getSharedPreferences("app_state", 0)

    @Before fun setUp() = resetStatics()

    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * Pops until the queue is empty, so a call also clears every pending start.
     */
    private fun started(): List<String> = generateSequence { next() }.map { it.component!!.className }.toList()
    private fun <T : Activity> open(cls: Class<T>, i: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, i).setup()
    /**
     * A plain screen that is not on the excluded list. It serves as the screen that goes to the
     * background and returns.
     */
    private fun web() = open(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtra("url", TERMS))
    /**
     * A bare caller for the static start methods, so a test can check whether starting another
     * screen finishes the caller.
     */
    private fun caller() = open(AppCompatActivity::class.java).get()

    // First run: the agreement's links open the web pages; sign stores the flag and starts the wheel.
    @Test
    fun agreementLinksOpenWebPagesAndSignStoresFlag() {
        // The launcher intent makes WelcomeActivity see an ordinary app launch.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val c = open(WelcomeActivity::class.java, launch)
        val b = c.get().binding
        b.tvPrivacy.performClick()
        assertEquals(WebViewActivity::class.java.name to POLICY, next()!!.let { it.component!!.className to it.getStringExtra("url") })
        b.tvTerm.performClick()
        assertEquals(TERMS, next()!!.getStringExtra("url"))
        assertFalse(SharedPreferencesUtil.getSIGN(app))
        b.btnSign.performClick()
        assertTrue(SharedPreferencesUtil.getSIGN(app))
        // After signing, the button and its row are hidden and only the loading animation shows.
        assertFalse(b.btnSign.isShown || b.llSign.isShown)
        assertTrue(b.lavLoading.isShown)
        assertTrue(events().containsAll(listOf("in_agreement", "agree_agreement")))
        c.destroy()
    }

    // Later run from the notification bar: no agreement; after Start_Page_Wheel (1) wheels,
    // i.e. on the second 3 s tick, the remote values are stored and MainActivity gets notify_type.
    @Test
    fun laterRunSkipsAgreementStoresRemoteValuesAndPassesNotifyType() {
        SharedPreferencesUtil.setSIGN(app, true)
        val i = Intent(app, WelcomeActivity::class.java).putExtra("notify_type", Config.COLD)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val w = open(WelcomeActivity::class.java, i).get()
        assertFalse(w.binding.btnSign.isShown || w.binding.llSign.isShown)
        assertFalse("in_agreement" in events())
        // For the first 4.5 s only SIGN is stored and nothing starts, so the first 3 s tick does
        // neither.
        waitFor(4500) { false }
        assertEquals(setOf("SIGN"), state.all.keys)
        assertNull(next())
        var main: Intent? = null
        // Within the next 4 s (by 8.5 s in total) the second tick, at 6 s, opens MainActivity and
        // carries the notification's type across.
        assertTrue(waitFor(4000) { main = next(); main != null })
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals(Config.COLD, main!!.getIntExtra("notify_type", -1))
        assertTrue(waitFor(1000) { w.isFinishing })
        // Each stored key must hold the dynamic config's value under its remote name. The names
        // often differ, for example SEC holds operater_switch.
        val json = JSONObject(RemoteConfig.getDynamicConfig())
        mapOf("AGREE" to "sign_an_agreement", "SEC" to "operater_switch", "SPLASH" to "splash_ad_interval_time",
            "RAISE" to "rate_us_ad", "REUSE" to "reuse", "RETURN" to "interrupt_return",
            "START_AD" to "Start_Interstitial_Ad", "SWITCH_AD" to "App_Switch_Interstitial_Ad",
            "Home_Native" to "Home_Native", "Scan_Result_Native" to "Scan_Result_Native",
            "Result_Native" to "Result_Native", "Animation_end_ad" to "Animation_end_ad",
            "Start_Page_Wheel" to "Start_Page_Wheel", "Google_play_ad" to "google_play_ad"
        ).forEach { (k, n) -> assertEquals(k, json.getInt(n), state.all[k]) }
        // The shipped values: agreement 1, operater switch 60, splash interval 30, app-switch ad
        // 1.
        assertEquals(listOf(1, 60, 30, 1), listOf("AGREE", "SEC", "SPLASH", "SWITCH_AD").map { state.getInt(it, -1) })
    }

    // Rule: with no remote config the stored values stay as they were, and MainActivity still opens
    // (without a notify_type it was not given).
    @Test
    fun emptyRemoteConfigKeepsStoredValuesAndStillOpensMain() {
        val shipped = RemoteConfig.remoteConfig
        try {
            RemoteConfig.remoteConfig = FirebaseRemoteConfig()
            // Sets the wheel count to 0 on the parsed bean before the screen opens.
            RemoteConfig.getRemoteConfig().start_Page_Wheel = 0
            SharedPreferencesUtil.setSIGN(app, true)
            SharedPreferencesUtil.setSPLASH(app, 7)
            open(WelcomeActivity::class.java)
            var main: Intent? = null
            assertTrue(waitFor(6000) { main = next(); main != null })
            assertEquals(MainActivity::class.java.name, main!!.component!!.className)
            assertFalse(main!!.hasExtra("notify_type"))
            // Only the two keys this test wrote remain, so an empty config overwrites nothing, and
            // SPLASH keeps 7.
            assertEquals(setOf("SIGN", "SPLASH"), state.all.keys)
            assertEquals(7, state.getInt("SPLASH", -1))
        } finally {
            // Restores the shipped instance and parses it again, so later tests see the defaults.
            RemoteConfig.remoteConfig = shipped
            RemoteConfig.updateRemoteConfig()
        }
    }

    // Both links of sign_txt open their page; agree stores the flag and opens MainActivity;
    // back does nothing; close only finishes.
    @Test
    fun consentScreenLinksAgreeAndClose() {
        val from = caller()
        SignActivity.startSignActivity(from)
        // The static starter finishes its caller.
        assertTrue(from.isFinishing)
        val intent = next()!!
        val s = open(SignActivity::class.java, intent).get()
        val tv = s.binding.tvSign
        // LinkMovementMethod is what makes the spans in the text clickable.
        assertTrue(tv.movementMethod is LinkMovementMethod)
        val text = tv.text as Spanned
        // Clicks each link span and pairs the span's visible text with the URL that the started
        // WebViewActivity received.
        val links = text.getSpans(0, text.length, TextViewURLSpan::class.java).map {
            it.onClick(tv)
            val n = next()!!
            assertEquals(WebViewActivity::class.java.name, n.component!!.className)
            text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to n.getStringExtra("url")
        }.toSet()
        assertEquals(setOf("Privacy Notices" to POLICY, "Terms of Service" to TERMS), links)
        s.binding.btnSign.performClick()
        assertTrue(SharedPreferencesUtil.getSIGN(app))
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        assertTrue(s.isFinishing)

        // Clearing the preferences resets SIGN, so the second screen starts unsigned.
        state.edit().clear().commit()
        val s2 = open(SignActivity::class.java, intent).get()
        // Back is ignored, and only the close icon finishes the screen. It starts nothing and
        // stores no SIGN.
        s2.onBackPressed()
        assertFalse(s2.isFinishing)
        s2.binding.ivClose.performClick()
        assertTrue(s2.isFinishing)
        assertNull(next())
        assertFalse(SharedPreferencesUtil.getSIGN(app))
    }

    // Logs its requests (the outer one only when entered from an outer notification) and
    // opens MainActivity.
    @Test
    fun adSplashLogsEventsAndOpensMain() {
        val from = caller()
        AdSplashActivity.startAdSplashActivity(from)
        assertTrue(from.isFinishing)
        val intent = next()!!
        // Set before the screen opens, so the outer request is logged ahead of the start-over one.
        MyApplication.isOutNotifyIn = true
        val a = open(AdSplashActivity::class.java, intent).get()
        assertEquals(listOf("outer_interstitial_ad_req", "startover_ad_req"), events())
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        assertTrue(a.isFinishing)
        // After resetStatics the outer entry flag is gone, and only the start-over request is
        // logged.
        resetStatics()
        open(AdSplashActivity::class.java, intent)
        assertEquals(listOf("startover_ad_req"), events())
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
    }

    // Back from background over a plain screen, CuttingActivity opens (first check, nothing
    // stored) and closes itself on its third 2 s tick.
    @Test
    fun returnFromBackgroundOpensCuttingThatClosesItself() {
        val w = web()
        assertNull(next())
        // Pausing and stopping the only screen sends the app to the background. restart and resume
        // bring it back.
        w.pause().stop()
        val before = System.currentTimeMillis()
        w.restart().resume()
        val cut = next()!!
        assertEquals(CuttingActivity::class.java.name, cut.component!!.className)
        // Showing CuttingActivity stores the show time, which is at least the moment of return.
        assertTrue(SPUtils.getLong(app, "lastSplashAdShowTimes", 0) >= before)
        val c = open(CuttingActivity::class.java, cut).get()
        assertTrue("app_switch_ad_req" in events())
        // Still open after 5 s (ticks at 2 s and 4 s), and finished within 3 s more, on the 6 s
        // tick.
        waitFor(5000) { false }
        assertFalse(c.isFinishing)
        assertTrue(waitFor(3000) { c.isFinishing })
    }

    // Rule: no CuttingActivity when the app returns to a splash, consent, ad or outer screen.
    @Test
    fun noCuttingOverExcludedScreens() {
        val w = web()
        w.pause().stop()
        for (cls in listOf(WelcomeActivity::class.java, SignActivity::class.java, AdSplashActivity::class.java,
            CuttingActivity::class.java, OutActivity::class.java)) {
            // Each excluded screen is opened while the web screen is stopped, so the app comes
            // back on that screen.
            val c = open(cls)
            assertFalse(cls.simpleName, CuttingActivity::class.java.name in started())
            c.pause().stop().destroy()
        }
        // Returns to excluded screens record no show time.
        assertEquals(0L, SPUtils.getLong(app, "lastSplashAdShowTimes", 0))
        // Coming back on the plain web screen does show CuttingActivity.
        w.restart().resume()
        assertEquals(listOf(CuttingActivity::class.java.name), started())
    }

    // Rule: a second return within splash_ad_interval_time (30 s) shows nothing, one after it does;
    // App_Switch_Interstitial_Ad 0 shows nothing.
    @Test
    fun intervalAndSwitchGateCutting() {
        val w = web()
        // Sends the web screen to the background and back, then returns every screen that started.
        fun comeBack(): List<String> { w.pause().stop(); w.restart().resume(); return started() }
        val cutting = listOf(CuttingActivity::class.java.name)
        // The first return shows CuttingActivity. An immediate second return, and one 29 s after
        // the last show, show nothing. One 31 s after does show it.
        assertEquals(cutting, comeBack())
        assertEquals(emptyList<String>(), comeBack())
        SPUtils.putLong(app, "lastSplashAdShowTimes", System.currentTimeMillis() - 29_000)
        assertEquals(emptyList<String>(), comeBack())
        SPUtils.putLong(app, "lastSplashAdShowTimes", System.currentTimeMillis() - 31_000)
        assertEquals(cutting, comeBack())
        SPUtils.putLong(app, "lastSplashAdShowTimes", 0)
        // With the switch at 0 nothing shows, even with no show time stored.
        RemoteConfig.getRemoteConfig().app_Switch_Interstitial_Ad = 0
        try {
            assertEquals(emptyList<String>(), comeBack())
        } finally {
            // Parses the shipped config again, so the switch is back for later tests.
            RemoteConfig.updateRemoteConfig()
        }
    }

    // Loads the given URL; the caller stays; toolbar back finishes.
    @Test
    fun webViewLoadsUrlAndToolbarBackFinishes() {
        val from = caller()
        WebViewActivity.startWebViewActivity(from, POLICY)
        // The caller stays open, unlike the Sign and AdSplash starters.
        assertFalse(from.isFinishing)
        val v = open(WebViewActivity::class.java, next()!!).get()
        // The WebView was asked to load exactly the URL passed to the static starter.
        assertEquals(POLICY, shadowOf(v.binding.webview).lastLoadedUrl)
        val bar = v.binding.include.toolbar
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(v.isFinishing)
    }

    // A process start (Robolectric's own onCreate met the previous test's statics, so it is
    // run again on fresh ones) stores the install time and date, registers the receivers, the alarm
    // and the lifecycle callbacks, and loads the remote config.
    @Test
    fun appStartStoresInstallTimeAndRegistersEverything() {
        // A null bean forces the config to be parsed again, so the interval below comes from the
        // shipped defaults.
        RemoteConfig.mRemoteBean = null
        val before = System.currentTimeMillis()
        app.onCreate()
        val t = SPUtils.getLong(app, SPUtils.FIRST_INSTALL_TIME, 0)
        // Accepts a time stored up to one minute before this onCreate and no later than now.
        assertTrue(t in before - 60_000..System.currentTimeMillis())
        assertEquals(DateUtils.sdfYMD.format(Date()), SPUtils.getString(SPUtils.FIRST_INSTALL_DATE, ""))
        // The install date is checked in both places: through SPUtils and in the "config"
        // preferences.
        assertEquals(DateUtils.sdfYMD.format(Date()), app.getSharedPreferences("config", 0).getString(SPUtils.FIRST_INSTALL_DATE, ""))
        assertEquals(30, RemoteConfig.getRemoteConfig().splash_ad_interval_time)
        val receivers = shadowOf(app).registeredReceivers
        val pkg = receivers.first { it.broadcastReceiver is AppReceiver }.intentFilter
        assertTrue(pkg.hasAction(Intent.ACTION_PACKAGE_ADDED) && pkg.hasAction(Intent.ACTION_PACKAGE_REMOVED))
        assertTrue(pkg.hasDataScheme("package"))
        assertTrue(receivers.first { it.broadcastReceiver is ActionReceiver }.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The alarm is due between 10 s after the start time and 10 s after now. It targets
        // AlarmReceiver.
        assertTrue(waitFor(2000) { (alarms.peekNextScheduledAlarm()?.triggerAtTime ?: 0) >= before + 10_000 })
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 10_000)
        val w = web().get()
        // The lifecycle callbacks track the newest screen as the top activity and count started
        // screens.
        assertSame(w, ManagerActivityUtils.get().getTopActivity())
        assertTrue(LifeHandler.started > 0)
    }

    // Rule: initFirst keeps the first install time and date.
    @Test
    fun initFirstKeepsFirstValues() {
        SPUtils.putLong(app, SPUtils.FIRST_INSTALL_TIME, 1000L)
        SPUtils.putString(SPUtils.FIRST_INSTALL_DATE, "2020-01-01")
        // Existing install values are kept and are not overwritten by the current time.
        app.initFirst()
        assertEquals(1000L, SPUtils.getLong(app, SPUtils.FIRST_INSTALL_TIME, 0))
        assertEquals("2020-01-01", SPUtils.getString(SPUtils.FIRST_INSTALL_DATE, ""))
    }

    // The shipped defaults' Cleanmaster_Config is what getDynamicConfig returns and what
    // RemoteBean holds, field by field (the @SerializedName ones included).
    @Test
    fun remoteConfigParsesShippedDefaults() {
        val rc = RemoteConfig.remoteConfig
        // init keeps the same instance, and parsing again from null fills a fresh bean.
        RemoteConfig.init()
        assertSame(rc, RemoteConfig.remoteConfig)
        RemoteConfig.mRemoteBean = null
        RemoteConfig.updateRemoteConfig()
        val json = JSONObject(RemoteConfig.getDynamicConfig())
        val b = RemoteConfig.getRemoteConfig()
        val names = listOf("splash_ad_interval_time", "operater_switch", "App_Switch_Interstitial_Ad",
            "Start_Page_Wheel", "sign_an_agreement", "notice_interval", "notice_time_day", "notice_notification")
        val parsed = listOf(b.splash_ad_interval_time, b.operater_switch, b.app_Switch_Interstitial_Ad,
            b.start_Page_Wheel, b.sign_an_agreement, b.notice_interval, b.notice_time_day, b.notice_notification)
        // The shipped values, which must match the JSON under the same names, including fields
        // whose names differ in case.
        assertEquals(listOf(30, 60, 1, 1, 1, 60, 5, 1), parsed)
        assertEquals(names.map { json.getInt(it) }, parsed)
        assertEquals(0.5, b.outer_probability, 0.0)
        // The probability is checked both on the bean and in the JSON, with a tolerance of 0.
        assertEquals(0.5, json.getDouble("outer_probability"), 0.0)
    }
}
