/*
 * Pairs an advanced-filtering data type with a list of integer values and two optional flags.
 */
package com.prilaren.dataobjects

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes

/**
 * copy() shares this mutable list, and changing the list changes equals and hashCode results.
 */
data class FilterableEnumListData(
        val dataType: AdvancedFilteringDataTypes,
        val value: MutableList<Int>,
        val preferNotToSay: Boolean?,
        val isVisible: Boolean?
) : PInfo()
