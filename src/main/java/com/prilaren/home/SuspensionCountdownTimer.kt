/*
 * Counts down a suspension, refreshing the home screen's remaining-time label every second, then
 * showing a reactivation message and asking the fragment to request the suspension again.
 */
package com.prilaren.home

import android.os.CountDownTimer
import com.prilaren.R
import com.prilaren.getTimeLeft
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import java.util.Date

class SuspensionCountdownTimer(millisInFuture: Long, private val fragment: HomeFragment, private val expirationDate : Date) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        // The label changes only while the fragment is added and its activity running, but the
        // request below runs regardless.
        if (fragment.isAdded && fragment.activity?.isRunning() == true) {
            fragment.binding?.suspendedScreen?.frozenTopContentInclude?.suspendedTimeRemaining?.text = fragment.resources.getString(R.string.reactivating_account)
        }
        fragment.makeGetSuspensionRequest()
    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isAdded && fragment.activity?.isRunning() == true) {
            // Time left comes from expirationDate, not millisUntilFinished, so the label follows
            // the real clock.
            fragment.binding?.suspendedScreen?.frozenTopContentInclude?.suspendedTimeRemaining?.text  = fragment.getString(R.string.report_time_remaining, getTimeLeft(expirationDate, fragment.resources, 0))
        }
    }
}
