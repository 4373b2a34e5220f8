/*
 * Callbacks the hosting context implements for the filter data-collection flow; the fragment casts
 * its attached context to this type and calls the back-press callback from its close button.
 */
package com.prilaren.preferences.dataCollection

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes

interface ApplyFiltersDataCollectionInteractor {

    var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)?

    fun closeApplyFilters()

    fun onApplyFiltersDataChanged(dataType: AdvancedFilteringDataTypes, fromValue: Int?, toValue: Int?, fromToggle: Boolean?, toToggle: Boolean?, ints: List<Int>?)

    fun setApplyFiltersTitleAsset(titleID: Int)

    fun setApplyFiltersIconAsset(iconID: Int)

    fun openWardhop()

    fun setPeekHeight(peekHeight: Double)
}
