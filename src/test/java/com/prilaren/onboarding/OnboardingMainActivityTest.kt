package com.prilaren.onboarding

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.BackgroundWork
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.Step
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.idleUntil
import com.prilaren.startProviders
import java.time.Duration
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The legacy onboarding host, started by an explicit intent (nothing in the app leads there) for a
 * signed-in new user: its first step, the first name, is saved to the profile; a list step (the
 * other onboarding's screen) is saved and goes on to the next step; the photo step hosts the photo
 * screen, which loads the user's photos; the about-you step hosts the prompts screen.
 */
@RunWith(AndroidJUnit4::class)
class OnboardingMainActivityTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    @get:Rule(order = 0)
    val backgroundWork = BackgroundWork()

    @Test
    fun theFirstNameTypedIsSavedToTheProfile() {
        val id = SignedIn.user(backend)
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch<OnboardingMainActivity>(
            Intent(context, OnboardingMainActivity::class.java).putExtra("destination", "first_name")
        )
        // The step loads the account 100 ms after it shows; its field shows once it has. (The
        // focused field's cursor blinks for ever, so the screen's clock is stepped by hand.)
        idleUntil("the first-name field") {
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNode(hasSetTextAction()).performTextInput("Ana")
        val continueText = context.getString(R.string.actions_continue)
        idleUntil(continueText) {
            rule.mainClock.advanceTimeBy(50)
            rule.onAllNodes(hasText(continueText)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText(continueText).performClick()
        idleUntil("the first name") { backend.state.users[id]?.get("first_name")?.asString == "Ana" }
    }

    @Test
    fun aListStepIsSavedAndGoesOnToTheNext() {
        val id = SignedIn.user(backend)
        var onboarding: OnboardingMainActivity? = null
        ActivityScenario.launch<OnboardingMainActivity>(
            Intent(context, OnboardingMainActivity::class.java).putExtra("destination", "church_activity")
        ).onActivity { onboarding = it }
        val option = context.getString(R.string.church_activity_sometimes)
        idleUntil(option, step = Step.CLOCK) { rule.onAllNodes(hasText(option)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(option).performClick()
        rule.onNodeWithText(context.getString(R.string.actions_continue)).performClick()
        idleUntil("the church activity", step = Step.CLOCK) { backend.state.users[id]?.get("church_activity") != null }
        idleUntil("the additional-information step", step = Step.CLOCK) {
            onboarding!!.composeNavController?.currentDestination?.route == AdditionalInformationScreenDestination.route
        }
    }

    @Test
    fun thePhotoStepHostsThePhotoScreen() {
        SignedIn.user(backend)
        startProviders()
        var onboarding: OnboardingMainActivity? = null
        ActivityScenario.launch<OnboardingMainActivity>(
            Intent(context, OnboardingMainActivity::class.java).putExtra("destination", "photo")
        ).onActivity { onboarding = it }
        idleUntil("the user's photos", step = Step.CLOCK) {
            rule.mainClock.advanceTimeBy(50)
            onboarding!!.uploadPhotoFragment?.takeIf { it.view != null }?.presenter?.state?.photos?.any { it.url == "no_photo" } == true
        }
    }

    @Test
    fun theAboutYouStepHostsThePromptsScreen() {
        SignedIn.user(backend)
        startProviders()
        var onboarding: OnboardingMainActivity? = null
        ActivityScenario.launch<OnboardingMainActivity>(
            Intent(context, OnboardingMainActivity::class.java).putExtra("destination", "about_you")
        ).onActivity { onboarding = it }
        idleUntil("the prompts screen", step = Step.CLOCK) {
            rule.mainClock.advanceTimeBy(50)
            onboarding!!.editPromptsFragment?.view != null
        }
    }
}
