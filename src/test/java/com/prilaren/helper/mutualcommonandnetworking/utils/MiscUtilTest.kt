package com.prilaren.helper.mutualcommonandnetworking.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** Ages from a birthday (zero-based month), as the birthday pickers and the profile take them. */
class MiscUtilTest {

    @Test
    fun theAgeGoesUpOnTheBirthdayItself() {
        val today = Calendar.getInstance()
        val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DATE, 1) }
        fun ageIfBorn20YearsBefore(day: Calendar) =
            getAge(day.get(Calendar.YEAR) - 20, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        assertEquals(20, ageIfBorn20YearsBefore(today))
        assertEquals(19, ageIfBorn20YearsBefore(tomorrow))
    }
}
