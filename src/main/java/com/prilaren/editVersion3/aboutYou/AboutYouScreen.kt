/*
 * Shows the onboarding About You step as a full-screen themed surface. It sets the model's loader,
 * title and icon once, hosts the given fragment through a commit function built from it and the
 * string "about_you", and passes the hosted fragment to setFragCompletion after a short delay.
 */
package com.prilaren.editVersion3.aboutYou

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
fun AboutYouScreen(
    model: OnboardingViewModel? = null,
    getCommitFunction: (Fragment, String) -> (FragmentTransaction, Int) -> Unit,
    aboutYouFragment: AboutYouFragment,
    setFragCompletion: (AboutYouFragment) -> Unit,
) {
    AppPreview {
        Surface(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.background),
        ) {
            // Keyed on Unit, so these calls run once when the surface enters composition, not on
            // each recomposition; a null model skips them.
            LaunchedEffect(Unit){
                model?.hideLoader()
                model?.setTitle(R.string.about_you_title)
                model?.setIcon(R.drawable.ic_profile_icon_about_you)
            }
            val commitFunction = getCommitFunction(aboutYouFragment, "about_you")
            FragmentContainer(modifier = Modifier.fillMaxSize(), commit = commitFunction) {
                // The safe cast gives null for anything that is not an AboutYouFragment, and then
                // setFragCompletion is never called.
                val frag = it as? AboutYouFragment
                // Report completion on the main thread after a 200 ms delay
                Handler(Looper.getMainLooper()).postDelayed({
                    frag?.let { frag1 ->
                        setFragCompletion(frag1)
                    }
                }, 200)
            }
        }
    }
}
