package com.prilaren.welcome

import androidx.compose.runtime.MutableState

/**
 * @property backgroundChecksCheckedState Binding of the check consent composable.
 * @property fragment The welcome fragment with the [Welcome2Fragment.interactor].
 * @property communityStandardsCheckedState Binding of the community standards composable.
 * @property termsAndPrivacyPolicyCheckedState Binding of the terms and privacy policy composable.
 */
internal class WelcomeScreen2BackgroundChecksChanged(
    val backgroundChecksCheckedState: MutableState<Boolean>,
    val fragment: Welcome2Fragment,
    val communityStandardsCheckedState: MutableState<Boolean>,
    val termsAndPrivacyPolicyCheckedState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(newValue: Boolean) {
        // Set before the conjunction below, which would otherwise combine the previous value of
        // this box.
        this@WelcomeScreen2BackgroundChecksChanged.backgroundChecksCheckedState.value = newValue
            // The interactor is lateinit; nothing is reported until it has been set
            val interactor =
                try {
                    this@WelcomeScreen2BackgroundChecksChanged.fragment.interactor
                } catch (e: UninitializedPropertyAccessException) {
                    // Only an unset lateinit interactor is treated as absent; other exceptions are
                    // not caught.
                    null
                }
            if (interactor != null) {
                // Agreement is true only with all three checked; for example, checks true with
                // terms false reports false.
                interactor.onUserAgreementChanged(
                    this@WelcomeScreen2BackgroundChecksChanged.communityStandardsCheckedState.value &&
                        this@WelcomeScreen2BackgroundChecksChanged.termsAndPrivacyPolicyCheckedState.value &&
                        this@WelcomeScreen2BackgroundChecksChanged.backgroundChecksCheckedState.value
                )
            }
    }
}
