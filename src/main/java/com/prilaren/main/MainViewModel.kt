/*
 * Holds main-screen dialog and bottom-sheet visibility. Each is a Compose state object that its
 * add method updates and then re-posts as the same instance through LiveData.
 */
package com.prilaren.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class MainViewModel: ViewModel() {
    //region
    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)

    fun getDialog(): LiveData<MutableState<AlertDialog?>> {
        return dialogItem
    }
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }
    //endregion

    //region
    private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Visible by default (true), but the LiveData has no value until addShowBottomSheet is called.
     */
    private val showBottomSheetItemImpl = mutableStateOf(true)

    fun getShowBottomSheet(): LiveData<MutableState<Boolean>> {
        return showBottomSheetItem
    }
    fun addShowBottomSheet(item: Boolean, completion: () -> Unit) {
        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)

        // completion runs as soon as postValue returns, which is before main-thread observers have
        // received the new value.
        completion.invoke()
    }
    //endregion
}
