/*
 * A no-argument callback that calls the fragment's shareProfileFromSWLM.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

class ShareProfileFromSwlm(
    private val fragment: LikesAndNotesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.shareProfileFromSWLM()
    }
}
