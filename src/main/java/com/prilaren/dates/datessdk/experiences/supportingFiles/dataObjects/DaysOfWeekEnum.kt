package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

/**
 * num is the day's number in the API and in parcels (0 = Sunday ... 6 = Saturday), mapped back by
 * getDayOfWeek.
 */
enum class DaysOfWeekEnum(var num: Int) {
    SUNDAY(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6)
}
