/*
 * A no-argument callback that opens the same photos flow with the selfies string.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

class OpenSelfiesFromSwlm(
    private val fragment: LikesAndNotesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openPhotosFromSWLM("admirers_action_selfies_tapped")
    }
}
