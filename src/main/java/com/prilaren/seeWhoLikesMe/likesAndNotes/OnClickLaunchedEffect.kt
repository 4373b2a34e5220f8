/*
 * Carries out a pending one-shot click action by calling the matching fragment method, and ignores
 * any other action. It then clears the action in vm so the same action is not handled twice. A
 * null action does nothing.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.ComposeActions

suspend fun onClickLaunchedEffect(
    onClickAction: ComposeActions?,
    fragment: LikesAndNotesFragment
) {
    // Check if there's an onClick action to handle
    onClickAction?.let { action ->
        when (action) {
            ComposeActions.GIVE_FEEDBACK -> fragment.giveFeedback()
            ComposeActions.BACK_TO_SWIPING -> fragment.backToSwiping()
            ComposeActions.NAVIGATE_HOME -> fragment.navigateHome()
            else -> Unit
        }
        
        // Reset the onClick action to null
        fragment.vm.addOnClickAction(null)
    }
}
