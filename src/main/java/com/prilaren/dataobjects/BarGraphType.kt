/*
 * Gives each bar graph kind two thresholds, with lowCap below averageCap, such as 15 and 30 for
 * male like rate.
 */
package com.prilaren.dataobjects

enum class BarGraphType(val lowCap: Float, val averageCap: Float) {

    LIKE_RATE_MALE(
        lowCap = 15f,
        averageCap = 30f
    ),

    LIKE_RATE_FEMALE(
        lowCap = 8f,
        averageCap = 15f
    ),

    FREE_NOTE(
        lowCap = 10f,
        averageCap = 30f
    ),

    GOLD_NOTE(
        lowCap = 5f,
        averageCap = 15f
    )

}
