/*
 * Robolectric tests for ResultActivity, the screen opened with a feature's type code. They check
 * its four texts, the list of the other three features and where each row's button leads, and
 * which done flag leaving the screen sets. setUp stores fixed RAM, temperature and cache values,
 * so rows and started intents carry known numbers. texts() reads the toolbar title and the three
 * result texts, with - for a hidden one, and rows() reads the adapter's titles.
 */
package com.example.superclean

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.example.superclean.activity.AnimationActivity
import com.example.superclean.activity.OperateActivity
import com.example.superclean.activity.ResultActivity
import com.example.superclean.adapter.TypeAdapter
import com.example.superclean.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters and setters of the four done flags, in the same order: clean, speed, cold, battery.
     */
    private val flags = listOf(SharedPreferencesUtil::getCLEAN, SharedPreferencesUtil::getSPEED,
        SharedPreferencesUtil::getCOLD, SharedPreferencesUtil::getBATTERY)
    private val setters = listOf(SharedPreferencesUtil::setCLEAN, SharedPreferencesUtil::setSPEED,
        SharedPreferencesUtil::setCOLD, SharedPreferencesUtil::setBATTERY)

    @Before fun setUp() {
        resetStatics()
        SharedPreferencesUtil.setRAM(app, "37")
        SharedPreferencesUtil.setTEM(app, "31")
        SharedPreferencesUtil.setCACHE1(app, "101.5")
        SharedPreferencesUtil.setCACHE2(app, "22.25")
        SharedPreferencesUtil.setCACHE3(app, "303.0")
    }

    /** As AnimationActivity.startResultActivity builds it. */
    private fun result(type: Int): ActivityController<ResultActivity> = Robolectric.buildActivity(
        ResultActivity::class.java, Intent(app, ResultActivity::class.java).putExtra("type", type)).setup()

    /**
     * GONE views read as -, so a hidden unit shows in the expected lists.
     */
    private fun texts(a: ResultActivity) = listOf(a.binding.include.toolbarTitle, a.binding.tvResultTitle,
        a.binding.tvResultSub, a.binding.tvResultContent)
        .map { if (it.visibility == View.GONE) "-" else it.text.toString() }

    private fun rows(a: ResultActivity) = (a.binding.recycleviewResult.adapter as TypeAdapter).list.map { it.title }

    @Test
    fun boostResultListsTheOtherFeaturesAndLeavingMarksItDone() {
        // SIZE is the amount shown; for boost it is 52 with a % unit.
        SharedPreferencesUtil.setSIZE(app, "52")
        // Cooler is marked done, so its row leads to the animation instead of a scan.
        SharedPreferencesUtil.setCOLD(app, true)
        val a = result(2).get()
        assertEquals(listOf("Phone Boost", "52", "%", "Storage freed"), texts(a))
        val rv: RecyclerView = a.binding.recycleviewResult
        // Three rows: every feature except boost.
        assertEquals(3, rv.adapter!!.itemCount)
        fun row(i: Int) = (rv.findViewHolderForAdapterPosition(i) as TypeAdapter.MyViewHolder).binding
        assertEquals(listOf("Junk Clean|Free up your space|Clean", "Phone Cooler|Temperature：31℃|Cool Down",
            "Power Saving|Save battery power|Optimize"),
            (0..2).map { row(it).run { "${itemTypeTitle.text}|${itemTypeContent.text}|${itemTypeButton.text}" } })

        // The clean row starts a scan with the stored caches and finishes the result screen.
        row(0).itemTypeButton.performClick()
        val clean = shadowOf(app).nextStartedActivity
        assertEquals(OperateActivity::class.java.name, clean.component!!.className)
        assertEquals(1, clean.getIntExtra("type", -1))
        assertEquals(listOf(101.5, 22.25, 303.0), listOf("residual", "ad", "system").map { clean.getDoubleExtra(it, -1.0) })
        assertTrue(a.isFinishing)
        row(1).itemTypeButton.performClick()
        val cold = shadowOf(app).nextStartedActivity
        assertEquals(AnimationActivity::class.java.name, cold.component!!.className)
        assertEquals(3, cold.getIntExtra("type", -1))
        row(2).itemTypeButton.performClick()
        val battery = shadowOf(app).nextStartedActivity
        assertEquals(OperateActivity::class.java.name, battery.component!!.className)
        assertEquals(4, battery.getIntExtra("type", -1))

        // Speed stays unset until the toolbar's navigation button is pressed; leaving then marks
        // it done and logs phone_boost_end.
        assertFalse(SharedPreferencesUtil.getSPEED(app))
        val toolbar = a.binding.include.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(SharedPreferencesUtil.getSPEED(app))
        assertTrue("phone_boost_end" in events())
    }

    /** Every code of the four groups, before and after its feature is done; leaving sets only its group's flag. */
    @Test
    fun eachTypeGroupShowsItsTextsAndMarksOnlyItsFlag() {
        // For each group: the index of its flag, the texts before the feature is done and the
        // texts after.
        val groups = mapOf(
            listOf(1, 20004, 20006, 20007) to Triple(0,
                listOf("Junk Clean", "1.50", "GB", "Storage freed"), listOf("Junk Clean", "All cleaned up", "-", "Storage freed")),
            listOf(2, 20001) to Triple(1,
                listOf("Phone Boost", "1.50", "%", "Storage freed"),
                listOf("Phone Boost", "Phone sped up", "-", "Your phone is fully optimized")),
            listOf(3, 20003) to Triple(2,
                listOf("Phone Cooler", "1.50", "℃", "Cooling finished"),
                listOf("Phone Cooler", "Phone cooled down", "-", "Put your phone down for better cooling")),
            listOf(4, 20002, 20005) to Triple(3,
                listOf("Power Saving", "1.50", "apps", "Battery optimized"),
                listOf("Power Saving", "Battery optimized", "-", "Regular optimization extends battery life")))
        val names = listOf("Junk Clean", "Phone Boost", "Phone Cooler", "Power Saving")
        // With a SIZE of 1.50, the clean group shows its size in GB.
        SharedPreferencesUtil.setSIZE(app, "1.50")
        for ((types, expected) in groups) {
            val (flag, fresh, done) = expected
            for (type in types) {
                // All flags are cleared, so the first screen shows the fresh texts.
                setters.forEach { it(app, false) }
                val c = result(type)
                assertEquals("$type", fresh, texts(c.get()))
                // The rows list the other three names, in order.
                assertEquals("$type", names - names[flag], rows(c.get()))
                // Destroying the screen sets only this group's flag; the second screen then shows
                // the done texts, with the unit hidden.
                c.destroy()
                assertEquals("$type", (0..3).map { it == flag }, flags.map { it(app) })
                val again = result(type)
                assertEquals("$type", done, texts(again.get()))
                again.destroy()
            }
        }
        // A clean size of 4 or more is in MB.
        setters.forEach { it(app, false) }
        SharedPreferencesUtil.setSIZE(app, "512.00")
        assertEquals(listOf("Junk Clean", "512.00", "MB", "Storage freed"), texts(result(1).get()))
    }
}
