/*
 * Narrows the three-argument delete callback to one taking only the match, always passing
 * MediaSwipeType.NONE and an empty string.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch

internal class DeleteWithNoneSwipe(private val onDelete: (PotentialMatch, MediaSwipeType, String) -> Unit) :
    Function1<PotentialMatch, Unit> {
    override fun invoke(potential: PotentialMatch) {
        onDelete(potential, MediaSwipeType.NONE, "")
    }
}
