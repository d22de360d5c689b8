/*
 * Robolectric tests of the app's utilities: ad revenue totals and their analytics and AppsFlyer
 * events, the installer-based ad switch, the OkGo POST wrapper that answers through a Handler, the
 * activity stack manager, the battery receiver and the dp/sp extensions. Every test starts from
 * resetStatics, so statics left by earlier tests don't leak in. Analytics events are read back
 * from the log, because the Firebase class only logs them. Network tests start local HttpServers,
 * which tearDown stops, and then idle the main looper until the wrapper's messages arrive.
 */
package com.example.superclean

import android.app.Activity
import android.app.ListActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.appsflyer.AppsFlyerLib
import com.example.superclean.ad.AdLoadManager
import com.example.superclean.receiver.ActionReceiver
import com.example.superclean.utils.AdUtils
import com.example.superclean.utils.ManagerActivityUtils
import com.example.superclean.utils.MyOkGoUtil
import com.example.superclean.utils.RemoteConfig
import com.example.superclean.utils.SPUtils
import com.example.superclean.utils.dp
import com.example.superclean.utils.dpi
import com.example.superclean.utils.sp
import com.lzy.okgo.model.HttpParams
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every server that serve starts, so tearDown can stop them all; stop(0) closes them without
     * waiting for open exchanges.
     */
    private val servers = mutableListOf<HttpServer>()

    @Before fun setUp() = resetStatics()
    @After fun tearDown() = servers.forEach { it.stop(0) }

    /** AfUtils events: without a dev key the AppsFlyer SDK logs one refusal line per logEvent call. */
    private fun afEvents() = ShadowLog.getLogs().count { it.tag.startsWith("AppsFlyer") && "LogEvent" in it.msg }

    /**
     * The values of one event name, in logging order, parsed from the Bundle's text: "X
     * Bundle[{value=0.004}]" gives 0.004. Matching on the name plus " Bundle" keeps
     * Total_Ads_Revenue from also picking up Total_Ads_Revenue_001.
     */
    private fun revenue(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics")
        .filter { it.msg.startsWith("$name Bundle") }
        .map { Regex("value=([^,]+)").find(it.msg)!!.groupValues[1].toDouble() }

    @Test
    fun revenueEventsStoredTotalAndFirstAdLoggedOnce() {
        // Debug logging makes the SDK write the refusal lines that afEvents counts.
        AppsFlyerLib.getInstance().setDebugLog(true)
        // Going by the asserts, an ecpm of 4.0 is booked as 0.004, that is ecpm / 1000, and is
        // added to the total stored under adValue.
        AdLoadManager.calculateEcpm(app, 4.0)
        assertEquals(listOf(0.004), revenue("Total_Ads_Revenue"))
        assertEquals(1, afEvents())
        assertEquals(0.004f, SPUtils.getFloat(app, "adValue", -1f))
        // Only the first location of the day is logged; the call for "result" adds nothing.
        AdLoadManager.logEveryDayFirstAdShowLocation(app, "home")
        AdLoadManager.logEveryDayFirstAdShowLocation(app, "result")
        assertEquals(listOf("first_ad Bundle[{value=home}]"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("first_ad") })
    }

    @Test
    fun revenueTotalReportedAndResetAtThreshold() {
        AppsFlyerLib.getInstance().setDebugLog(true)
        AdLoadManager.calculateEcpm(app, 4.0)
        // 0.004 + 0.005 = 0.009 is still under the reporting threshold, so no _001 event is logged
        // yet.
        AdLoadManager.calculateEcpm(app, 5.0)
        assertTrue(revenue("Total_Ads_Revenue_001").isEmpty())
        assertEquals(0.009f, SPUtils.getFloat(app, "adValue", -1f), 1e-7f)
        // 0.009 + 0.002 = 0.011 crosses the threshold, which lies above 0.009 and at or below
        // 0.011. The total is reported once and the stored sum goes back to 0.
        AdLoadManager.calculateEcpm(app, 2.0)
        assertEquals(0.011, revenue("Total_Ads_Revenue_001").single(), 1e-6)
        // Three per-ad events, one for each calculateEcpm call, plus two at the threshold.
        assertEquals(3 + 2, afEvents())
        assertEquals(0f, SPUtils.getFloat(app, "adValue", -1f))
        // With a null context, 0.02 still reaches Firebase as its own _001 report, but it adds no
        // AppsFlyer event, so the count stays at 5.
        AdLoadManager.calculateEcpm(null, 20.0)
        assertEquals(0.02, revenue("Total_Ads_Revenue_001").last(), 1e-6)
        assertEquals(5, afEvents())
    }

    @Test
    fun installerCheckAndAdsClosedOnlyOffPlayWithSwitchOff() {
        // With no installer recorded, the check gives the text "null", and ads are closed.
        assertEquals("null", AdUtils.checkInstaller(app))
        assertTrue(AdUtils.isCloseAd(app))
        app.packageManager.setInstallerPackageName(app.packageName, "com.other.store")
        assertEquals("com.other.store", AdUtils.checkInstaller(app))
        // Off Play, ads stay closed until the remote switch google_play_ad is 1.
        assertTrue(AdUtils.isCloseAd(app))
        RemoteConfig.getRemoteConfig().google_play_ad = 1
        assertFalse(AdUtils.isCloseAd(app))
        RemoteConfig.getRemoteConfig().google_play_ad = 0
        // When installed from the store named by gpStr, ads are open even with the switch at 0.
        app.packageManager.setInstallerPackageName(app.packageName, AdUtils.gpStr)
        assertFalse(AdUtils.isCloseAd(app))
    }

    /**
     * The (what, obj) of each message the handler got, in arrival order. The handler runs on the
     * main looper, so entries appear only while waitFor idles it.
     */
    private val received = mutableListOf<Pair<Int, Any?>>()
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) { received += msg.what to msg.obj }
    }

    /** A local server answering each path with its JSON; returns the base URL and the forms it got. */
    private fun serve(vararg answers: Pair<String, String>): Pair<String, MutableList<String>> {
        val forms = mutableListOf<String>()
        // Port 0 picks a free port, and the server listens on loopback only.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        for ((path, json) in answers) server.createContext(path) { ex ->
            synchronized(forms) { forms += ex.requestBody.readBytes().decodeToString() }
            val body = json.toByteArray()
            // The length is sent up front, so the client reads exactly the JSON bytes.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        servers += server
        return "http://127.0.0.1:${server.address.port}" to forms
    }

    private fun next(): Pair<Int, Any?> {
        // Fails the test if no message arrives within five seconds; otherwise takes the oldest
        // one.
        assertTrue(waitFor(5000) { received.isNotEmpty() })
        return received.removeAt(0)
    }

    @Test
    fun postSendsDataAndPostCodeSendsWholeBody() {
        val (url, forms) = serve("/obj" to """{"code":200,"data":{"a":1}}""",
            "/arr" to """{"code":200,"data":[1,2]}""", "/code" to """{"code":7,"msg":"m"}""")
        val params = HttpParams().apply { put("user", "ann"); put("n", "1") }
        MyOkGoUtil.post(app, "$url/obj", params, handler, false)
        // A JSON code of 200 gives what 0, with the "data" field as text as obj.
        assertEquals(0 to """{"a":1}""", next())
        // HttpParams keep the order they were put in, so the form body is user=ann&n=1.
        assertEquals(listOf("user=ann&n=1"), forms)
        MyOkGoUtil.post(app, "$url/arr", params, handler, true)
        // With the last argument true, an array in "data" comes through as "[1,2]".
        assertEquals(0 to "[1,2]", next())
        MyOkGoUtil.postCode(app, "$url/code", params, handler)
        // postCode passes on the whole body, even when the code is not 200.
        assertEquals(0 to """{"code":7,"msg":"m"}""", next())
    }

    @Test
    fun postNon200CodeToastsAndTransportFailureSendsMinusOne() {
        val (url, _) = serve("/bad" to """{"code":500,"msg":"Server busy"}""", "/nomsg" to """{"code":500}""", "/html" to "<html></html>")
        MyOkGoUtil.post(app, "$url/bad", HttpParams(), handler, false)
        // A JSON code other than 200 gives what 1 with an empty obj, and shows msg as a toast.
        assertEquals(1 to "", next())
        assertEquals("Server busy", ShadowToast.getTextOfLatestToast())
        MyOkGoUtil.post(app, "$url/nomsg", HttpParams(), handler, false)
        // Without a msg field the result is still what 1.
        assertEquals(1 to "", next())
        MyOkGoUtil.post(app, "$url/html", HttpParams(), handler, true)
        // A body that isn't JSON also gives what 1, for both post and postCode.
        assertEquals(1 to "", next())
        MyOkGoUtil.postCode(app, "$url/html", HttpParams(), handler)
        assertEquals(1 to "", next())
        // Binds a socket and then closes it, which leaves a local port where nothing listens, so
        // the connection is refused.
        val closed = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        MyOkGoUtil.post(app, "http://127.0.0.1:$closed/x", HttpParams(), handler, false)
        // A transport failure gives what -1 with an empty obj.
        assertEquals(-1 to "", next())
        MyOkGoUtil.postCode(app, "http://127.0.0.1:$closed/x", HttpParams(), handler)
        assertEquals(-1 to "", next())
    }

    @Test
    fun activityStackTracksOrderFinishesAndRunsKeyedTasks() {
        val stack = ManagerActivityUtils.get()
        val created = mutableListOf<String>()
        // The task keyed "k" gets each created activity's onCreated until it is removed.
        stack.addTask("k", object : ManagerActivityUtils.ActivityLifeCallback {
            override fun onCreated(activity: Activity?, savedInstanceState: Bundle?) { created += activity!!.javaClass.simpleName }
            override fun onStarted(activity: Activity?) {}
            override fun onStopped(activity: Activity?) {}
            override fun onResumed(activity: Activity?) {}
            override fun onPaused(activity: Activity?) {}
            override fun onDestroyed(activity: Activity?) {}
        })
        val a1 = Robolectric.buildActivity(Activity::class.java).create().get()
        val list = Robolectric.buildActivity(ListActivity::class.java).create().get()
        val a2 = Robolectric.buildActivity(Activity::class.java).create().get()
        // Creations reach the task in order, and the newest activity is the top.
        assertEquals(listOf("Activity", "ListActivity", "Activity"), created)
        assertSame(a2, stack.getTopActivity())
        assertEquals(Activity::class.java.name, stack.getTopActivityName())
        // Finishes every activity of exactly this class, both plain Activities, but not the
        // ListActivity subclass.
        stack.finishActivity(Activity::class.java)
        assertTrue(a1.isFinishing && a2.isFinishing && !list.isFinishing)
        // The finished ones leave the stack, so the ListActivity is on top again.
        assertSame(list, stack.getTopActivity())
        stack.removeTask("k")
        val a3 = Robolectric.buildActivity(Activity::class.java).create().get()
        // Still 3, because the removed task no longer hears onCreated.
        assertEquals(3, created.size)
        assertSame(a3, stack.getTopActivity())
        stack.finishAllActivity()
        assertTrue(list.isFinishing && a3.isFinishing)
        // An empty stack gives null for both top queries.
        assertNull(stack.getTopActivity())
        assertNull(stack.getTopActivityName())
    }

    @Test
    fun batteryBroadcastSetsCurrentPower() {
        // 37 of a scale of 50 gives 37 * 100 / 50 = 74 percent.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37).putExtra("scale", 50))
        // Receivers run on the main looper, so it must be idled before the value is read.
        ShadowLooper.idleMainLooper()
        assertEquals(74, ActionReceiver.currentPower)
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 9).putExtra("scale", 0))
        ShadowLooper.idleMainLooper()
        // A scale of 0 leaves the value at the earlier 74.
        assertEquals(74, ActionReceiver.currentPower)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun dimensionsConvertDpAndSpToPixels() {
        // xxhdpi means a density of 3, so 10dp is 30px, and sp equals dp at font scale 1.
        assertEquals(30, 10.dp)
        // The sign is kept: -10dp is -30px.
        assertEquals(-30, (-10).dp)
        assertEquals(30f, 10f.dp)
        // 2.5 * 3 = 7.5 comes out as 8, so dpi rounds rather than truncating.
        assertEquals(8, 2.5f.dpi)
        assertEquals(30f, 10f.sp)
        RuntimeEnvironment.setFontScale(1.5f)
        // sp follows the font scale: 10 * 3 * 1.5 = 45.
        assertEquals(45, 10.sp)
        assertEquals(45f, 10f.sp)
    }
}
