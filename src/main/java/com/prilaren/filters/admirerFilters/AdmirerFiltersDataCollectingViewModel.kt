/*
 * Keeps the state of the admirer filters data-collection flow as Compose MutableState holders,
 * plus LiveData streams that carry such holders. The holders start with set initial values. The
 * MutableLiveData fields start with no value, so their observers get nothing until a holder is
 * posted into them. Each public LiveData getter returns the matching field as a read-only view.
 */
package com.prilaren.filters.admirerFilters

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.AFilters
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.helper.mutualcommonandnetworking.utils.Error

class AdmirerFiltersDataCollectingViewModel : ViewModel(), FiltersDataCollector {
	override val screenItemImpl: MutableState<ProfileScreen?> = mutableStateOf(null)
	
	override val dataItemImpl: MutableState<AFilters?> = mutableStateOf(null)
	
	override val errorItemImpl: MutableState<Error?> = mutableStateOf(null)
	
	override val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(false)
	
	/**
	 * Starts true, so the bottom sheet is shown by default, while the loader starts hidden.
	 */
	override val showBottomSheetItemImpl: MutableState<Boolean> = mutableStateOf(true)
	
	/**
	 * Starts at -1 before any title is assigned; the icon below uses the same initial value.
	 */
	override val titleItemImpl: MutableState<Int> = mutableStateOf(-1)
	
	override val iconItemImpl: MutableState<Int> = mutableStateOf(-1)
	
	/**
	 * Null by default, so this class supplies no alternative back handler of its own.
	 */
	override var onDataCollectionBackPressedAlternative: (() -> Unit)? = null
	
	override val screenItem: MutableLiveData<MutableState<ProfileScreen?>> = MutableLiveData()
	/**
	 * The getter returns the same MutableLiveData typed as LiveData, so callers can observe it but
	 * cannot post to it. Every pair below follows this pattern.
	 */
	override val screen: LiveData<MutableState<ProfileScreen?>>
		get() = screenItem
	
	override val dataItem: MutableLiveData<MutableState<AFilters?>> = MutableLiveData()
	override val data: LiveData<MutableState<AFilters?>>
		get() = dataItem
	
	override val errorItem: MutableLiveData<MutableState<Error?>> = MutableLiveData()
	override val error: LiveData<MutableState<Error?>>
		get() = errorItem
	
	override val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
	override val loaderIsVisible: LiveData<MutableState<Boolean>>
		get() = loaderIsVisibleItem
	
	override val showBottomSheetItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
	override val showBottomSheet: LiveData<MutableState<Boolean>>
		get() = showBottomSheetItem
	
	override val titleItem: MutableLiveData<MutableState<Int>> = MutableLiveData()
	override val title: LiveData<MutableState<Int>>
		get() = titleItem
	
	override val iconItem: MutableLiveData<MutableState<Int>> = MutableLiveData()
	override val icon: LiveData<MutableState<Int>>
		get() = iconItem
	
}
