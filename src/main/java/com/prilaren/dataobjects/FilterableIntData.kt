/*
 * Pairs an advanced-filtering data type with a FilterableInt value and optional extra text, typed
 * as a PInfo.
 */
package com.prilaren.dataobjects

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterableInt

data class FilterableIntData (
        val dataType: AdvancedFilteringDataTypes,
        val value: FilterableInt,
        val moreInfoString: String?
) : PInfo()
