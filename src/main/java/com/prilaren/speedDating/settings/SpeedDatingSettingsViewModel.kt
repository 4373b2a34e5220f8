/*
 * Holds a list of compose list items and publishes it through LiveData that wraps one
 * MutableState. addList updates that state and then posts it.
 */
package com.prilaren.speedDating.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.dataobjects.ComposeCommonComponentListItem

class SpeedDatingSettingsViewModel() : ViewModel() {
  private val listItem: MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>> =
      MutableLiveData()

  val list: LiveData<MutableState<List<ComposeCommonComponentListItem>>> = listItem

  private val listImpl: MutableState<List<ComposeCommonComponentListItem>> = mutableStateOf(emptyList())

  /**
   * Assigns the new list to the same MutableState instance and then posts that instance. postValue
   * can be called from any thread, and if several posts arrive before the main thread runs, only
   * the last one is kept.
   */
  fun addList(item: List<ComposeCommonComponentListItem>) {
    listImpl.value = item
    listItem.postValue(listImpl)
  }
}
