/*
 * Decides when to show a rate-the-app prompt and routes the user's answers to it. onSwipe reads
 * counters and flags from SharedPreferences, and the view's dialogs call back into private
 * handlers. Each handler either snoozes the ask by resetting the session counter, raising the
 * snooze count and recording the time, or marks it complete so it never shows again.
 */
package com.prilaren.rateapp

import android.content.SharedPreferences

import androidx.core.content.edit

import com.prilaren.nav.ExternalNavigationUtility
import com.prilaren.remoteConfig.DynamicConfig

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class RateAppPresenter @Inject constructor(private val view: View, private val prefs: SharedPreferences, private val externalNavUtil: ExternalNavigationUtility) {

    fun onSwipe() {
        val numSwipesBetweenAsks = DynamicConfig.getLong("rate_app_snooze_time_multiplier")
        val snoozeCount = prefs.getInt("rate_app_snooze_count", 1)
        val complete = prefs.getBoolean("rate_app_complete", false)
        val currentSwipes = prefs.getInt("rate_app_snooze_session", 0)
        val hasSentMessage = prefs.getBoolean("has_sent_message", false)
        val timeDelayElapsed = ratePromptTimeDelayElapsed()

        // All four conditions must hold. For example, with a multiplier of 10 and a snooze count
        // of 2, the prompt needs at least 20 counted swipes, and each snooze raises that bar by
        // another multiplier.
        if (!complete && currentSwipes >= numSwipesBetweenAsks * snoozeCount && hasSentMessage && timeDelayElapsed) {
            // Suppression is offered only from the third snooze onward (count above 2);
            // suppressing marks the ask complete.
            view.showRateDialog(snoozeCount > 2, this::onRated, this::onDismissed, this::completeRateAsk)
        }
    }

    /**
     * True when the last ask was more than three days ago; with no recorded ask the time defaults
     * to 0, which is older than any threshold.
     */
    private fun ratePromptTimeDelayElapsed(): Boolean {
        val lastAsk = prefs.getLong("rate_app_last_ask_time", 0)
        val lastTime = Calendar.getInstance()
        lastTime.timeInMillis = lastAsk

        val timeThreshold = Calendar.getInstance()
        timeThreshold.add(Calendar.HOUR, -TimeUnit.DAYS.toHours(3L).toInt())

        return timeThreshold.after(lastTime)
    }

    private fun onRated(stars: Int) {
        // Fewer than five stars leads to the feedback path, and five stars leads to the
        // store-rating path.
        if (stars < 5) view.showAskFeedbackDialog(this::onLeaveFeedback, this::onNoFeedback)
        else view.showAskRateDialog(this::onWillRate, this::onNoRate)
    }

    private fun onDismissed() {
        snooze()
    }

    private fun onLeaveFeedback() {
        view.showZendeskEmailDialog()
        completeRateAsk()
    }

    private fun onNoFeedback() {
        completeRateAsk()
    }

    private fun onWillRate() {
        externalNavUtil.playStoreListing()
        completeRateAsk()
    }

    private fun onNoRate() {
        completeRateAsk()
    }

    private fun completeRateAsk() {
        prefs.edit {
            putBoolean("rate_app_complete", true)
        }
    }

    private fun snooze() {
        prefs.edit {
            putInt("rate_app_snooze_session", 0)
            // Reads the stored value before this edit is applied, so this adds one to the current
            // count.
            putInt("rate_app_snooze_count", prefs.getInt("rate_app_snooze_count", 1) + 1)
            putLong("rate_app_last_ask_time", Date().time)
        }
    }

    interface View {
        fun showRateDialog(allowUserSuppression: Boolean, successCallback: (Int) -> Unit, dismissCallback: () -> Unit, suppressCallback: () -> Unit)
        fun showAskFeedbackDialog(successCallback: () -> Unit, dismissCallback: () -> Unit)
        fun showZendeskEmailDialog()
        fun showAskRateDialog(successCallback: () -> Unit, dismissCallback: () -> Unit)
    }
}
