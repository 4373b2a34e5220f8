/*
 * Turns an integer into a day: 0 is Sunday and 5 is Friday. Every other value, including negatives
 * and 6, gives Saturday.
 */
@file:JvmName("ExperienceDayModelKt")

package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

fun getDayOfWeek(num: Int) : DaysOfWeekEnum = when(num){
    0 -> DaysOfWeekEnum.SUNDAY
    1 -> DaysOfWeekEnum.MONDAY
    2 -> DaysOfWeekEnum.TUESDAY
    3 -> DaysOfWeekEnum.WEDNESDAY
    4 -> DaysOfWeekEnum.THURSDAY
    5 -> DaysOfWeekEnum.FRIDAY
    else -> DaysOfWeekEnum.SATURDAY
}
