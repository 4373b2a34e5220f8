/*
 * Runs after a profile card is swiped away and forwards the swipe to the premium view model's
 * doPostSwipe, along with the stored context and the see-who-likes-me and chat-list view models. A
 * like first marks the potential match as liked. When the connection request succeeded, it also
 * tracks a match event and calls handleIfLiked before posting. The uiContext argument is never
 * read, and the constructor's context is passed on instead.
 */
package com.prilaren.seeWhoLikesMe.premium

import android.content.Context
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem

class HandleSwipeOffAction(
    private val liked: Boolean,
    private val psi: ProfileSwipeItem,
    private val postConnectionSuccess: Boolean,
    private val viewModel: SeeWhoLikesMePremiumViewModel,
    private val swipeItem: SwipeItem,
    private val context: Context,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val chatListViewModel: ChatListViewModel
) : (Context) -> Unit {
    override fun invoke(uiContext: Context) {

        if (liked) {
            val potentialMatch = psi.potentialMatch
            // This is set before doPostSwipe, so the match object passed on already carries
            // hasLiked = true.
            potentialMatch?.hasLiked = true

            // When potentialMatch is null, the elvis branch below posts the like by psi.profileId
            // instead.
            potentialMatch?.let {
                // Match tracking and handleIfLiked run only for a successful connection, but
                // doPostSwipe runs either way.
                if (postConnectionSuccess) {
                    Analytics.track("swlm_match", AnalyticsTrackerSelector.FIREBASE)
                    viewModel.handleIfLiked(it, swipeItem)
                }

                viewModel.doPostSwipe(
                    potentialMatch = it,
                    profileId = null,
                    context = context,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                    chatListViewModel = chatListViewModel
                )
            } ?: viewModel.doPostSwipe(
                potentialMatch = null,
                profileId = psi.profileId,
                context = context,
                seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                chatListViewModel = chatListViewModel
            )
        } else {
            val potentialMatch = psi.potentialMatch
            // A pass without a potentialMatch posts nothing, because this branch has no profileId
            // fallback.
            potentialMatch?.let {
                viewModel.doPostSwipe(
                    potentialMatch = it,
                    profileId = null,
                    context = context,
                    seeWhoLikesMeViewModel = seeWhoLikesMeViewModel,
                    chatListViewModel = chatListViewModel
                )
            }
        }
    }
}
