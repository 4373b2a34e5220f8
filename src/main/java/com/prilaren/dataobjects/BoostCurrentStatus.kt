/*
 * Pairs a boost status with optional start and end times, and derives the seconds remaining from
 * the end time alone.
 */
package com.prilaren.dataobjects

import com.prilaren.helper.mutualcommonandnetworking.utils.secondsUntilExpiration
import java.util.Date

data class BoostCurrentStatus(
    val status: BoostStatus,
    val start: Date?,
    val end: Date?
) {

    /**
     * Seconds left on the active boost, or 0 when there is no [end] date
     */
    val activeBoostRemainingSeconds: Long
        get() {
            return end?.secondsUntilExpiration() ?: 0
        }
}
