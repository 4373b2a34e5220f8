/*
 * Renders the video-chat permission screen as the body of a bottom-sheet destination. Its fragment
 * is kept on ChatFragment so recompositions reuse it, and the screen reports the fragment it uses
 * back through the set-fragment callback.
 */
package com.prilaren.chat

import androidx.compose.runtime.Composable
import com.prilaren.videoCall.VidChatPermissionFragment
import com.prilaren.videoCall.compose.VidChatPermissionScreen
import com.ramcosta.composedestinations.scope.BottomSheetDestinationScope

internal class VidChatPermissionBottomSheet(private val fragment: ChatFragment) :
    @Composable (BottomSheetDestinationScope<Unit>) -> Unit {

    @Composable
    override fun invoke(scope: BottomSheetDestinationScope<Unit>) {
        // The fragment is created only while the field is null, and later compositions reuse it.
        if (fragment.vidChatPermissionFragment == null) {
            fragment.vidChatPermissionFragment = VidChatPermissionFragment()
        }

        fragment.vidChatPermissionFragment?.let { modalFragment ->
            VidChatPermissionScreen(
                getCommitFunction = VidChatPermissionCommitRef(fragment),
                setFragCompletion = VidChatPermissionSetFragment(fragment),
                permissionFragment = modalFragment
            )
        }
    }
}
