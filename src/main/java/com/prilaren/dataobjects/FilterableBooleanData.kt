/*
 * Pairs an advanced-filtering data type with a FilterableBool value and optional extra text, typed
 * as a PInfo.
 */
package com.prilaren.dataobjects

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterableBool

/**
 * The generated equals and hashCode compare only these three properties, not any state inherited
 * from PInfo.
 */
data class FilterableBooleanData (
        val dataType: AdvancedFilteringDataTypes,
        val value: FilterableBool,
        val moreInfoString: String?
) : PInfo()
