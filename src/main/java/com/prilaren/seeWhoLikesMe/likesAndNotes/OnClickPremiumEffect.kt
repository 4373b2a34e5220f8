/*
 * Handles a pending click action for the premium likes screen by calling the matching fragment
 * method, then resets the premium view model's pending action so it is handled once.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.ComposeActions

fun onClickPremiumEffect(action : ComposeActions?, fragment: LikesAndNotesFragment){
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
        // Reached for every non-null action, even ones the when ignores; a null action skips the
        // whole block.
        fragment.seeWhoLikesMePremiumViewModel.addOnClickAction(null)
    }
}
