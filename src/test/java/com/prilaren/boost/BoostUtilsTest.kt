/*
 * Drives isBoostCompleted with a BoostCurrentStatus built from a status and an end time, and
 * records what it reports through its two callbacks alongside its return value. The helper turns
 * each case into one list of completion, reported status and time-frame flag, so each assertion
 * compares a whole outcome.
 */
package com.prilaren.boost

import com.prilaren.dataobjects.BoostCurrentStatus
import com.prilaren.dataobjects.BoostStatus
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** When a boost counts as completed, and as completed recently enough to show its results. */
class BoostUtilsTest {
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L

    private fun completed(status: BoostStatus, endedDaysAgo: Long?): List<Any?> {
        var reported: BoostStatus? = null
        var withinTimeFrame: Boolean? = null
        // The end lies whole days plus one minute in the past, so 3 gives just over 72 hours ago;
        // null leaves the end unset.
        val end = endedDaysAgo?.let { Date(System.currentTimeMillis() - it * day - 60_000) }
        val done = isBoostCompleted(BoostCurrentStatus(status, null, end), { reported = it }, { withinTimeFrame = it })
        return listOf(done, reported, withinTimeFrame)
    }

    @Test
    fun anInactiveBoostIsCompletedAndRecentForAWeekAfterItsEnd() {
        assertEquals(listOf(true, BoostStatus.INACTIVE, true), completed(BoostStatus.INACTIVE, 3))
        assertEquals(listOf(true, BoostStatus.INACTIVE, false), completed(BoostStatus.INACTIVE, 8))
        assertEquals(listOf(true, BoostStatus.INACTIVE, false), completed(BoostStatus.INACTIVE, null))
        // An active boost is not completed even with a recent end, and its time-frame flag comes
        // back false.
        assertEquals(listOf(false, BoostStatus.ACTIVE, false), completed(BoostStatus.ACTIVE, 3))
    }
}
