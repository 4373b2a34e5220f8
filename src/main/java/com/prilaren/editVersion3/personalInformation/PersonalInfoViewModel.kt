/*
 * Holds the screen's UI state: list items, bottom-sheet visibility, loader visibility and an
 * optional alert dialog. Each value pairs a Compose MutableState with a LiveData that publishes
 * that same state object. Each add method writes the new value into the state first and then posts
 * the holder. Observers therefore get one stable holder whose value changes, and Compose code
 * reading it can recompose on later writes.
 */
package com.prilaren.editVersion3.personalInformation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class PersonalInfoViewModel : ViewModel() {

  /**
   * Until the first add call, each LiveData holds no value, even though the backing states start
   * at an empty list, true, true and null.
   */
  private val listItem =
    MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>>()
  private val listItemImpl = mutableStateOf(emptyList<ComposeCommonComponentListItem>())
  fun getList(): LiveData<MutableState<List<ComposeCommonComponentListItem>>> {
    return listItem
  }

  fun addList(item: List<ComposeCommonComponentListItem>) {
    listItemImpl.value = item
    // postValue hands delivery to the main thread, so it can be called from any thread, but the
    // state's value has already changed before observers are notified.
    listItem.postValue(listItemImpl)
  }

  private val showBottomSheetItem =
    MutableLiveData<MutableState<Boolean>>()
  private val showBottomSheetItemImpl = mutableStateOf(true)

  fun getShowBottomSheet(): LiveData<MutableState<Boolean>> {
    return showBottomSheetItem
  }

  fun addShowBottomSheet(item: Boolean) {
    showBottomSheetItemImpl.value = item
    showBottomSheetItem.postValue(showBottomSheetItemImpl)
  }

  private val loaderIsVisibleItem =
    MutableLiveData<MutableState<Boolean>>()
  private val loaderIsVisibleItemImpl = mutableStateOf(true)

  fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> {
    return loaderIsVisibleItem
  }

  fun addLoaderIsVisible(item: Boolean) {
    loaderIsVisibleItemImpl.value = item
    loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
  }

  // DIALOG
  private val dialogItem =
    MutableLiveData<MutableState<AlertDialog?>>()
  private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)

  fun getDialog(): LiveData<MutableState<AlertDialog?>> {
    return dialogItem
  }

  /**
   * Passing null clears the dialog.
   */
  fun addDialog(item: AlertDialog?) {
    dialogItemImpl.value = item
    dialogItem.postValue(dialogItemImpl)
  }

}
