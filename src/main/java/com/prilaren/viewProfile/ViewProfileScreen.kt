/*
 * Embeds an existing ViewProfileFragment in Compose. Inside AppPreview it places a full-screen
 * Surface with the theme background, then a FragmentContainer. That container commits the fragment
 * through the function getCommitFunction returns for the tag "view_profile". When the container
 * reports its fragment, the completion is delayed and handed to setFragCompletion.
 */
package com.prilaren.viewProfile

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.prilaren.composables.AppPreview
import com.prilaren.composables.FragmentContainer
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@OnboardingNavGraph
@Composable
fun ViewProfileScreen(
    getCommitFunction: (Fragment, String) -> ((FragmentTransaction, Int) -> Unit),
    viewProfileFragment: ViewProfileFragment,
    setFragCompletion: (ViewProfileFragment) -> Unit
) {
    AppPreview {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {

            // The same fragment instance and tag are passed on each recomposition, so the commit
            // function decides whether a repeat commit happens.
            FragmentContainer(
                modifier = Modifier.fillMaxSize(),
                commit = getCommitFunction(viewProfileFragment, "view_profile"),
                setFragCompletion = { fragment ->
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The callback runs on the main thread 200 ms after the container reports.
                        // If the fragment is not a ViewProfileFragment, the safe cast gives null
                        // and the lambda returns without calling setFragCompletion.
                        setFragCompletion(fragment as? ViewProfileFragment ?: return@postDelayed)
                    }, 200)
                }
            )
        }
    }
}
