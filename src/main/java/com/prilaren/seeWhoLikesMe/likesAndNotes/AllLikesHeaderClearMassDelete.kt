/*
 * Passes false to the view model's addMassDeleteSelected each time this no-argument callback is
 * invoked.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

class AllLikesHeaderClearMassDelete(private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel) :
	() -> Unit {
	override fun invoke() {
		seeWhoLikesMeViewModel.addMassDeleteSelected(false)
	}
}
