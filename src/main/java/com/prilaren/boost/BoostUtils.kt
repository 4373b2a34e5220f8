/*
 * Builds the texts shown for boost benefits in Compose screens, formats a boost countdown, and
 * loads boost state from the premium repository. getPremiumForBoostStatus fetches premium data off
 * the UI thread, hands the status and dates back to the caller, then hands over a timer whose
 * ticks are formatted by getBoostRemainingTimeText into pill text. isBoostCompleted reports the
 * status and whether an inactive boost ended within the last seven days. The composable helpers
 * read string resources and the local context, so they must be called from composition.
 */
package com.prilaren.boost

import android.os.CountDownTimer
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.prilaren.R
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.dataobjects.BoostBenefits
import com.prilaren.dataobjects.BoostCurrentStatus
import com.prilaren.dataobjects.BoostStat
import com.prilaren.dataobjects.BoostStatus
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig
import com.prilaren.helper.mutualcommonandnetworking.utils.AnnotatedStringObject
import com.prilaren.helper.mutualcommonandnetworking.utils.createTimer
import com.prilaren.helper.mutualcommonandnetworking.utils.getBelowTenDoubleDigit
import com.prilaren.helper.mutualcommonandnetworking.utils.wasXDaysAgoOrLess
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.Date

/**
 * Returns one of three shapes: a single no-likes line when LIKES_COUNT has a zero count, a single
 * clickable learn-more line that calls benefit.onClick with the captured context, or one entry per
 * completed string plus an optional percent line.
 */
@Composable
fun getBoostCompletedText(benefit: BoostBenefits, count: Int, percentIncrease: Float?): List<AnnotatedStringObject> {
    val context = LocalContext.current
    return when {
        benefit == BoostBenefits.LIKES_COUNT && count == 0 ->
            listOf(
                AnnotatedStringObject(
                    stringResource(R.string.boost_benefits_likes_stats_no_likes),
                    null,
                    "",
                    analyticString = ""
                )
            )
        benefit == BoostBenefits.LEARN_MORE ->
            listOf(
                AnnotatedStringObject(
                    stringResource(R.string.boosts_learn_more),
                    { _, _ -> benefit.onClick(context) },
                    "",
                    false,
                    ""
                )
            )
        else -> benefit.completedStrings.map { benefitString ->
            AnnotatedStringObject(
                if (benefitString.isInterpolatable)
                    stringResource(benefitString.stringId, count)
                else
                    stringResource(benefitString.stringId),
                if (benefitString.isHighLightable) { _, _ -> } else null,
                "",
                analyticString = ""
            )
        } + if ((benefit == BoostBenefits.LIKES_COUNT || benefit == BoostBenefits.SHOW_FIRST)
            && percentIncrease != null && percentIncrease > 0
        )
            // Only LIKES_COUNT and SHOW_FIRST with a positive increase add this line; the fraction
            // is scaled to a whole percent, so 0.25 becomes "25%", while null or 0 adds nothing.
            listOf(
                AnnotatedStringObject(
                    stringResource(
                        R.string.boost_benefits_likes_stats_percent_increase,
                        String.format("%.0f", percentIncrease * 100) + "%"
                    ),
                    null,
                    "",
                    analyticString = ""
                )
            )
        else
            listOf()
    }
}

@Composable
fun getBoostPaywallText(benefit: BoostBenefits): String? {
    return benefit.paywallDesc?.let {
        // DURATION is formatted with a fixed "24" followed by the lowercased localized hours word;
        // all other benefits use their description as is.
        if (benefit == BoostBenefits.DURATION)
            stringResource(
                it,
                "24 ${stringResource(R.string.hours).lowercase()}"
            )
        else
            stringResource(it)
    }
}

@Composable
fun getBoostActiveText(benefit: BoostBenefits): String? {
    return benefit.activeDesc?.let {
        // SHOW_FIRST is filled with the configured rate, such as "3x"; a null activeDesc yields
        // null for any benefit.
        if (benefit == BoostBenefits.SHOW_FIRST)
            stringResource(it, getBoostIncreaseString())
        else
            stringResource(it)
    }
}

fun getBoostIncreaseString(): String {
    // Reads the remote config key as a Long and appends "x", so a value of 3 gives "3x".
    return "${DynamicConfig.getLong("boost_rate_increase")}x"
}

fun getEmptyBoostStat(): BoostStat {
    return BoostStat(null, null)
}

/**
 * Minutes and seconds go through getBelowTenDoubleDigit below ten; with zero hours it shows
 * minutes:seconds, as 0, 12, 30 gives "12:30", otherwise hours:minutes with seconds dropped, as 1,
 * 45, 30 gives "1:45".
 */
private fun getBoostRemainingTimeText(
    hours: Long,
    minutes: Long,
    seconds: Long
): String {
    val initialDisplayText = if (minutes < 10) {
        minutes.getBelowTenDoubleDigit()
    } else {
        minutes.toString()
    }
    val finalDisplayText = if (seconds < 10) {
        seconds.getBelowTenDoubleDigit()
    } else {
        seconds.toString()
    }
    return if (hours == 0L) {
        "$initialDisplayText:$finalDisplayText"
    } else {
        "$hours:$initialDisplayText"
    }
}

fun getPremiumForBoostStatus(
    premiumRepo: PremiumRepository,
    source: String,
    userId: String,
    onFinish: () -> Unit,
    setTimer: (timer: CountDownTimer, source: String, boostStatus: BoostStatus) -> Unit,
    updateInitialState: (BoostStatus, Date?, Date?) -> Unit,
    updateBoostPillText: (String) -> Unit,
    onSuccess: () -> Unit = {},
    onFail: () -> Unit = {}
) {
    // The repository call runs on the IO scheduler and the result is observed on the UI scheduler,
    // so every callback may update UI state.
    Single.fromCallable {
        premiumRepo.getPremium(userId)
    }.subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe({
            if (it is Response.Success) {
                // With no boost object, neither the state nor the timer is set, but onSuccess
                // still runs.
                it.data.boost?.let { boostObject ->
                    val remainingTimeInMillis = boostObject.activeBoostRemainingSeconds
                    // The initial state is pushed before the timer is handed to setTimer.
                    updateInitialState(boostObject.status, boostObject.start, boostObject.end)
                    setTimer(
                        createTimer(
                            secondsUntilEnd = remainingTimeInMillis,
                            addTimeLeft = { hours, minutes, seconds ->
                                val remainingTimeText = getBoostRemainingTimeText(
                                    hours,
                                    minutes,
                                    seconds
                                )
                                updateBoostPillText(remainingTimeText)
                            },
                            onFinish = { onFinish() }
                        ),
                        source,
                        boostObject.status
                    )
                }
                onSuccess()
            } else {
                // Both a non-success Response and a thrown error end in onFail; thrown errors are
                // logged first.
                onFail()
            }
        }, {
            Timber.e(it)
            onFail()
        })
}

fun isBoostCompleted(
    currentStatus: BoostCurrentStatus,
    updateStatus: (BoostStatus) -> Unit,
    updateIsWithinTimeFrame: (Boolean) -> Unit
): Boolean {
    // updateStatus always runs, whatever the status.
    updateStatus(currentStatus.status)
    val completed = currentStatus.status == BoostStatus.INACTIVE
    // True only for an INACTIVE boost with a non-null end date that passes wasXDaysAgoOrLess(7); a
    // null end date gives false.
    updateIsWithinTimeFrame(completed && (currentStatus.end?.wasXDaysAgoOrLess(7) == true))
    return completed
}
