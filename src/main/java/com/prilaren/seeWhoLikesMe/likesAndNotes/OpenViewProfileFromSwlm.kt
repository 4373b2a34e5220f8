/*
 * A no-argument callback that calls the fragment's openViewProfileFromSWLM.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

class OpenViewProfileFromSwlm(
    private val fragment: LikesAndNotesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openViewProfileFromSWLM()
    }
}
