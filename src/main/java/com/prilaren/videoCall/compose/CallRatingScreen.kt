/*
 * Shows the call-rating fragment inside a fixed-height Compose surface, then hands that fragment
 * back to the caller. The caller's factory builds the transaction commit for the fragment and tag.
 * FragmentContainer receives that commit, and its callback passes the resulting fragment to
 * setFragCompletion 200 ms later.
 */
package com.prilaren.videoCall.compose

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.prilaren.composables.AppPreview
import com.prilaren.composables.FragmentContainer
import com.prilaren.composables.navGraphs.VideoCallNavGraph
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.videoCall.rateCall.CallRatingModalFragment

@VideoCallNavGraph
@Composable
fun CallRatingScreen(
    getCommitFunction: (Fragment, String) -> (FragmentTransaction.(Int) -> Unit),
    setFragCompletion: (CallRatingModalFragment) -> Unit,
    ratingFragment: CallRatingModalFragment) {
    AppPreview {
        // Width fills the parent but height is capped at 600 dp, so the fragment draws within that
        // band on the theme background.
        Surface(
            modifier =
                Modifier.fillMaxWidth()
                    .height(600.dp)
                    .background(AppTheme.colors.background)) {
                // The tag is fixed here, while the caller's factory decides what the transaction
                // actually does.
                val callRatingFragActCommit = getCommitFunction(ratingFragment, "call_rating")
                FragmentContainer(
                    modifier = Modifier.fillMaxSize(),
                    commit = callRatingFragActCommit) {
                        // Hand the rating fragment back on the main thread after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            // it is the value FragmentContainer gives this callback, treated as
                            // possibly null.
                            val frag: Fragment? = it
                            // Null or any other fragment type is dropped without notice, so
                            // setFragCompletion is never called for it.
                            if (frag != null && frag is CallRatingModalFragment) {
                                setFragCompletion(frag)
                            }
                        }, 200)
                    }
            }
    }
}
