package com.prilaren.welcome

import android.preference.PreferenceManager
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.newOnboardingV2.NewOnboardingMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Welcome: on past the first screen, tick the three agreements, "I agree" opens onboarding. */
@RunWith(AndroidJUnit4::class)
class WelcomeActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val rule = createAndroidComposeRule<WelcomeActivity>()

    @Test
    fun acceptingTheTermsOpensOnboardingAtTheFirstName() {
        // has_agreed_to_terms is read from these preferences with a default of false, so an absent
        // key counts as not agreed.
        val pref = PreferenceManager.getDefaultSharedPreferences(rule.activity)
        rule.onNodeWithText(rule.activity.getString(R.string.actions_continue)).performClick()
        rule.waitForIdle()
        val agree = rule.onNodeWithText(rule.activity.getString(R.string.welcome3_i_agree))
        // The agreement checkboxes are found as the toggleable nodes in tree order; index 2 is the
        // third and last one ticked.
        rule.onAllNodes(isToggleable()).apply {
            for (i in 0 until 2) get(i).performClick()
            // Two of three ticked: the terms are not yet agreed.
            agree.performClick()
            assertFalse(pref.getBoolean("has_agreed_to_terms", false))
            get(2).performClick()
        }
        // agree was looked up before the ticks and is clicked again now that all three are set.
        agree.performClick()

        assertTrue(pref.getBoolean("has_agreed_to_terms", false))
        val next = shadowOf(rule.activity).nextStartedActivity
        assertEquals(NewOnboardingMainActivity::class.java.name, next.component?.className)
        assertEquals("first_name", next.getStringExtra("destination"))
    }
}
