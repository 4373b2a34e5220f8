package com.prilaren.newOnboardingV2.editText

import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.RunningBackend
import com.prilaren.idleUntil
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.dataobjects.advancedFiltering.emailScreen
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A text step's Continue: an email must be an address, a name must not be empty; unchanged text is not saved.
 * A step whose account does not load still shows, without the loader.
 */
@RunWith(AndroidJUnit4::class)
class EditTextViewModelTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    // As the step leaves it once the account has loaded (setUser): the stored value in place.
    private fun loaded(screen: com.prilaren.dataobjects.advancedFiltering.ProfileScreen, value: String) =
        EditTextViewModel().apply {
            profileScreen = screen
            originalValue = value
            addValue(value)
            shadowOf(Looper.getMainLooper()).idle()
        }

    private fun EditTextViewModel.type(text: String): Boolean? {
        onValueChanged(text)
        shadowOf(Looper.getMainLooper()).idle()
        return getContinueButtonEnabled().value?.value
    }

    @Test
    fun continueFollowsTheStepsRule() {
        val email = loaded(emailScreen, "")
        assertEquals(false, email.type("ana@"))
        assertEquals(true, email.type("ana@example.com"))

        val name = loaded(firstNameScreen, "Ana")
        assertEquals(true, name.type("Anna"))
        assertEquals(true, name.valueWasEdited)
        assertEquals(false, name.type(""))
        name.type("Ana")
        assertEquals(false, name.valueWasEdited)
    }

    @Test
    fun aStepWhoseAccountDoesNotLoadStillShows() {
        // An id the backend holds no account for: its profile answers 404.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("user__id", "404").commit()
        val onboarding = OnboardingViewModel().apply { showLoader() }
        val step = EditTextViewModel()
        step.getUser(firstNameScreen, onboarding)
        idleUntil("the step shown") {
            shadowOf(Looper.getMainLooper()).idle()
            step.getShouldSetValue().value?.value == true
        }
        assertEquals(false, onboarding.loaderIsVisible.value?.value)
    }
}
