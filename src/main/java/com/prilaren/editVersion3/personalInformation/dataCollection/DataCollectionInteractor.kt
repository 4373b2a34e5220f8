/*
 * Contract a host implements so data-collection screens can report edited profile values, set the
 * header icon and title, close the collector and supply an alternative back action.
 */
package com.prilaren.editVersion3.personalInformation.dataCollection

import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import java.util.Date

interface DataCollectionInteractor {

    /**
     * The fragment's close button invokes this; when it is null, pressing that button does
     * nothing.
     */
    var onDataCollectionBackPressedAlternative: (() -> Unit)?

    fun onDataChanged(data: AdvancedFilteringDataTypes?, min: Int?, max: Int?, selectedNumber: Boolean?, dateOfBirth: Date?, selectedIds: List<Int>?, selectedOption: String?, selectedOptionEnum: AdvancedFiltersListOptionsEnum?, consent: Boolean?, advancedFilterIsVisible: Boolean?)

    fun setIconAsset(iconID: Int)

    fun setTitleAsset(titleID: Int)

    fun closePersonalInfoDataCollector()
}
