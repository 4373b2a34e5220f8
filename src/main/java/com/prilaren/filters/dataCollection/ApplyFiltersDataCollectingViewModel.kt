/*
 * Holds the state for the filter data-collection flow in a ViewModel, so it outlives configuration
 * changes of its owner. Each piece of state comes in three forms: a MutableLiveData that carries a
 * Compose MutableState, a separate MutableState that already holds a starting value, and a
 * read-only LiveData getter that exposes the MutableLiveData to observers.
 */
package com.prilaren.filters.dataCollection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.dataobjects.AFilters
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.helper.mutualcommonandnetworking.utils.Error

/**
 * Declares and initialises only the members that FiltersDataCollector requires, and has no methods
 * of its own.
 */
class ApplyFiltersDataCollectingViewModel : ViewModel(), FiltersDataCollector {
    /**
     * Starts null, so callers must handle the unset case before invoking it.
     */
    override var onDataCollectionBackPressedAlternative: (() -> Unit)? = null

    /**
     * Every MutableLiveData here is created without a value, so observers receive nothing until
     * one is set, while each Impl state holds its default from the start.
     */
    override val screenItem = MutableLiveData<MutableState<ProfileScreen?>>()
    override val screenItemImpl = mutableStateOf<ProfileScreen?>(null)
    override val screen: LiveData<MutableState<ProfileScreen?>> get() = screenItem

    override val dataItem = MutableLiveData<MutableState<AFilters?>>()
    override val dataItemImpl = mutableStateOf<AFilters?>(null)
    override val data: LiveData<MutableState<AFilters?>> get() = dataItem

    override val errorItem = MutableLiveData<MutableState<Error?>>()
    override val errorItemImpl = mutableStateOf<Error?>(null)
    override val error: LiveData<MutableState<Error?>> get() = errorItem

    override val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    override val loaderIsVisibleItemImpl = mutableStateOf(false)
    override val loaderIsVisible: LiveData<MutableState<Boolean>> get() = loaderIsVisibleItem

    override val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Unlike the loader flag, the bottom-sheet state starts as true.
     */
    override val showBottomSheetItemImpl = mutableStateOf(true)
    override val showBottomSheet: LiveData<MutableState<Boolean>> get() = showBottomSheetItem

    // -1 means no title resource has been set yet
    override val titleItem = MutableLiveData<MutableState<Int>>()
    override val titleItemImpl = mutableStateOf(-1)
    override val title: LiveData<MutableState<Int>> get() = titleItem

    // -1 means no icon resource has been set yet
    override val iconItem = MutableLiveData<MutableState<Int>>()
    override val iconItemImpl = mutableStateOf(-1)
    override val icon: LiveData<MutableState<Int>> get() = iconItem
}
