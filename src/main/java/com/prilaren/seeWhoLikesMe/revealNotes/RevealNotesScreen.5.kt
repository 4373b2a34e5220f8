/*
 * Picks one of three mutually exclusive panels from two inputs, a revealed note and a free-reveal
 * flag, with each panel wrapped in its own AnimateComposeTransition.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.prilaren.composables.AnimateComposeTransition
import com.prilaren.dataobjects.Note

// Shows the revealed note if there is one, otherwise the free-reveal offer or the premium prompt.
@Composable
private fun FreeReveal(
    hasFreeNoteReveal: Boolean,
    revealedStandardNote: Note?,
    onExpandProfile: (clickedPosition: String, isOwnProfile: Boolean) -> Unit,
    onDislike: (userUid: String, reportedUid: String, standardLike: Boolean) -> Unit,
    onRevealNote: () -> Unit,
    onGetPremium: () -> Unit,
) {

    // All three transitions sit in one Box, so any panels shown at the same moment stack at the
    // top start.
    Box(contentAlignment = Alignment.TopStart) {
        // A non-null revealedStandardNote wins whatever hasFreeNoteReveal is, so a revealed note
        // with a free reveal still shows only the note.
        AnimateComposeTransition(
            revealedStandardNote != null,
        ) {
            // The let re-checks for null because the content lambda gets no smart cast from the
            // visibility condition.
            revealedStandardNote?.let {

                // A null fromBoost is passed on as standardLike false.
                Note(
                    blurredNote = false,
                    removeNoteVisibility = true,
                    standardLike = it.fromBoost ?: false,
                    note = it,
                    showInitialAnimation = false,
                    onExpandProfile = onExpandProfile,
                    onDislike = onDislike,
                )

            }
        }
        AnimateComposeTransition(
            revealedStandardNote == null && !hasFreeNoteReveal,
        ) {
            FreeRevealUnAvailable(onGetPremium = onGetPremium)

        }
        AnimateComposeTransition(
            revealedStandardNote == null && hasFreeNoteReveal,
        ) {
            FreeRevealAvailable(onRevealNote = onRevealNote)

        }

    }
}
