/*
 * Adapts the three-argument dislike callback of a note to a two-argument dislike handler.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.runtime.Stable

@Stable
internal class DislikeAction(
    private val vm: RevealNotesViewModel,
    private val onDislike: (userId: String, firstName: String) -> Unit,
) : (String, String, Boolean) -> Unit {
    override fun invoke(
        userId: String,
        name: String,
        revealStandardNote: Boolean
    ) {
        // When the disliked note was the revealed standard note, that note is cleared first, and
        // then the dislike is forwarded without the flag.
        if (revealStandardNote) vm.addRevealedStandardNote(null)
        onDislike(userId, name)
    }
}
