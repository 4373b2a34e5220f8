/*
 * Opens the given chat, then clears the notes view model's pending chat; null does nothing.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.OpenChat

fun openChatNotesEffect(chat : OpenChat?, fragment: LikesAndNotesFragment){
    chat?.let {
        fragment.openChat(it.matchId, it.admirerId)
        fragment.notesViewModel.addOpenChat(null)
    }
}
