/*
 * When invoked, asks the fragment to open the mutual screen for the match it was built with.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.PotentialMatch

class ResultListener3SecondOpenMutual(private val fragment: LikesAndNotesFragment, private val match: PotentialMatch) : () -> Unit {

    override fun invoke() {
        fragment.openItsMutual(match)
    }

}
