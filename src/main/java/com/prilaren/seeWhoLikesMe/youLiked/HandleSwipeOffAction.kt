/*
 * Reports a finished swipe to the view model. A like marks the potential match as liked before
 * posting it, or posts by profile id when no match exists.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.ui.ProfileSwipeItem

class HandleSwipeOffAction(private val liked: Boolean, private val psi: ProfileSwipeItem, private val model: LikeHistoryViewModel) : Function0<Unit> {
	override fun invoke() {
		if (liked) {
			val mutualPotentialMatch = psi.potentialMatch
			if (null != mutualPotentialMatch) {
				mutualPotentialMatch.hasLiked = true
				model.doPostSwipe(mutualPotentialMatch, null)
			} else {
				model.doPostSwipe(null, psi.profileId)
			}
		} else {
			// A pass with no potential match posts nothing.
			val mutualPotentialMatch = psi.potentialMatch
			if (null != mutualPotentialMatch) {
				model.doPostSwipe(mutualPotentialMatch, null)
			}
		}
	}
}
