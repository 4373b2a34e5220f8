/*
 * Embeds an Android fragment in a Compose onboarding screen. On first composition it hides the
 * shared loader and sets the verification title and icon through the optional view model. It then
 * hosts the given fragment in FragmentContainer, using a commit function built from that fragment
 * and a tag. When the container reports a fragment, it is cast to VerifyIdentityFragment and
 * passed to setFragCompletion about 200 ms later on the main thread.
 */
package com.prilaren.editVersion3.verifyIdentity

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
import com.prilaren.newOnboardingV2.OnboardingViewModel

@OnboardingNavGraph
@Composable
fun VerifyIdentityScreen(
    model: OnboardingViewModel? = null,
    getCommitFunction: (Fragment, String) -> (FragmentTransaction, Int) -> Unit,
    verifyIdentityFragment: VerifyIdentityFragment,
    setFragCompletion: (VerifyIdentityFragment) -> Unit
)
{
    AppPreview()
    {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
        )
        {
            // Keyed on Unit, so this runs once each time the screen enters composition and not on
            // recomposition; a null model skips all three calls.
            LaunchedEffect(key1 = Unit)
            {
                model?.hideLoader()
                model?.setTitle(R.string.general_verification)
                model?.setIcon(R.drawable.ic_profile_status_verified)
            }

            // Remembered per setFragCompletion, so FragmentContainer gets the same callback across
            // recompositions; fragments of any other type cast to null and are ignored.
            val onFragmentAttached: (Fragment) -> Unit = remember(setFragCompletion)
            {
                { fragment: Fragment ->
                    val verifyFragment = fragment as? VerifyIdentityFragment
                    // Posting to the main looper runs the callback on the UI thread whatever
                    // thread reports the fragment; the posted task is not cancelled if the screen
                    // leaves composition.
                    Handler(Looper.getMainLooper()).postDelayed({
                        verifyFragment?.let(setFragCompletion) // Notify shortly after the fragment's view is created
                    }, 200)
                }
            }

            // The fragment and the "verify_identity" tag go to getCommitFunction, which returns
            // the transaction function the container calls to commit.
            FragmentContainer(
                modifier = Modifier.fillMaxSize(),
                commit = getCommitFunction(verifyIdentityFragment, "verify_identity"),
                setFragCompletion = onFragmentAttached
            )
        }
    }
}
