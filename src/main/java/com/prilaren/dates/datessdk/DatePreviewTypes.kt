/*
 * Lists the six layout styles a date preview can take.
 */
package com.prilaren.dates.datessdk

enum class DatePreviewTypes {
    RECTANGLE,
    SQUARE,
    FULL_SCREEN,
    FEATURED_NORMAL,
    FEATURED_BIG,
    FEATURED_SMALL
}
