package com.prilaren.welcome

import androidx.compose.runtime.MutableState

/**
 * @property communityStandardsCheckedState Binding of the community standards composable.
 * @property fragment The welcome fragment with the [Welcome2Fragment.interactor].
 * @property termsAndPrivacyPolicyCheckedState Binding of the terms and privacy policy composable.
 * @property backgroundChecksCheckedState Binding of the check consent composable.
 */
internal class WelcomeScreen2CommunityStandardsChanged(
    val communityStandardsCheckedState: MutableState<Boolean>,
    val fragment: Welcome2Fragment,
    val termsAndPrivacyPolicyCheckedState: MutableState<Boolean>,
    val backgroundChecksCheckedState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(newValue: Boolean) {
        // Stored before the interactor is read, so the box reflects the tap even when nothing can
        // be reported yet.
        this@WelcomeScreen2CommunityStandardsChanged.communityStandardsCheckedState.value = newValue
            // The interactor is lateinit; nothing is reported until it has been set
            val interactor =
                try {
                    this@WelcomeScreen2CommunityStandardsChanged.fragment.interactor
                } catch (e: UninitializedPropertyAccessException) {
                    // Only an unset interactor is ignored; other exceptions from the getter still
                    // propagate.
                    null
                }
            if (interactor != null) {
                // All three boxes must be checked: standards true, terms true, checks false
                // reports false.
                interactor.onUserAgreementChanged(
                    this@WelcomeScreen2CommunityStandardsChanged.communityStandardsCheckedState.value &&
                        this@WelcomeScreen2CommunityStandardsChanged.termsAndPrivacyPolicyCheckedState.value &&
                        this@WelcomeScreen2CommunityStandardsChanged.backgroundChecksCheckedState.value
                )
            }
    }
}
