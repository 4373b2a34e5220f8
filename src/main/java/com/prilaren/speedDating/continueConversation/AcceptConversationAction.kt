/*
 * Handles the "Keep chatting" tap: logs a Firebase event, then passes the current match id (or an
 * empty id if none is held) with true to the view model's continueConversation.
 */
package com.prilaren.speedDating.continueConversation

import androidx.compose.runtime.MutableState
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

internal class AcceptConversationAction(
    private val fragment: SpeedDatingContinueConversationFragment,
    private val isAccepted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        Analytics.track("speed_dating_end_chat_accept", AnalyticsTrackerSelector.FIREBASE)
        fragment.vm.continueConversation(fragment.vm.speedDatingMatchIdItemImpl.value ?: "", true)
        // Setting this hides the buttons and shows the waiting text on the fragment's screen.
        isAccepted.value = true
    }
}
