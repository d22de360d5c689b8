/*
 * Robolectric tests for the app's notifications and pop-ups. They cover the service's ongoing
 * notification, the outer notification OutNotify posts for each notify_type code, and the
 * OutActivity pop-up used instead when RemoteConfig's twpup_window is 1. They also cover the alarm
 * and package broadcasts that drive these. view() inflates each notification's RemoteViews and
 * click() presses a view in it, returning the activity intent its PendingIntent started, which
 * assertOpens then checks for target and type. Daily counts and the last-post time live in SPUtils
 * under date-suffixed keys, and the tests set these keys and RemoteConfig fields directly to reach
 * each rule.
 */
package com.example.superclean

import android.app.Activity
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.superclean.activity.MainActivity
import com.example.superclean.activity.OperateActivity
import com.example.superclean.activity.OutActivity
import com.example.superclean.activity.TranActivity
import com.example.superclean.activity.WelcomeActivity
import com.example.superclean.base.Config
import com.example.superclean.notify.OutNotify
import com.example.superclean.receiver.AlarmReceiver
import com.example.superclean.service.MyService
import com.example.superclean.utils.DateUtils
import com.example.superclean.utils.RemoteConfig
import com.example.superclean.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    /**
     * Getters, so each use reads the current application, manager and posted list.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val nm get() = app.getSystemService(NotificationManager::class.java)!!
    private val posted get() = shadowOf(nm).allNotifications
    /**
     * Key of today's timed-notify count: the prefix plus today's date formatted by
     * DateUtils.sdfYMD.
     */
    private val timeCount get() = OutNotify.TODAY_TIME_NOTIFY_COUNT + DateUtils.sdfYMD.format(Date())
    private val pkg = "com.user.app"

    // type, icon (0: the installed app's bitmap), text, button, event suffix
    private val types = listOf(
        arrayOf(20001, R.mipmap.icon_speed_out, R.string.text_speed_out_end, R.string.SAVING, "fast"),
        arrayOf(20002, R.mipmap.icon_battery_out, R.string.text_battery_out, R.string.FREE_UP, "app"),
        arrayOf(20003, R.mipmap.icon_cold_out, R.string.text_cold_out, R.string.COOL, "cool"),
        arrayOf(20004, R.mipmap.icon_clean_out, R.string.text_clean_out, R.string.CLEAN, "clean"),
        arrayOf(20005, R.mipmap.icon_low_out, R.string.text_low_out, R.string.SAVING, "Low"),
        arrayOf(20006, R.mipmap.icon_uninstall_out, R.string.text_uninstall_out, R.string.CLEAN, "uninstall"),
        arrayOf(20007, 0, R.string.text_install_out, R.string.SCAN, "install"))

    @Before fun setUp() {
        resetStatics()
    }

    /**
     * Installs a user package with a 3 x 5 bitmap icon, so an icon width of 3 proves the install
     * notice used this app's icon.
     */
    private fun installUserApp() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        shadowOf(app.packageManager).setApplicationIcon(pkg,
            BitmapDrawable(app.resources, Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888)))
    }

    /**
     * Inflates the notification's RemoteViews into a throwaway parent so its views can be found
     * and clicked.
     */
    private fun view(n: Notification): View = n.contentView.apply(app, FrameLayout(app))

    /** Clicks [id] in the notification's view; returns the activity intent its PendingIntent starts. */
    private fun click(n: Notification, id: Int): Intent {
        view(n).findViewById<View>(id)!!.performClick()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Checks the target class and, when type is given, the int extra under key, with -1 meaning
     * the extra is absent.
     */
    private fun assertOpens(cls: Class<*>, type: Int?, intent: Intent?, key: String = "notify_type") {
        assertEquals(cls.name, intent!!.component!!.className)
        if (type != null) assertEquals(type, intent.getIntExtra(key, -1))
    }

    /**
     * Sends an explicit broadcast to AlarmReceiver and runs the main looper so the receiver's work
     * is done before the asserts.
     */
    private fun deliverAlarm() {
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun ongoingNotificationButtonsOpenWelcomeAndBatteryActionOpensScan() {
        // Creating MainActivity starts MyService, and the start intent it used builds the service
        // here.
        Robolectric.buildActivity(MainActivity::class.java).create()
        val start = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(MyService::class.java, start).create().startCommand(0, 1).get()
        val n = shadowOf(service).lastForegroundNotification
        assertEquals(R.layout.notification_layout, n.contentView.layoutId)
        // Each of the four buttons opens WelcomeActivity with its Config type under notify_type.
        mapOf(R.id.tv_clean to Config.CLEAN, R.id.tv_boost to Config.SPEED,
            R.id.tv_cooler to Config.COLD, R.id.tv_battery to Config.BATTERY)
            .forEach { (id, type) -> assertOpens(WelcomeActivity::class.java, type, click(n, id)) }
        // The battery action goes straight to OperateActivity and carries its type under type
        // instead.
        app.sendBroadcast(Intent(Config.ACTION_BATTERY))
        ShadowLooper.idleMainLooper()
        assertOpens(OperateActivity::class.java, Config.BATTERY, shadowOf(app).nextStartedActivity, "type")
    }

    @Test
    fun outerNotificationPostedPerTypeTapOpensWelcomeCloseCancels() {
        installUserApp()
        // All seven codes are posted under one ID, so each post replaces the one before it.
        for ((type, icon, text, button, event) in types) {
            // Only 20007, the install notice, is given the package name.
            OutNotify.showNotification(app, type as Int, if (type == 20007) pkg else "")
            val n = shadowOf(nm).getNotification(OutNotify.NOTIFY_OUT_ID)
            assertEquals(R.layout.layout_notification_out, n.contentView.layoutId)
            val v = view(n)
            val drawable = v.findViewById<ImageView>(R.id.icon_out)!!.drawable
            // An icon of 0 means the app's own bitmap, so its width is checked; the other codes
            // compare the resource ID.
            if (icon == 0) assertEquals(3, (drawable as BitmapDrawable).bitmap.width)
            else assertEquals(icon, shadowOf(drawable).createdFromResId)
            assertTrue(v.findViewById<TextView>(R.id.text_out)!!.text.contains(app.getString(text as Int)))
            assertEquals(app.getString(button as Int), v.findViewById<TextView>(R.id.btn_out)!!.text.toString())
            assertTrue("notice_succeed_$event" in events())
            assertOpens(WelcomeActivity::class.java, type, click(n, R.id.layout_out))
        }
        // Of the seven posts, four count toward today's timed count and three toward today's scene
        // count.
        assertEquals(4L, SPUtils.getLong(app, timeCount, 0))
        assertEquals(3L, SPUtils.getLong(app, OutNotify.TODAY_SCENE_NOTIFY_COUNT + DateUtils.sdfYMD.format(Date()), 0))
        assertTrue(SPUtils.getLong(app, OutNotify.LAST_TIME_NOTIFY_TIME, 0) > 0)

        // The close button opens TranActivity, which finishes at once, and the notification is
        // cancelled.
        val close = click(posted[0], R.id.close_out)
        assertOpens(TranActivity::class.java, null, close)
        assertTrue(Robolectric.buildActivity(TranActivity::class.java, close).setup().get().isFinishing)
        assertTrue(posted.isEmpty())
    }

    @Test
    fun outerNotificationHeldBackWhenLockedOrInForeground() {
        // While the keyguard restricts input, nothing is posted.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setinRestrictedInputMode(true)
        OutNotify.showNotification(app, 20004, "")
        assertTrue(posted.isEmpty())
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setinRestrictedInputMode(false)
        // A resumed activity puts the app in the foreground, so the post is held back and nothing
        // is counted.
        val shown = Robolectric.buildActivity(Activity::class.java).setup()
        OutNotify.showNotification(app, 20004, "")
        assertTrue(posted.isEmpty())
        assertEquals(0L, SPUtils.getLong(app, timeCount, 0))
        // Once that activity is paused and stopped, the same call posts.
        shown.pause().stop()
        OutNotify.showNotification(app, 20004, "")
        assertEquals(1, posted.size)
    }

    @Test
    fun popupShowsStoredTypeAndTapOpensWelcome() {
        installUserApp()
        // A twpup_window of 1 routes each message to the OutActivity pop-up instead of a
        // notification.
        RemoteConfig.getRemoteConfig().twpup_window = 1
        for ((type, icon, text, button, event) in types) {
            OutNotify.showOutMessage(app, type as Int, if (type == 20007) pkg else "")
            val start = shadowOf(app).nextStartedActivity
            assertOpens(OutActivity::class.java, null, start)
            // The pop-up is built from the started intent alone, and it shows the stored type.
            val out = Robolectric.buildActivity(OutActivity::class.java, start).create().get()
            val drawable = out.binding.iconOutDialog.drawable
            if (icon == 0) assertEquals(3, (drawable as BitmapDrawable).bitmap.width)
            else assertEquals(icon, shadowOf(drawable).createdFromResId)
            assertTrue(out.binding.textOutDialog.text.contains(app.getString(text as Int)))
            assertEquals(app.getString(button as Int), out.binding.btnYesOutDialog.text.toString())
            assertTrue("twpup_succeed_$event" in events())
            // Tapping the pop-up opens Welcome with the type and finishes the pop-up.
            out.binding.layoutOutDialog.performClick()
            assertOpens(WelcomeActivity::class.java, type, shadowOf(app).nextStartedActivity)
            assertTrue(out.isFinishing)
        }
        // No notification was posted for any of the seven codes.
        assertTrue(posted.isEmpty())
    }

    @Test
    fun popupNoFollowsOuterProbabilityAndNoStoredTypeCloses() {
        // With no stored type, the pop-up finishes at once and logs nothing.
        val none = Robolectric.buildActivity(OutActivity::class.java).create().get()
        assertTrue(none.isFinishing)
        assertTrue(events().none { it.startsWith("twpup_") })
        SPUtils.putLong(app, OutActivity.OUT_DIALOG_TYPE, 20004)
        // With outer_probability at 1.0, the No button still opens Welcome with the stored type;
        // at 0.0 it only closes the pop-up.
        RemoteConfig.getRemoteConfig().outer_probability = 1.0
        Robolectric.buildActivity(OutActivity::class.java).create().get().binding.btnNoOutDialog.performClick()
        assertOpens(WelcomeActivity::class.java, 20004, shadowOf(app).nextStartedActivity)
        RemoteConfig.getRemoteConfig().outer_probability = 0.0
        val out = Robolectric.buildActivity(OutActivity::class.java).create().get()
        out.binding.btnNoOutDialog.performClick()
        assertTrue(out.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun alarmRearmsAndDueDeliveryShowsNextTimedMessageAndPackageEventsReachOutNotify() {
        val am = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The alarm is armed some time after the app starts, so the test waits for it.
        assertTrue(waitFor(3000) { am.peekNextScheduledAlarm() != null })
        val armed = am.peekNextScheduledAlarm()!!
        // It is set to fire within 10 s.
        assertTrue(armed.triggerAtTime - System.currentTimeMillis() in 0..10000)
        val t1 = System.currentTimeMillis()
        // The first delivery posts 20001 and leaves the other three timed codes in the stored
        // list.
        am.fireAlarm(armed)
        ShadowLooper.idleMainLooper()
        assertOpens(WelcomeActivity::class.java, 20001, click(posted.single(), R.id.layout_out))
        assertEquals("[20002,20003,20004]", SPUtils.getString(OutNotify.NOTIFY_LIST, ""))
        // Exactly one alarm stays scheduled, re-armed at least 10 s after the first one fired.
        assertEquals(1, am.scheduledAlarms.size)
        assertTrue(am.peekNextScheduledAlarm()!!.triggerAtTime >= t1 + 10000)

        // A second delivery right away posts nothing, and the day's count stays 1.
        nm.cancelAll()
        am.fireAlarm(am.peekNextScheduledAlarm()!!)
        ShadowLooper.idleMainLooper()
        assertTrue(posted.isEmpty())
        assertEquals(1L, SPUtils.getLong(app, timeCount, 0))

        // With pop-ups on, an added package becomes 20007 and a removed one 20006, each stored
        // with the package name for OutActivity.
        RemoteConfig.getRemoteConfig().twpup_window = 1
        for ((action, type) in listOf(Intent.ACTION_PACKAGE_ADDED to 20007, Intent.ACTION_PACKAGE_REMOVED to 20006)) {
            app.sendBroadcast(Intent(action, Uri.parse("package:$pkg")))
            ShadowLooper.idleMainLooper()
            assertOpens(OutActivity::class.java, null, shadowOf(app).nextStartedActivity)
            assertEquals(type.toLong(), SPUtils.getLong(app, OutActivity.OUT_DIALOG_TYPE, 0))
            assertEquals(pkg, SPUtils.getString(OutActivity.OUT_DIALOG_PACKAGE_NAME, ""))
        }
    }

    @Test
    fun alarmRulesSwitchesDailyCountListRefillAndPopup() {
        // Each block changes a RemoteConfig field or a stored count, then delivers the alarm once.
        val cfg = RemoteConfig.getRemoteConfig()
        // A notice_notification of 0 turns the timed messages off: nothing is posted and the list
        // is never filled.
        cfg.notice_notification = 0
        deliverAlarm()
        assertTrue(posted.isEmpty())
        assertEquals("", SPUtils.getString(OutNotify.NOTIFY_LIST, ""))

        cfg.notice_notification = 1
        // A day count already at notice_time_day blocks the post.
        SPUtils.putLong(app, timeCount, cfg.notice_time_day.toLong())
        deliverAlarm()
        assertTrue(posted.isEmpty())

        // One below the limit posts again. With notice_fast and notice_cool at 0, 20001 and 20003
        // are skipped, so 20002 shows and only 20004 remains.
        SPUtils.putLong(app, timeCount, cfg.notice_time_day - 1L)
        cfg.notice_fast = 0
        cfg.notice_cool = 0
        deliverAlarm()
        assertOpens(WelcomeActivity::class.java, 20002, click(posted.single(), R.id.layout_out))
        assertEquals("[20004]", SPUtils.getString(OutNotify.NOTIFY_LIST, ""))

        nm.cancelAll()
        // With the count and last-post time zeroed and pop-ups on, the next code, 20004, is stored
        // for OutActivity and no notification is posted.
        SPUtils.putLong(app, timeCount, 0)
        SPUtils.putLong(app, OutNotify.LAST_TIME_NOTIFY_TIME, 0)
        cfg.twpup_window = 1
        deliverAlarm()
        assertOpens(OutActivity::class.java, null, shadowOf(app).nextStartedActivity)
        assertEquals(20004L, SPUtils.getLong(app, OutActivity.OUT_DIALOG_TYPE, 0))
        assertTrue(posted.isEmpty())

        // With the install and uninstall notices off, package broadcasts start nothing.
        cfg.notice_install = 0
        cfg.notice_uninstall = 0
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
