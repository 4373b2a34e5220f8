/*
 * Keeps the edit-profile home screen's data (list items, completion text, photos and prompts) as
 * Compose states delivered through LiveData. Each pair holds one MutableState created once; its
 * add method writes the new value into that state right away and then posts the same state object.
 * Observers therefore always receive one shared instance, and later updates reach Compose readers
 * through the state change.
 */
package com.prilaren.editVersion3.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.models.Photo
import com.prilaren.models.Prompt

class EditProfileHomeViewModel: ViewModel() {

    private val listItem = MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>>()
    private val listItemImpl: MutableState<List<ComposeCommonComponentListItem>> = mutableStateOf(
        listOf()
    )
    val list: LiveData<MutableState<List<ComposeCommonComponentListItem>>> get() = listItem

    fun addList(item: List<ComposeCommonComponentListItem>) {
        // The state value changes at once on the calling thread, while postValue delivers to
        // observers later on the main thread; several posts made before it runs arrive as one.
        listItemImpl.value = item
        listItem.postValue(listItemImpl)
    }


    private val profilePercentCompleteItem = MutableLiveData<MutableState<String>>()
    /**
     * Until addProfilePercentComplete is first called, the LiveData holds no value, even though
     * this state starts as an empty string.
     */
    private val profilePercentCompleteItemImpl: MutableState<String> = mutableStateOf(
        ""
    )
    val profilePercentComplete: LiveData<MutableState<String>> get() = profilePercentCompleteItem

    fun addProfilePercentComplete(string: String) {
        profilePercentCompleteItemImpl.value = string
        profilePercentCompleteItem.postValue(profilePercentCompleteItemImpl)
    }


    private val photosItem = MutableLiveData<MutableState<List<Photo>>>()
    private val photosItemImpl: MutableState<List<Photo>> = mutableStateOf(
        listOf()
    )
    val photos: LiveData<MutableState<List<Photo>>> get() = photosItem

    fun addPhotos(photos: MutableList<Photo>) {
        // The caller's mutable list is stored as given, so changing it afterwards does not update
        // the state's value.
        photosItemImpl.value = photos
        photosItem.postValue(photosItemImpl)
    }


    private val promptsItem = MutableLiveData<MutableState<List<Prompt>>>()
    private val promptsItemImpl: MutableState<List<Prompt>> = mutableStateOf(
        listOf()
    )
    val prompts: LiveData<MutableState<List<Prompt>>> get() = promptsItem

    fun addPrompts(prompts: MutableList<Prompt>) {
        promptsItemImpl.value = prompts
        promptsItem.postValue(promptsItemImpl)
    }

}
