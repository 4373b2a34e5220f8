/*
 * Shows the onboarding interests step as a full-screen themed surface that hosts an
 * InterestsFragment. On first composition it hides the continue and skip buttons and the loader,
 * and sets the title. The container then commits the given fragment under the tag "interests" and
 * hands it back through setFragCompletion after a short delay.
 */
package com.prilaren.editVersion3.interests

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
fun InterestsScreen(
    model: OnboardingViewModel? = null,
    getCommitFunction: (Fragment, String) -> (FragmentTransaction, Int) -> Unit,
    interestsFragment: InterestsFragment,
    setFragCompletion: (InterestsFragment) -> Unit,
) = AppPreview {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        // Keyed on Unit, so this runs once when the screen enters composition, not on each
        // recomposition; every call is skipped when model is null.
        LaunchedEffect(Unit) {
            model?.addContinueButtonVisible(false)
            model?.addSkipButtonVisible(false)
            model?.hideLoader()

            model?.setTitle(R.string.my_profile_interests)
            model?.setIcon(-1)
        }

        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            commit = getCommitFunction(interestsFragment, "interests"),
            setFragCompletion = {
                val fragment = it as? InterestsFragment
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // Runs on the main looper 200 ms later; a fragment that is not an
                        // InterestsFragment is dropped without a callback.
                        if (fragment != null)
                            setFragCompletion(fragment!!)
                    },
                    200
                )
            }
        )
    }
}
