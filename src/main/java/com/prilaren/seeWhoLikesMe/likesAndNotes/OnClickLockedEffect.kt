/*
 * Runs the fragment method that matches a pending click action from the locked likes screen, then
 * sets the locked view model's pending action back to null.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.ComposeActions

fun onClickLockedEffect(action : ComposeActions?, fragment: LikesAndNotesFragment){
    action?.let {
        when(it){
            ComposeActions.GIVE_FEEDBACK -> {
                fragment.giveFeedback()
            }
            ComposeActions.NAVIGATE_HOME -> fragment.navigateHome()
            ComposeActions.BACK_TO_SWIPING -> {
                fragment.backToSwiping()
            }
            ComposeActions.SET_PERSISTENT_SWLM_BADGE_VISIBLE -> {
                fragment.setPersistentSWLMBadgeCount()
            }
            else ->{

            }
        }
        // Clearing happens after the dispatch and for unmatched actions too; null input does
        // nothing at all.
        fragment.seeWhoLikesMeLockedViewModel.addOnClickAction(null)
    }
}
