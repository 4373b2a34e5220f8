package com.prilaren.newOnboardingV2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.prilaren.BackgroundWork
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.dataobjects.advancedFiltering.emailScreen
import com.prilaren.idleUntil
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Onboarding as the welcome screen opens it (at "first_name"): the header and the Continue bar
 * show; a filled step is saved and goes on to the next; the push step sends the user to the
 * system's settings for the permission. A step shows what the account holds: the stored first name
 * in its field, the saved public-profile setting on its switch.
 */
@RunWith(AndroidJUnit4::class)
class NewOnboardingMainActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val backgroundWork = BackgroundWork()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Waits for [text], moving the screen's clock on (a focused field's cursor blinks for ever, so Compose never idles by itself). */
    private fun shown(text: String) = idleUntil(text) {
        rule.mainClock.advanceTimeBy(50)
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun fillFirstNameAndContinue(notificationsEnabled: Boolean): NewOnboardingMainActivity {
        val id = SignedIn.user(backend)
        rule.mainClock.autoAdvance = false
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(notificationsEnabled)
        var onboarding: NewOnboardingMainActivity? = null
        ActivityScenario.launch<NewOnboardingMainActivity>(
            Intent(context, NewOnboardingMainActivity::class.java).putExtra("destination", "first_name")
        ).onActivity { onboarding = it }
        // The step loads the account 100 ms after it shows; the Continue bar shows once it has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        shown(context.getString(R.string.actions_continue))
        rule.onNode(hasSetTextAction()).performTextInput("Ana")
        rule.mainClock.advanceTimeBy(50)
        rule.onNodeWithText(context.getString(R.string.actions_continue)).performClick()
        idleUntil("the first name") { backend.state.users[id]?.get("first_name")?.asString == "Ana" }
        return onboarding!!
    }

    @Test
    fun aFilledStepIsSavedAndGoesOnToTheNext() {
        val onboarding = fillFirstNameAndContinue(notificationsEnabled = true)
        // The next step loads the account 100 ms after it shows, under the loader. (Its field keeps
        // its cursor blinking, so Compose never idles: step its clock and read the header's title.)
        idleUntil("the email step") {
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onboarding.onboardingViewModel.title.value?.value == emailScreen.headerTitleId
        }
    }

    @Test
    fun thePushStepOpensTheSettingsToAllowNotifications() {
        fillFirstNameAndContinue(notificationsEnabled = false)
        shown(context.getString(R.string.push_notifications_title))
        rule.onNodeWithText(context.getString(R.string.actions_allow)).performClick()
        val settings = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
    }

    @Test
    fun aStoredFirstNameShowsInItsField() {
        SignedIn.user(backend) { addProperty("first_name", "Ana") }
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch<NewOnboardingMainActivity>(
            Intent(context, NewOnboardingMainActivity::class.java).putExtra("destination", "first_name")
        )
        idleUntil("the stored first name in the field") {
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.onAllNodes(hasSetTextAction() and hasText("Ana")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    @Config(qualifiers = "w393dp-h852dp")
    fun theSwitchShowsThePublicProfileSettingTheStepLoads() {
        SignedIn.user(backend) {
            add("church_activity", JsonObject().apply {
                addProperty("value", 1); addProperty("is_visible", true); addProperty("prefer_not_to_say", false)
            })
        }
        val scenario = ActivityScenario.launch<NewOnboardingMainActivity>(
            Intent(context, NewOnboardingMainActivity::class.java).putExtra("destination", "church_activity")
        )
        val publicProfile = isToggleable()
        idleUntil("the public-profile switch", step = Step.CLOCK) { rule.onAllNodes(publicProfile).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(publicProfile).assertIsOn().performClick()
        // The phone turns: the step loads the account again, whose setting is still on.
        scenario.recreate()
        idleUntil("the saved setting on the switch", step = Step.CLOCK) {
            rule.onAllNodes(publicProfile and isOn()).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
