/*
 * Checks OnboardingViewModel's step rules on a bare model, with no activity or screen around it.
 * Each test builds a fresh model, moves it with onContinue and onBack or configures a step with
 * disableContinueButton, then reads its current screen, index and observable values. Values the
 * model posts to the main looper only become readable after posted() has drained that looper, so
 * every read of such a value follows a call to it. The Google sign-in flag is written to the
 * default preferences before the model is built.
 */
package com.prilaren.newOnboardingV2

import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.dataobjects.advancedFiltering.hometownScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The onboarding steps' rules: which steps are passed over, and what a step without input allows. */
@RunWith(AndroidJUnit4::class)
class OnboardingViewModelTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, so values the model has posted
     * can be read.
     */
    private fun posted() = shadowOf(Looper.getMainLooper()).idle()

    /** Signed in with Google (no email step), not by phone (no last name), notifications allowed. */
    private fun signedInWithGoogle(): OnboardingViewModel {
        // commit() writes at once rather than in the background, so the flag is already stored
        // when the model is built on the next line.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putBoolean("is_google_auth", true).commit()
        return OnboardingViewModel().apply { notificationsAreEnabled = true }
    }

    @Test
    fun stepsThatDoNotApplyArePassedOverInTheDirectionOfTravel() {
        val vm = signedInWithGoogle()

        vm.onContinue()
        assertEquals(AdvancedFilteringDataTypes.BIRTHDATE, vm.currentScreen?.dataType)
        // Back from birthdate passes over the same steps in reverse and must stop at index 0,
        // where the back button is hidden.
        vm.onBack()
        posted()
        assertEquals(AdvancedFilteringDataTypes.FIRST_NAME, vm.currentScreen?.dataType)
        assertEquals(0, vm.currentIndex)
        assertEquals(false, vm.backButtonIsVisible.value?.value)
    }

    @Test
    fun backOnTheFirstStepThenContinueGoesOnToTheNextStep() {
        val vm = signedInWithGoogle()

        // Back on step 0 must leave the position unchanged, so the next Continue lands on
        // birthdate exactly as it would from a fresh start.
        vm.onBack()
        vm.onContinue()
        assertEquals(AdvancedFilteringDataTypes.BIRTHDATE, vm.currentScreen?.dataType)
    }

    @Test
    fun aRequiredStepBlocksForwardWhileAnOptionalOneOffersSkip() {
        val vm = OnboardingViewModel()
        var forwarded = 0
        // Both handlers add to the same counter, so the final count shows how many times a forward
        // handler actually ran.
        vm.disableContinueButton(firstNameScreen) { forwarded++ }
        posted()
        assertEquals(false, vm.forwardEnabled.value?.value)
        assertEquals(false, vm.skipButtonIsVisible.value?.value)

        vm.disableContinueButton(hometownScreen) { forwarded++ }
        posted()
        assertEquals(true, vm.forwardEnabled.value?.value)
        assertEquals(true, vm.skipButtonIsVisible.value?.value)
        // Invoking the stored handler runs the one just passed in, taking the counter from 0 to 1.
        vm.forwardButtonCompletionHandler?.invoke()
        assertEquals(1, forwarded)
    }
}
