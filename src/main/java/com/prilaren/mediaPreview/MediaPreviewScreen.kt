/*
 * Embeds a MediaPreviewFragment in a full-screen Compose surface and hands the attached fragment
 * back to the caller. getCommitFunction builds the transaction step that adds mediaFragment under
 * the tag "media_preview", and FragmentContainer receives it together with a callback. That
 * callback passes the fragment it is given to setFragCompletion after a delay on the main looper.
 */
package com.prilaren.mediaPreview

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.prilaren.composables.AppPreview
import com.prilaren.composables.FragmentContainer
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

@OnboardingNavGraph
@Composable
fun MediaPreviewScreen(
    setFragCompletion: (MediaPreviewFragment) -> Unit,
    getCommitFunction: (Fragment, String) -> FragmentTransaction.(Int) -> Unit,
    mediaFragment: MediaPreviewFragment
) {
    AppPreview {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            // remember keyed on setFragCompletion keeps one callback instance across
            // recompositions until setFragCompletion changes. The as? cast drops the report
            // silently when the fragment passed in is not a MediaPreviewFragment.
            FragmentContainer(
                Modifier.fillMaxSize(),
                getCommitFunction(mediaFragment, "media_preview"),
                remember(setFragCompletion) {
                    { fragment: Fragment ->
                        // Report the attached fragment on the main thread after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            (fragment as? MediaPreviewFragment)?.let { mediaPreviewFragment -> setFragCompletion(mediaPreviewFragment) }
                        }, 200)
                    }
                }
            )
        }
    }
}
