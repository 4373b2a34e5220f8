package com.prilaren.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatViewModel: ViewModel() {

  private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
  private val showBottomSheetItemImpl = mutableStateOf(true)

  val showBottomSheet: LiveData<MutableState<Boolean>>
    get() = showBottomSheetItem

  /**
   * The same state instance is posted every time. postValue delivers on the main thread, so
   * callers may use any thread.
   */
  fun addShowBottomSheet(item: Boolean) {
    showBottomSheetItemImpl.value = item
    showBottomSheetItem.postValue(showBottomSheetItemImpl)
  }
}
