/*
 * Pushes a shrinking progress value to the view model every 10 ms while the continue-conversation
 * window runs. At the end it sets progress to 0 and calls addShouldOpenItsMutual(true) only when
 * shouldOpenItsMutual is set.
 */
package com.prilaren.speedDating.viewModel

import android.os.CountDownTimer

class OpenContinueConversationTimer(
        private val totalContinueConversationSeconds : Long,
        private val viewModel: SpeedDatingViewModel,
        private val shouldOpenItsMutual: Boolean,
        millisInFuture: Long)
    : CountDownTimer(millisInFuture, 10) {

    override fun onTick(millisUntilFinished: Long) {
        // Remaining seconds as a fraction of the total continue-conversation time
        val progress = (millisUntilFinished / 1000.0f % 60.0f) / totalContinueConversationSeconds
        viewModel.addTimerProgress(progress)
    }

    override fun onFinish() {
        viewModel.addTimerProgress(0.0f)

        if (shouldOpenItsMutual) viewModel.addShouldOpenItsMutual(true)
    }

}
