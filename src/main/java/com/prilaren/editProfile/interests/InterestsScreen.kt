/*
 * Shows the interests step of onboarding as a full-size themed surface that hosts the given
 * InterestsFragment, and sets up the onboarding view model for this step. On first composition it
 * hides the continue and skip buttons and the loader, and sets the title. The fragment that the
 * container passes back is handed to setFragCompletion on the main thread after 200 ms.
 */
package com.prilaren.editProfile.interests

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
import com.prilaren.onboarding.OnboardingViewModel

@OnboardingNavGraph
@Composable
fun InterestsScreen(
    model: OnboardingViewModel? = null,
    getCommitFunction : (fragment: Fragment, tag:String) -> (FragmentTransaction.(Int) -> Unit),
    interestsFragment: InterestsFragment,
    setFragCompletion: (completedFragment: InterestsFragment) -> Unit
){
    AppPreview{
        Surface(modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background)) {
            // Keyed on Unit, so this setup runs once when the screen enters composition, not on
            // every recomposition; a null model skips it entirely.
            LaunchedEffect(Unit){
                model?.apply {
                    addContinueButtonVisible(item = false)
                    addSkipButtonVisible(item = false)
                    hideLoader()
                    setTitle(
                        titleId = R.string.my_profile_interests
                    )
                    setIcon(-1)
                }
            }
            FragmentContainer(modifier = Modifier.fillMaxSize(), getCommitFunction(interestsFragment,"interests")){
                // The safe cast gives null for any other type, and then setFragCompletion is never
                // called.
                val fragment = it as? InterestsFragment
                // Hand the attached fragment back on the main thread after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment?.let { interestsFragment -> setFragCompletion(interestsFragment) }
                }, 200)
            }
        }
    }
}
