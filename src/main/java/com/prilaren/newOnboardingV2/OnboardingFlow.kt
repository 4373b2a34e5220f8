package com.prilaren.newOnboardingV2

import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper

/**
 * What a step's view model and screen ask of the onboarding flow they run in: the loader and errors,
 * the Continue bar and back handler, the keyboard mode, the media previewed, moving on and finishing. Both onboarding view
 * models (this package's and the legacy `onboarding` one) are one.
 */
interface OnboardingFlow : DataCollectionHelper {
    var backButtonCompletionHandler: (() -> Unit)?
    var currentMediaPreviewUrl: String
    fun onContinue()
    fun onNewUserFlowFinish()
    fun addContinueButtonVisible(item: Boolean)
    fun enableContinueButton(onForward: () -> Unit, enableSkip: Boolean = false)
    fun disableContinueButton(screen: ProfileScreen, onForward: () -> Unit)
    fun addChangeSoftInputModeToAdjustPan(item: Boolean)
    fun addChangeSoftInputModeToAdjustResize(item: Boolean)
}
