/*
 * Contract the hosting context must implement so the data-collection fragment can close the flow,
 * and so the flow can update its header, sheet height and filter data.
 */
package com.prilaren.filters.dataCollection

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface

internal interface ApplyFiltersDataCollectionInteractor {
    var onApplyFiltersDataCollectionBackPressedAlternative: (() -> Unit)?

    fun getViewModel(isInSpeedDating: Boolean): DistanceFilterViewModelInterface
    fun setPeekHeight(peekHeight: Double)

    fun setApplyFiltersTitleAsset(titleID: Int)
    fun setApplyFiltersIconAsset(iconID: Int)

    fun onPremiumPurchaseSuccess()

    fun openWardhop()

    fun closeApplyFilters()

    /**
     * All filter types share this one signature; nullable arguments can be left null, but intArray
     * must always be given.
     */
    fun onApplyFiltersDataChanged(dataType: AdvancedFilteringDataTypes, int1: Int?, int2: Int?,
                                  boolean1: Boolean?, boolean2: Boolean?, intArray: List<Int>, dots: Boolean?)
}
