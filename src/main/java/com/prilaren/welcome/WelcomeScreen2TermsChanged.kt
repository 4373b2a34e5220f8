package com.prilaren.welcome

import androidx.compose.runtime.MutableState

/**
 * @property termsAndPrivacyPolicyCheckedState Binding of the terms and privacy policy composable.
 * @property fragment The welcome fragment with the [Welcome2Fragment.interactor].
 * @property communityStandardsCheckedState Binding of the community standards composable.
 * @property backgroundChecksCheckedState Binding of the check consent composable.
 */
internal class WelcomeScreen2TermsChanged(
    val termsAndPrivacyPolicyCheckedState: MutableState<Boolean>,
    val fragment: Welcome2Fragment,
    val communityStandardsCheckedState: MutableState<Boolean>,
    val backgroundChecksCheckedState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(newValue: Boolean) {
        // Written first so the combined value below includes this tap, and the box updates even
        // without an interactor.
        this@WelcomeScreen2TermsChanged.termsAndPrivacyPolicyCheckedState.value = newValue
            // The interactor is lateinit; nothing is reported until it has been set
            val interactor =
                try {
                    this@WelcomeScreen2TermsChanged.fragment.interactor
                } catch (e: UninitializedPropertyAccessException) {
                    // Only the uninitialized lateinit case is caught; any other failure propagates
                    // to the caller.
                    null
                }
            if (interactor != null) {
                // Recomputed on every toggle, so unchecking any single box reports false.
                interactor.onUserAgreementChanged(
                    this@WelcomeScreen2TermsChanged.communityStandardsCheckedState.value &&
                        this@WelcomeScreen2TermsChanged.termsAndPrivacyPolicyCheckedState.value &&
                        this@WelcomeScreen2TermsChanged.backgroundChecksCheckedState.value
                )
            }
    }
}
