/*
 * Embeds a VidChatPermissionFragment in a Compose screen through FragmentContainer, inside a
 * full-width surface 600 dp tall. The caller supplies both the transaction commit, built from the
 * fragment and the tag "permissions", and the callback that later receives the fragment; the
 * screen itself holds no state.
 */
package com.prilaren.videoCall.compose

import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.prilaren.composables.AppPreview
import com.prilaren.composables.FragmentContainer
import com.prilaren.composables.navGraphs.VideoCallNavGraph
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.videoCall.VidChatPermissionFragment

/**
 * getCommitFunction is called again on every recomposition, and its result goes straight to
 * FragmentContainer as commit.
 */
@VideoCallNavGraph
@Composable
fun VidChatPermissionScreen(
    getCommitFunction: (Fragment, String) -> (FragmentTransaction, Int) -> Unit,
    setFragCompletion: (VidChatPermissionFragment) -> Unit,
    permissionFragment: VidChatPermissionFragment,
) {
    AppPreview {
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(600.dp)
                    .background(AppTheme.colors.background),
        ) {
            // The remember key means a new completion lambda is built only when setFragCompletion
            // changes; a fragment that is not a VidChatPermissionFragment makes the cast yield
            // null, so the callback is skipped after the 200 ms delay.
            FragmentContainer(
                modifier = Modifier.fillMaxSize(),
                commit = getCommitFunction(permissionFragment, "permissions"),
                setFragCompletion =
                    remember(setFragCompletion) {
                        { fragment: Fragment ->
                            val permissionFrag = fragment as? VidChatPermissionFragment

                            // Hand the fragment over slightly later, on the main thread
                            Handler(Looper.getMainLooper()).postDelayed({ permissionFrag?.let(setFragCompletion) }, 200L)
                        }
                    },
            )
        }
    }
}
