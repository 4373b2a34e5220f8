/*
 * Opens the given chat, then clears the premium view model's pending chat; null does nothing.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.dataobjects.OpenChat

fun openChatPremiumEffect(chat : OpenChat?, fragment: LikesAndNotesFragment){
    chat?.let {
        fragment.openChat(it.matchId, it.admirerId)
        fragment.seeWhoLikesMePremiumViewModel.addOpenChat(null)
    }
}
