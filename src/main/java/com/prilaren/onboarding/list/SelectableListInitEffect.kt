/*
 * Prepares a selectable-list onboarding screen on start: chooses the keyboard mode, shows the
 * onboarding continue button while the list's own continue state starts disabled, resets the
 * selection, posts a delayed user load, and sets the header title and icon when the screen
 * supplies them.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import android.os.Handler
import android.os.Looper

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.onboarding.OnboardingViewModel

import kotlinx.coroutines.CoroutineScope

internal class SelectableListInitEffect(
    private val screen: ProfileScreen,
    private val onboardingViewModel: OnboardingViewModel?,
    private val vm: SelectableListViewModel,
    private val helper: DataCollectionHelper,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Pan mode needs both add-more-info ids; if either is null, the window resizes for the
        // keyboard instead.
        if (screen.addMoreInfoTitleId == null ||
            screen.addMoreInfoDescriptionId == null
        ) {
            onboardingViewModel?.
            addChangeSoftInputModeToAdjustResize(true)
        } else {
            onboardingViewModel?.
            addChangeSoftInputModeToAdjustPan(true)
        }
        onboardingViewModel?.addContinueButtonVisible(
            true,
        )
        vm.addContinueButtonEnabled(
            false,
        )
        vm.addValue(listOf())
        vm.addMoreInfoValue("")
        vm.addPublicProfileSwitchOn(false)
        // Load the user on the main thread after a short delay.
        Handler(Looper.getMainLooper()).postDelayed(
            { vm.getUser(screen, helper) },
            100L,
        )

        // Title and icon are each set only when their id is non-null; a null id skips that call.
        screen.headerTitleId?.let {
            helper.setTitle(
                it,
            )
        }
        screen.headerIcon30Id?.let {
            helper.setIcon(
                it,
            )
        }
    }
}
