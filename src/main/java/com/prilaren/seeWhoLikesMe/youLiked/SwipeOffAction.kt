/*
 * Completes a swipe on a profile item: a like flags its potential match and posts the swipe with
 * that match, or by profile ID when none exists, while a pass posts only if a match exists.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import android.content.Context
import com.prilaren.chat.chatList.ChatListViewModel
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.ui.ProfileSwipeItem

internal class SwipeOffAction(
    private val liked: Boolean,
    private val psi: ProfileSwipeItem,
    private val postConnectionSuccess: Boolean,
    private val viewModel: YouLikedViewModel,
    private val chatListViewModel: ChatListViewModel,
    private val vm: YouLikedViewModel
) : Function1<Context, Unit> {
    override fun invoke(context: Context) {
        if (liked) {
            // also returns the same match after setting hasLiked, so the post below sends the
            // flagged object; a null match goes straight to the elvis call.
            psi.potentialMatch?.also {
                it.hasLiked = true
            }?.let {
                // The match event is tracked only when postConnectionSuccess is true, but the
                // swipe is posted either way.
                if (postConnectionSuccess) {
                    Analytics.track(
                        "swlm_match",
                        AnalyticsTrackerSelector.FIREBASE,
                    )
                }
                viewModel.doPostSwipe(it, null, chatListViewModel, vm)
            } ?: viewModel.doPostSwipe(null, psi.profileId, chatListViewModel, vm)
        } else {
            psi.potentialMatch?.let { viewModel.doPostSwipe(it, null, chatListViewModel, vm) }
        }
    }
}
