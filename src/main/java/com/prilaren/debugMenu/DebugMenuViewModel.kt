/*
 * Holds the debug menu's list items and loader visibility as Compose states, each published
 * through LiveData so observers can get the state object and read its value.
 */
package com.prilaren.debugMenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.ComposeCommonComponentListItem

class DebugMenuViewModel : ViewModel() {
    /**
     * Every post carries the same MutableState instance, so observers get one object whose value
     * changes rather than a new object each time.
     */
    private val listItem: MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>> =
        MutableLiveData()
    private val listItemImpl =
        mutableStateOf(emptyList<ComposeCommonComponentListItem>())
    val list: LiveData<MutableState<List<ComposeCommonComponentListItem>>> get() = listItem

    fun addList(item: List<ComposeCommonComponentListItem>) {
        listItemImpl.value = item
        // postValue delivers on the main thread later, and quick successive calls may reach
        // observers as a single delivery.
        listItem.postValue(listItemImpl)
    }

    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> =
        MutableLiveData()
    /**
     * The loader starts as visible (true) until addLoaderIsVisible(false) is called.
     */
    private val loaderIsVisibleItemImpl = mutableStateOf(true)
    val loaderIsVisible: LiveData<MutableState<Boolean>> get() = loaderIsVisibleItem

    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }
}
