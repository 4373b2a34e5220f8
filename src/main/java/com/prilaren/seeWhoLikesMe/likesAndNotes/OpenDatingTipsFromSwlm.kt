/*
 * A no-argument callback that calls the fragment's openDatingTipsFromSWLM.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

class OpenDatingTipsFromSwlm(
    private val fragment: LikesAndNotesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openDatingTipsFromSWLM()
    }
}
