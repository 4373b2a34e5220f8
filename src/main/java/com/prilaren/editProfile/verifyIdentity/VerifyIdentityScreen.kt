/*
 * Shows the identity-verification step as a full-screen themed surface that hosts a
 * VerifyIdentityFragment through FragmentContainer. On first composition it asks the optional
 * onboarding model to hide its loader and set the verification title and icon. Once the container
 * creates the fragment, the fragment is handed to setFragCompletion about 200 ms later on the main
 * thread.
 */
package com.prilaren.editProfile.verifyIdentity

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.FragmentContainer
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.onboarding.OnboardingViewModel

@OnboardingNavGraph
@Composable
fun VerifyIdentityScreen(
    model: OnboardingViewModel? = null,
    getCommitFunction: (Fragment, String) -> FragmentTransaction.(Int) -> Unit,
    verifyIdentityFragment: VerifyIdentityFragment,
    setFragCompletion: (VerifyIdentityFragment) -> Unit
) {
    AppPreview {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            // Keyed on Unit, so this runs once when the screen enters composition, not on every
            // recomposition; with a null model it does nothing.
            LaunchedEffect(key1 = Unit) {
                model?.hideLoader()

                model?.setTitle(R.string.general_verification)
                model?.setIcon(R.drawable.ic_profile_status_verified)
            }

            FragmentContainer(
                modifier = Modifier.fillMaxSize(),
                commit = getCommitFunction(verifyIdentityFragment, "verify_identity"),
                // Report the created fragment after a short delay
                setFragCompletion = remember(setFragCompletion) {
                    {
                        val verifyIdentityFragment =
                            (it as? VerifyIdentityFragment)  // May be null
                        Handler(Looper.getMainLooper()).postDelayed({
                            verifyIdentityFragment?.let(setFragCompletion)
                        }, 200)
                    }
                }
            )
        }
    }
}
