/*
 * Shows the reveal-notes screen with the fragment's notes and admirers view models, vm and pref,
 * and wires three actions into it. Toggling a profile records an ExpandProfileNotes for that user
 * in notesViewModel. The dislike action calls onDislike with MediaSwipeType.NONE and an empty
 * string. The locked-content action opens the paywall.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import com.prilaren.dataobjects.ExpandProfileNotes
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesScreen
import com.prilaren.ui.paywall.PaywallActivity
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

class RevealNotesContent(
    private val fragment: LikesAndNotesFragment,
    private val context: Context,
    private val paywallResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {

    @Composable
    fun invoke(
        scope: AnimatedDestinationScope<Unit>
    ) = with(fragment) {
        RevealNotesScreen(
            notesViewModel,
            admirersViewModel,
            { userId, isExpanded ->
                notesViewModel.addExpandProfile(
                    ExpandProfileNotes(
                        userId,
                        isExpanded
                    )
                )
            },
            { admirerId, firstName ->
                onDislike(admirerId, firstName, MediaSwipeType.NONE, "")
            },
            {
                val intent = Intent(context, PaywallActivity::class.java).apply {
                    // Marks the launch with the notes_tab_locked entrance under the
                    // paywall_entrance key.
                    putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.notes_tab_locked)
                }
                // The launcher comes from the caller, so the paywall's ActivityResult goes back to
                // whoever registered it, not to this class.
                paywallResultLauncher.launch(intent)
            },
            vm,
            pref,
        )
    }
}
