/*
 * Helpers for the onboarding flow: one places a tick mark along a progress bar using the bar's
 * measured width, and the other reports the profile-completion percentage and the end of
 * onboarding to analytics.
 */
package com.prilaren

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx

object NewOnBoarding {

    fun positionProfileSetupRequiredTickMark(progressBar: ProgressBar, tickMark: View, context: Context, is30OrOver :Boolean) {
        // Only meaningful after layout; before measuring, this is 0 and the tick sits at the left
        // edge.
        val progressBarMeasuredWidth = progressBar.measuredWidth

        // The bar is split into 23 steps; the tick mark sits after step 8 or 7
        val margin=if(is30OrOver)
            (progressBarMeasuredWidth / 23) * 8
        else
            (progressBarMeasuredWidth / 23) * 7

        // The cast fails unless the tick mark's layout params are ConstraintLayout ones.
        val layoutParams = tickMark.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(margin, dpToPx(9, context), 0, 0) // (left, top, right, bottom)
        // Assigning the params back makes the view apply the new margins.
        tickMark.layoutParams = layoutParams
    }

    fun logOnboardingFinished(percent : Int) {
        // At most one bucket event goes to Firebase; for example, 50 falls in 46..60. A percent
        // outside 0..100 matches no branch and sends no bucket event.
        when (percent) {
            in 0..30 -> {
                Analytics.track("profile_complete_percent_30_required_flow_B", AnalyticsTrackerSelector.FIREBASE)
            }
            in 31..45 -> {
                Analytics.track("profile_complete_percent_31_45_flow_B", AnalyticsTrackerSelector.FIREBASE)
            }
            in 46..60 -> {
                Analytics.track("profile_complete_percent_46_60_flow_B", AnalyticsTrackerSelector.FIREBASE)
            }
            in 61..75 -> {
                Analytics.track("profile_complete_percent_61_75_flow_B", AnalyticsTrackerSelector.FIREBASE)
            }
            in 76..90 -> {
                Analytics.track("profile_complete_percent_76_90_flow_B", AnalyticsTrackerSelector.FIREBASE)
            }
            in 91..100 -> {
                Analytics.track("profile_complete_percent_91_100_flow_B", AnalyticsTrackerSelector.FIREBASE)
            }
        }
        // The finish event is sent twice, once through the default tracker and once to AppsFlyer.
        Analytics.track("onboarding_finished")
        Analytics.track("onboarding_finished", AnalyticsTrackerSelector.APPSFLYER)
    }
}
