/*
 * Callable that hands its stored match to the fragment's openItsMutual each time it is invoked.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class OpenMutualAction(private val fragment: LikesAndNotesFragment, private val match: PotentialMatch) : () -> Unit {
    override fun invoke() {
        fragment.openItsMutual(match)
    }
}
