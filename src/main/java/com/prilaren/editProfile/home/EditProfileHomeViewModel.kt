/*
 * Holds the edit-profile home screen's state: list items, a profile-completion string, photos and
 * prompts. Each add method writes the new value into its Compose state and then posts that same
 * state object to the LiveData, so observers always get one stable holder whose value changes.
 */
package com.prilaren.editProfile.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.models.Prompt
import com.prilaren.models.Photo

// Each item is held twice: a Compose MutableState wrapped in a LiveData
class EditProfileHomeViewModel : ViewModel() {

  /**
   * Holds no value until addList is first called, so observers see nothing before then, even
   * though listItemImpl starts as an empty list.
   */
  private val listItem = MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>>()
  private val listItemImpl: MutableState<List<ComposeCommonComponentListItem>> =
    mutableStateOf(listOf())
  val list: LiveData<MutableState<List<ComposeCommonComponentListItem>>> get() = listItem
  fun addList(item: List<ComposeCommonComponentListItem>) {
    listItemImpl.value = item
    // postValue may be called from any thread and delivers later on the main thread. If several
    // posts land before delivery, only the last is seen, but it is the same object each time.
    listItem.postValue(listItemImpl)
  }

  private val profilePercentCompleteItem = MutableLiveData<MutableState<String>>()
  private val profilePercentCompleteItemImpl: MutableState<String> =
    mutableStateOf("")
  val profilePercentComplete: LiveData<MutableState<String>> get() = profilePercentCompleteItem
  fun addProfilePercentComplete(
    string: String
  ) {
    profilePercentCompleteItemImpl.value = string
    profilePercentCompleteItem.postValue(profilePercentCompleteItemImpl)
  }

  private val photosItem = MutableLiveData<MutableState<List<Photo>>>()
  private val photosItemImpl: MutableState<List<Photo>> =
    mutableStateOf(listOf())
  val photos: LiveData<MutableState<List<Photo>>> get() = photosItem
  fun addPhotos(list: List<Photo>) {
    photosItemImpl.value = list
    photosItem.postValue(photosItemImpl)
  }

  private val promptsItem = MutableLiveData<MutableState<List<Prompt>>>()
  private val promptsItemImpl: MutableState<List<Prompt>> =
    mutableStateOf(listOf())
  val prompts: LiveData<MutableState<List<Prompt>>> get() = promptsItem
  fun addPrompts(list: List<Prompt>) {
    promptsItemImpl.value = list
    promptsItem.postValue(promptsItemImpl)
  }

}
