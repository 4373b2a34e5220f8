/*
 * Church activity levels from most to least frequent, numbered 0 to 3.
 */
package com.prilaren.dataobjects.advancedFiltering

enum class ChurchActivityEnum(val num: Int) {
    ALWAYS(0),
    SOME_TIMES(1),
    ALMOST_NEVER(2),
    NEVER(3),
}
