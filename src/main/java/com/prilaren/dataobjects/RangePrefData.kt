/*
 * Holds an optional low and high integer bound as an AFilters; either bound may be null.
 */
package com.prilaren.dataobjects

data class RangePrefData(val low: Int?, val high: Int?): AFilters()
