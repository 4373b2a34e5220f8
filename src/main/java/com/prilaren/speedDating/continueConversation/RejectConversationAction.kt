/*
 * Handles the "No thanks" tap: logs a Firebase event, passes the current match id with false to
 * continueConversation, cancels the continue-conversation timer, then closes the screen through
 * the fragment's finish.
 */
package com.prilaren.speedDating.continueConversation

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

internal class RejectConversationAction(
    private val fragment: SpeedDatingContinueConversationFragment,
) : () -> Unit {
    override fun invoke() {
        Analytics.track("speed_dating_end_chat_reject", AnalyticsTrackerSelector.FIREBASE)
        fragment.vm.continueConversation(fragment.vm.speedDatingMatchIdItemImpl.value ?: "", false)
        fragment.vm.cancelContinueConversationTimer()
        fragment.finish()
    }
}
