/*
 * Runs the dates-moved Compose screen under Robolectric, with one backend started for the whole
 * class, and checks both buttons in a single pass. The primary button must start a view intent for
 * the dates link, and "Maybe later" must then finish the activity.
 */
package com.prilaren.datesMoved

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The "dates have moved" notice: its button opens the dates app's link, "Maybe later" leaves. */
@RunWith(AndroidJUnit4::class)
class MutualDatesMovedActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MutualDatesMovedActivity>()

    @Test
    fun goToDatesOpensTheDatesLinkAndMaybeLaterLeaves() {
        rule.onNodeWithText("Go to Prilaren dates").performClick()
        // nextStartedActivity removes the intent from Robolectric's queue, so the first click must
        // have started an activity by now; if it started none, the next line fails on null.
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://dates.example/V6DK", opened.dataString)

        rule.onNodeWithText("Maybe later").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
