/*
 * Opens the chat by match id and admirer for a pending premium-view event, then clears it with
 * null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.OpenChat

fun PremiumOpenChatUpdate(openChat: OpenChat?, fragment: SeeWhoLikesMeFragment){
    if (openChat != null) {
        fragment.openChat(openChat.matchId, openChat.admirer)
        fragment.seeWhoLikesMePremiumViewModel.addOpenChat(null)
    }
}
