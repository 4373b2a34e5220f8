/*
 * When asked to, opens the speed-dating continue-conversation screen for the current speed-dating
 * user, then clears the request flag on the list view model.
 */
package com.prilaren.chat

import com.prilaren.MobileNavigationDirections
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

internal fun ChatFragment.openContinueConversation(shouldOpenContinueConversation: Boolean) {
    if (shouldOpenContinueConversation) {
        // With no speed-dating user, nothing happens and the flag keeps its value.
        speedDatingUser?.let {
            navController.navigateSafe(
                MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(
                    speedDatingUser = it
                )
            )
            speedDatingListViewModel.addShouldOpenContinueConversation(false)
        }
    }
}
