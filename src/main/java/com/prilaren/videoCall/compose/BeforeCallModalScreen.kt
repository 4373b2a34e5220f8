/*
 * Compose start screen of the video-call navigation graph. It hosts a BeforeCallModalFragment
 * inside a surface 600 dp high. The caller supplies the fragment and a factory that turns it and
 * the tag "before_call" into a transaction commit. The caller also supplies a callback that is
 * handed the fragment after the container has created it.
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
import com.prilaren.videoCall.BeforeCallModalFragment

@VideoCallNavGraph(start = true)
@Composable
fun BeforeCallModalScreen(
    getCommitFunction: (Fragment, String) -> (FragmentTransaction.(Int) -> Unit),
    setFragCompletion: (BeforeCallModalFragment) -> Unit,
    beforeCallFragment: BeforeCallModalFragment,
) {

    AppPreview {
        Surface(
            modifier = Modifier
                .height(600.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.background)
        ) {
            // The trailing lambda receives the fragment the container created.
            FragmentContainer(
                Modifier.fillMaxSize(),
                getCommitFunction(beforeCallFragment, "before_call")
            ) { frag: Fragment ->
                val fragModal = frag as? BeforeCallModalFragment
                // fragment created - report completion after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // The safe cast gives null for a fragment of any other type, so the callback
                    // is then skipped. The Handler on the main looper means the callback runs on
                    // the UI thread after 200 ms.
                    fragModal?.let(setFragCompletion)
                },200)
            }
        }
    }


}
