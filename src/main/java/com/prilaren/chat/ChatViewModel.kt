/*
 * Holds chat screen state for observers: a bottom-sheet visibility flag wrapped in Compose state,
 * and a bounced message. Both are updated through postValue, so they can be set from any thread.
 */
package com.prilaren.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.getstream.chat.android.models.Message

class ChatViewModel: ViewModel() {

  private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
  private val showBottomSheetItemImpl = mutableStateOf(true)

  val showBottomSheet: LiveData<MutableState<Boolean>>
    get() = showBottomSheetItem

  /**
   * The same MutableState instance is posted every time, so anyone already holding it sees the new
   * value at once. Until the first call, showBottomSheet has no value, even though the state
   * starts as true.
   */
  fun addShowBottomSheet(item: Boolean) {
    showBottomSheetItemImpl.value = item
    showBottomSheetItem.postValue(showBottomSheetItemImpl)
  }

  private val bouncedMessageItem = MutableLiveData<Message?>()

  /** The message that moderation bounced and that the user long-pressed, for its dialog. */
  val bouncedMessage: LiveData<Message?>
    get() = bouncedMessageItem

  fun addBouncedMessage(message: Message?) {
    bouncedMessageItem.postValue(message)
  }
}
