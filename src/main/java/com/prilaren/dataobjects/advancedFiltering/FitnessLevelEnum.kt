/*
 * Fitness frequencies numbered from DAILY at 0 to NEVER at 4.
 */
package com.prilaren.dataobjects.advancedFiltering

enum class FitnessLevelEnum(val num:Int) {
    DAILY(0), SEVERAL_TIMES_WEEK(1), ONCE_WEEK(2), RARELY(3), NEVER(4)
}
