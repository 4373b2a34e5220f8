/*
 * Compose screen that hosts EditPromptsFragment inside a FragmentContainer during onboarding. On
 * entry it updates the shared onboarding model's loader, title and icon. The container receives
 * the transaction function that getCommitFunction builds from the fragment and its tag. The
 * container's callback hands the hosted fragment back through setFragCompletion after a short
 * main-thread delay.
 */
package com.prilaren.editProfile.editPrompts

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

@Composable
@OnboardingNavGraph
fun AboutYouScreen(
    model: OnboardingViewModel? = null,
    getCommitFunction: (f: Fragment, tag: String) -> FragmentTransaction.(Int) -> Unit,
    editPromptsFragment: EditPromptsFragment,
    setFragCompletion: (EditPromptsFragment) -> Unit
) = AppPreview {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {


        // Keyed on Unit, so this runs once when the screen enters composition and not on
        // recomposition. A null model skips all three updates.
        LaunchedEffect(Unit) {
            model?.hideLoader()
            model?.setTitle(R.string.about_you_title)
            model?.setIcon(R.drawable.ic_profile_icon_about_you)
        }

        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            getCommitFunction(editPromptsFragment, "about_you")
        ) {
            // This is a safe cast. If the container yields anything other than
            // EditPromptsFragment, fragment is null and setFragCompletion is never called.
            val fragment = it as? EditPromptsFragment

            // Report the fragment on the main thread after a 200 ms delay
            Handler(Looper.getMainLooper()).postDelayed({
                fragment?.let { setFragCompletion(it) }
            }, 200)
        }
    }
}
