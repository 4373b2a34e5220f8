/*
 * Prepares the list screen on each call. It picks the keyboard mode, shows continue, and resets
 * the selection, extra-info text and public-profile switch. It then queues loading the user and
 * applies any header title and icon.
 */
package com.prilaren.newOnboardingV2.list

import android.os.Handler
import android.os.Looper
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.newOnboardingV2.OnboardingFlow

class ScreenSetupEffect(
    private val screen: ProfileScreen,
    private val onboardingViewModel: OnboardingFlow?,
    private val vm: SelectableListViewModel,
    private val helper: DataCollectionHelper
) {
    operator fun invoke() {
        // Pan when the additional info field exists, resize otherwise
        if (screen.addMoreInfoTitleId != null && screen.addMoreInfoDescriptionId != null) {
            onboardingViewModel?.addChangeSoftInputModeToAdjustPan(true)
        } else {
            onboardingViewModel?.addChangeSoftInputModeToAdjustResize(true)
        }

        onboardingViewModel?.addContinueButtonVisible(true)
        // Continue starts disabled, together with the empty selection below.
        vm.addContinueButtonEnabled(false)
        vm.addValue(emptyList())
        vm.addMoreInfoValue("")
        vm.addPublicProfileSwitchOn(false)

        val handler = Handler(Looper.getMainLooper())
        // getUser is posted to the main looper and runs 100 ms after this call, so it always comes
        // after the resets above.
        handler.postDelayed({ vm.getUser(screen, helper) }, 100)

        // A null header id leaves the helper's title or icon untouched.
        screen.headerTitleId?.let {
            helper.setTitle(it)
        }

        screen.headerIcon30Id?.let {
            helper.setIcon(it)
        }
    }
}
