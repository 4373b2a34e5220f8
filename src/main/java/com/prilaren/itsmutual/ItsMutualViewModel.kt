/*
 * Holds two names, the user's own and the other person's, each as a Compose state wrapped in
 * LiveData.
 */
package com.prilaren.itsmutual

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ItsMutualViewModel : ViewModel() {
    private val myNameItem = MutableLiveData<MutableState<String?>>()
    private val myNameItemImpl = mutableStateOf<String?>(null)
    val myName: LiveData<MutableState<String?>> get() = myNameItem

    fun addMyName(item: String?) {
        myNameItemImpl.value = item
        // Posts the same MutableState instance every time, so observers receive one object whose
        // value changes. postValue delivers on the main thread and may merge rapid posts.
        myNameItem.postValue(myNameItemImpl)
    }

    private val theirNameItem = MutableLiveData<MutableState<String?>>()
    private val theirNameItemImpl = mutableStateOf<String?>(null)
    val theirName: LiveData<MutableState<String?>> get() = theirNameItem

    fun addTheirName(item: String?) {
        theirNameItemImpl.value = item
        theirNameItem.postValue(theirNameItemImpl)
    }
}
