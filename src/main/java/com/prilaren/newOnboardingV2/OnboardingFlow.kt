package com.prilaren.newOnboardingV2

import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper

/**
 * What a step's view model asks of the onboarding flow it runs in: the loader and errors, moving on
 * and finishing. Both onboarding view models (this package's and the legacy `onboarding` one) are one.
 */
interface OnboardingFlow : DataCollectionHelper {
    fun onContinue()
    fun onNewUserFlowFinish()
}
