/*
 * Callable that passes its stored match to the fragment's openItsMutual when it is invoked.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class OpenMutualSecondAction(private val fragment: LikesAndNotesFragment, private val match: PotentialMatch) : () -> Unit {
    override fun invoke() {
        fragment.openItsMutual(match)
    }
}
