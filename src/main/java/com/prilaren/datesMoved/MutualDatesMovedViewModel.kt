/*
 * Holds one optional dialog for Compose and exposes it as LiveData; addDialog overwrites a single
 * MutableState and posts that same object each time, so observers read a Compose state that
 * changes in place.
 */
package com.prilaren.datesMoved

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class MutualDatesMovedViewModel: ViewModel() {


    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()

    val dialog: LiveData<MutableState<AlertDialog?>>
        get() = dialogItem

    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)

    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

}
