/*
 * Dislike callback for list cards that forwards the tapped match to the view model's dislike.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.dataobjects.PotentialMatch

class ListDislikeClick(
    private val vm: YouLikedViewModel,
    private val context: Context,
    private val chatListViewModel: ChatListViewModel,
): (PotentialMatch) -> Unit {
    override fun invoke(potentialMatch: PotentialMatch) {
        // The same view model is passed both as receiver and as an argument.
        vm.dislike(potentialMatch, context, vm, chatListViewModel)
    }
}
