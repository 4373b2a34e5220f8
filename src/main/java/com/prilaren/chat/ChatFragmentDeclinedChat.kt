/*
 * Handles a declined chat by clearing the accepted request, stopping the chat timer, and showing
 * the been-declined screen for the current speed-dating user.
 */
package com.prilaren.chat

import com.prilaren.MobileNavigationDirections
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe
import com.prilaren.speedDating.beenDeclined.DeclineState

internal fun ChatFragment.declineChat(declinedChatId: MatchIdModel?) {
    // A null id means there is no decline to handle, so nothing changes.
    if (declinedChatId != null) {
        speedDatingListViewModel.addAcceptedRequest(null)
        speedDatingListViewModel.cancelChatTimer()
        // The accepted request and the timer are cleared even without a speed-dating user. The
        // declined request and declined chat are reset only when a user is present, after
        // navigation is requested.
        speedDatingUser?.let { speedUser ->
            navController.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
                    speedDatingUser = speedUser,
                    state = DeclineState.DECLINED_FROM_CHAT
                )
            )
            speedDatingListViewModel.addDeclinedRequest(null)
            speedDatingListViewModel.addDeclinedChat(null)
        }
    }
}
