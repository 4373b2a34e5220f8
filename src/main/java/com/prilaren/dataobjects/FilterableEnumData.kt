/*
 * Pairs an advanced-filtering data type with a single FilterableEnum value, typed as a PInfo.
 */
package com.prilaren.dataobjects

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterableEnum

data class FilterableEnumData (
        val dataType: AdvancedFilteringDataTypes,
        val value: FilterableEnum
) : PInfo()
