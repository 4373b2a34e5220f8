/*
 * Runs once a swipe on a profile card finishes and decides what gets posted for it. A like marks
 * the potential match as liked. If the connection also succeeded, it logs a match event and lets
 * the view model handle the like before posting the swipe. Without a match object, a like is
 * posted by profile id instead. A pass is posted only when a potential match exists.
 */
package com.prilaren.seeWhoLikesMe.locked

import android.content.Context

import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.prilaren.ui.ProfileSwipeItem
import com.prilaren.ui.SwipeItem

private class HandleSwipeOffAction(
    private val liked: Boolean,
    private val psi: ProfileSwipeItem,
    private val postConnectionSuccess: Boolean,
    private val viewModel: SeeWhoLikesMeLockedViewModel,
    private val swipeItem: SwipeItem,
    private val context: Context?,
    private val seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    private val chatListViewModel: ChatListViewModel
): (Context) -> Unit {

    /**
     * The Context argument is unused, and the context captured at construction goes to
     * doPostSwipe.
     */
    override fun invoke(runOnUiThread: Context) {
        if (liked) {
            val potentialMatch = psi.potentialMatch
            // Set before the calls below, so handleIfLiked and doPostSwipe both get an object that
            // already carries the like.
            potentialMatch?.hasLiked = true

            if (potentialMatch != null) {
                if (postConnectionSuccess) {
                    Analytics.track(
                        "swlm_match",
                        AnalyticsTrackerSelector.FIREBASE
                    )
                    viewModel.handleIfLiked(potentialMatch, swipeItem)
                }

                viewModel.doPostSwipe(
                    potentialMatch,
                    null,
                    context,
                    seeWhoLikesMeViewModel,
                    chatListViewModel
                )
            } else {
                // Without a match object, the swipe is identified only by the profile id.
                viewModel.doPostSwipe(
                    null,
                    psi.profileId,
                    context,
                    seeWhoLikesMeViewModel,
                    chatListViewModel
                )
            }
        } else {
            val potentialMatch = psi.potentialMatch
            // A pass on a card with no potential match posts nothing.
            if (potentialMatch != null) {
                viewModel.doPostSwipe(
                    potentialMatch,
                    null,
                    context,
                    seeWhoLikesMeViewModel,
                    chatListViewModel
                )
            }
        }
    }
}
