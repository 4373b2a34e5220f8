/*
 * Maps a pending click action from the notes screen to the matching fragment call, then resets the
 * notes view model's pending action to null.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.ComposeActions

fun onClickNotesEffect(action : ComposeActions?, fragment: LikesAndNotesFragment){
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
        // Reset runs for every non-null action, matched or not; null input leaves everything
        // untouched.
        fragment.notesViewModel.addOnClickAction(null)
    }
}
