/*
 * Counts a chat down in one-second ticks and pushes the remaining time to the view model as an
 * m:ss string. When the count ends it logs an analytics event, shows 0:00 and opens the
 * continue-conversation step with true.
 */
package com.prilaren.speedDating.viewModel

import android.os.CountDownTimer

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

class ChatCountdownTimer(millisInFuture: Long, private val viewModel: SpeedDatingViewModel) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms left gives 125 % 60 = 5 seconds and 2 minutes, shown as 2:05.
        val seconds = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / 1000 / 60 % 60

        // Pads single-digit seconds with a zero so that 5 seconds reads 2:05 rather than 2:5.
        if (seconds < 10) {
            viewModel.addTimerString("$minutes:0$seconds")
        } else {
            viewModel.addTimerString("$minutes:$seconds")
        }
    }

    override fun onFinish() {
        Analytics.track("speed_dating_chat_end", AnalyticsTrackerSelector.FIREBASE)

        viewModel.addTimerString("0:00")
        viewModel.openContinueConversation(true)
    }

}
