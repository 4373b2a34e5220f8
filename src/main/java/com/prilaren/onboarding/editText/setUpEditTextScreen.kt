/*
 * Puts the shared view models into a known starting state for a step before the user edits
 * anything: the continue button is visible but disabled.
 */
package com.prilaren.onboarding.editText

import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import android.os.Handler
import android.os.Looper
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.onboarding.OnboardingViewModel

// Resets the field, loads the user's current value shortly after and applies the screen's header.
fun setUpEditTextScreen(
    onboardingViewModel: OnboardingViewModel?,
    vm: EditTextViewModel,
    screen: ProfileScreen,
) {
    onboardingViewModel?.addContinueButtonVisible(true)
    vm.addContinueButtonEnabled(false)
    vm.addValue("")

    // Posted to the main thread about 100 ms later, so getUser runs after the empty value set
    // above, not before it.
    Handler(Looper.getMainLooper())
        .postDelayed({ vm.getUser(screen, onboardingViewModel) }, 100)

    // A null id skips the call, so the onboarding model's current title or icon is left as it is.
    screen.headerTitleId?.let { headerTitleId ->
        onboardingViewModel?.setTitle(headerTitleId)
    }
    screen.headerIcon30Id?.let { headerIcon30Id ->
        onboardingViewModel?.setIcon(headerIcon30Id)
    }
}
