/*
 * Adapts the premium view model's dislike call to a (PotentialMatch) -> Unit callback, so a list
 * item passes only the admirer while the context and both shared view models are bound at
 * construction.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

/**
 * A dislike action for admirer items in the premium list.
 */
class DislikeAction(
    private val vm: SeeWhoLikesMePremiumViewModel,
    private val context: Context,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val chatListViewModel: ChatListViewModel
) : (PotentialMatch) -> Unit {
    override fun invoke(potentialMatch: PotentialMatch) {
        vm.dislike(
            admirer = potentialMatch, context = context,
            seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
            chatListViewModel = chatListViewModel
        )
    }
}
