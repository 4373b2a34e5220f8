/*
 * Keeps the notification settings rows in a Compose MutableState and exposes that holder through
 * LiveData.
 */
package com.prilaren.notificationSettings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.dataobjects.ComposeCommonComponentListItem

class NotificationSettingsViewModel: ViewModel() {

    private val itemListImpl: MutableState<List<ComposeCommonComponentListItem>> = mutableStateOf(listOf())
    private val itemList = MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>>()

    fun addList(listItems: List<ComposeCommonComponentListItem>) {
        itemListImpl.value = listItems
        // The same MutableState object is posted each time, so observers get one holder whose
        // value changes; before the first addList the LiveData holds no value.
        itemList.postValue(itemListImpl)
    }

    fun getList(): LiveData<MutableState<List<ComposeCommonComponentListItem>>> {
        return this.itemList
    }

}
