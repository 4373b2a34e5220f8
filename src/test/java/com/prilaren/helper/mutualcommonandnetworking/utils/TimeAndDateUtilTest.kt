/*
 * Checks the round trip of the backend's date text under a non-default zone, and the elapsed-time
 * helpers on Date and on epoch seconds.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date
import java.util.TimeZone

/** The backend's dates as the app writes, reads and compares them. */
class TimeAndDateUtilTest {

    @Test
    fun aDateWrittenForTheBackendReadsBackAsTheSameInstantInAnyZone() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/Denver"))
            val date = Date(1_700_000_123_456L)
            // The expected text is the instant in UTC, not Denver time, so writing ignores the
            // default zone; text that does not parse gives null.
            assertEquals("2023-11-14T22:15:23.456", getStringFromDate(date))
            assertEquals(date, getDateFromString(getStringFromDate(date)))
            assertNull(getDateFromString("yesterday"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun elapsedTimesCountWholeDaysAndMinutesFromEpochSeconds() {
        val now = System.currentTimeMillis()
        // 47 hours is one whole day but not two; 90 seconds ahead counts as 1 minute, so part
        // minutes are dropped.
        assertTrue(Date(now - 47 * 3_600_000L).wasXDaysAgoOrMore(1))
        assertFalse(Date(now - 47 * 3_600_000L).wasXDaysAgoOrMore(2))
        assertEquals(1, getMinutesUntilTime(now / 1000 + 90))
    }
}
