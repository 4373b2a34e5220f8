/*
 * Holds settings-screen UI state for Compose. The list, bottom-sheet and loader values each live
 * in one Compose MutableState, and a LiveData publishes that same state object. Each add method
 * writes the state first and then posts the holder. The hide-tab-bar flag is a plain nullable
 * LiveData instead.
 */
package com.prilaren.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.ComposeCommonComponentListItem

class SettingsViewModel: ViewModel() {

    /**
     * This stays empty until addList is first called; after that it always carries the same
     * listItemImpl holder.
     */
    private val listItem = MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>>()
    private val listItemImpl = mutableStateOf<List<ComposeCommonComponentListItem>>(emptyList())

    private var _hideTabBar = MutableLiveData<Boolean>(null)
    var hideTabBar: LiveData<Boolean> = _hideTabBar

    private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * The state starts as true, but observers of showBottomSheetItem get nothing until
     * addShowBottomSheet posts it.
     */
    private val showBottomSheetItemImpl = mutableStateOf<Boolean>(true)

    private val loaderIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl = mutableStateOf<Boolean>(true)

    fun getList(): LiveData<MutableState<List<ComposeCommonComponentListItem>>> {
        return listItem
    }

    fun addList(item: List<ComposeCommonComponentListItem>) {
        listItemImpl.value = item
        // postValue can be called from any thread but delivers later, so the Compose state is
        // already updated when observers run.
        listItem.postValue(listItemImpl)
    }

    // Updates the existing LiveData instance so current observers receive the value.
    fun setHideTabBar(hide: Boolean?) {
        _hideTabBar.value = hide
    }

    fun getShowBottomSheet(): LiveData<MutableState<Boolean>> {
        return showBottomSheetItem
    }

    fun addShowBottomSheet(item: Boolean) {
        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> {
        return loaderIsVisibleItem
    }

    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }



}
