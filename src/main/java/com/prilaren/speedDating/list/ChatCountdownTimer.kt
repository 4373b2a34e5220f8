/*
 * Counts a chat down once per second and pushes m:ss text to the view model. When it finishes, it
 * shows 0:00, flags the continue-conversation screen and starts a 15-second timer. That timer
 * reports progress every 10 ms and ends by setting progress to zero and flagging the mutual
 * screen. The view model keeps it in continueConversationTimer so it can be cancelled.
 */
package com.prilaren.speedDating.list

import android.os.CountDownTimer

class ChatCountdownTimer(millisInFuture: Long, val viewModel: SpeedDatingListViewModel) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms left gives 5 seconds and 2 minutes; the zero-padding branch then
        // shows "2:05".
        val seconds = millisUntilFinished / 1000 % 60
        val minutes = millisUntilFinished / 60000 % 60

        if (seconds < 10) {
            viewModel. addTimerString("$minutes:0$seconds")
        } else {
            viewModel. addTimerString("$minutes:$seconds")
        }
    }

    override fun onFinish() {
        viewModel.addTimerString("0:00")
        viewModel.addShouldOpenContinueConversation(true)
        viewModel.cancelContinueConversationTimer()
        val totalTime : Long = 15L
        // Counts down the continue-conversation window, reporting progress as a fraction of the total
        val countDownTimer: CountDownTimer = object : CountDownTimer(1000 * totalTime, 10L) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 7500 ms left gives 7.5 / 15 = 0.5.
                viewModel. addTimerProgress((millisUntilFinished / 1000.0f) % 60.0f / totalTime)
            }

            override fun onFinish() {
                viewModel. addTimerProgress(0f)
                viewModel. addShouldOpenItsMutual(true)
            }
        }
        countDownTimer.start()
        viewModel.continueConversationTimer = countDownTimer
    }
}
