@file:JvmName("ExperienceDayModelKt")

package com.prilaren.experiences.supportingFiles.dataObjects

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DaysOfWeekEnum

// Maps a day number (0 = Sunday) to its enum; any other number gives Saturday.
fun getDayOfWeek(num: Int): DaysOfWeekEnum {
    // Bad input never throws: 7 or -1 simply return SATURDAY without any error.
    return when(num) {
        0 -> DaysOfWeekEnum.SUNDAY
        1 -> DaysOfWeekEnum.MONDAY
        2 -> DaysOfWeekEnum.TUESDAY
        3 -> DaysOfWeekEnum.WEDNESDAY
        4 -> DaysOfWeekEnum.THURSDAY
        5 -> DaysOfWeekEnum.FRIDAY
        else -> DaysOfWeekEnum.SATURDAY
    }
}
