/*
 * Tests Utilities helpers that depend on the global useMetric flag. The flag's value is saved when
 * the test instance is built and written back after every test, so a test can switch units without
 * affecting later tests. Height checks cover both unit systems.
 */
package com.prilaren

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.util.AndroidResourceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The rules of Utilities that the profile and account screens show: heights and note/boost counts. */
@RunWith(AndroidJUnit4::class)
class UtilitiesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val res = AndroidResourceProvider(context, context.resources, null)
    private val metric = useMetric

    @After
    fun restoreUnits() { useMetric = metric }

    @Test
    fun aHeightShowsInTheUnitsInUseFromWhicheverMeasureIsKnown() {
        useMetric = true
        // In metric, 70 inches with no centimetres gives 1.78 m.
        assertEquals("1.78 m", heightToString(70, 0, res))
        useMetric = false
        // In imperial, the 70 inches give 5' 10" even though 178 cm is also given, and 0 inches
        // gives an empty string.
        assertEquals("5' 10\"", heightToString(70, 178, res))
        assertEquals("", heightToString(0, 178, res))
    }

    @Test
    fun noteAndBoostCountsAreCappedAt99Plus() {
        assertEquals("99", getNoteOrBoostCountText(99))
        // 99 shows exactly, and from 100 on the count shows as "99+".
        assertEquals("99+", getNoteOrBoostCountText(100))
    }

    @Test
    fun sharingAProfileWithNoFirstNameStillWritesTheMessage() {
        // An empty first name still yields the complete message from its resource.
        assertEquals(context.getString(R.string.check_out_other_profile_message_1), getProfileLinkMessage(false, context.resources, ""))
    }
}
