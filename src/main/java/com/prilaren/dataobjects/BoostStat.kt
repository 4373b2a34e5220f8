/*
 * Holds a boost statistic and its increase, either of which may be null.
 */
package com.prilaren.dataobjects

data class BoostStat (
    val stat: Int?,
    val increaseStat: Float?
)
