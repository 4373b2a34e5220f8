/*
 * A no-argument callback that opens the photos flow, passing the fixed group-photos string shown
 * below.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

class OpenGroupPhotosFromSwlm(
    private val fragment: LikesAndNotesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openPhotosFromSWLM("admirers_action_group_photos_tapped")
    }
}
