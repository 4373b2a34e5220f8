/*
 * Holds the UI state of a filter data-collection sheet: the current profile screen, the edited
 * filters, an error, loader and sheet visibility, and header title and icon ids. Each value lives
 * in a Compose MutableState that is published through a LiveData of that same holder. Every add
 * method writes the state first and then posts the holder, so Compose readers see the new value at
 * once and LiveData observers are notified on the main thread. Title and icon can change only
 * through setTitle and setIcon.
 */
package com.prilaren.preferences.dataCollection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.dataobjects.AFilters
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.Error

class ApplyFiltersDataCollectingViewModel: ViewModel() {

    /**
     * Stored by setOnBackCompletion and null until then; this class never invokes it.
     */
    var onDataCollectionBackPressedAlternative: (() -> Unit)? = null

    /** Leaving a sheet by back press clears the sheet flag, as closing it does. */
    val resetFiltersOnBackPress: () -> Unit = { addShowBottomSheet(false) }


    /**
     * The LiveData starts with no value, so its observers get nothing until the first
     * addProfileScreen call.
     */
    private  var screenItem: MutableLiveData<MutableState<ProfileScreen?>> = MutableLiveData<MutableState<ProfileScreen?>>()
    private val screenItemImpl = mutableStateOf<ProfileScreen?>(null)

    private  var dataItem: MutableLiveData<MutableState<AFilters?>> = MutableLiveData<MutableState<AFilters?>>()
    private val dataItemImpl = mutableStateOf<AFilters?>(null)

    private var errorItem: MutableLiveData<MutableState<Error?>> = MutableLiveData<MutableState<Error?>>()
    private val errorItemImpl = mutableStateOf<Error?>(null)

    private var loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl = mutableStateOf(false)

    private var showBottomSheetItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData<MutableState<Boolean>>()
    /**
     * The sheet starts shown; close and back-press paths in this class write only false.
     */
    private val showBottomSheetItemImpl = mutableStateOf(true)

    private var titleItem: MutableLiveData<MutableState<Int>> = MutableLiveData<MutableState<Int>>()
    /**
     * -1 marks "no title id yet"; the LiveData stays empty until setTitle runs.
     */
    private val titleItemImpl = mutableStateOf(-1)

    private var iconItem: MutableLiveData<MutableState<Int>> = MutableLiveData<MutableState<Int>>()
    private val iconItemImpl = mutableStateOf(-1)


    fun onDataChanged(data: AFilters) {
        addData(data)
    }

    fun closePersonalInfoDataCollector() {
        addShowBottomSheet(false)
    }

    fun setOnBackCompletion(completionHandler: () -> Unit) {
        onDataCollectionBackPressedAlternative = completionHandler
    }

    fun setTitle(titleId: Int) { addTitle(titleId) }

    fun setIcon(id: Int) { addIcon(id) }

    fun showLoader() { addLoaderIsVisible(true) }

    fun hideLoader() { addLoaderIsVisible(false) }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The Error gets null as its first argument, with the message id, code and message passed
        // through unchanged.
        val errorItem = Error(null, messageId, errorCode, errorMessage)
        addError(errorItem)
    }

    fun getScreen(): LiveData<MutableState<ProfileScreen?>> {
        return screenItem
    }

    /**
     * postValue delivers later on the main thread, and posts made before delivery collapse into
     * one. Because the same holder is posted each time, the delivered holder still carries the
     * latest value.
     */
    fun addProfileScreen(item: ProfileScreen?){
        screenItemImpl.value = item
        screenItem.postValue(screenItemImpl)
    }

    fun getData(): LiveData<MutableState<AFilters?>> {
        return dataItem
    }

    fun addData(item: AFilters?){
        dataItemImpl.value = item
        dataItem.postValue(dataItemImpl)
    }

    fun getError(): LiveData<MutableState<Error?>> {
        return errorItem
    }

    fun addError(item: Error?){
        errorItemImpl.value = item
        errorItem.postValue(errorItemImpl)
    }

    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> {
        return loaderIsVisibleItem
    }

    fun addLoaderIsVisible(item: Boolean){
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    fun getShowBottomSheet(): LiveData<MutableState<Boolean>> {
        return showBottomSheetItem
    }

    fun addShowBottomSheet(item: Boolean){
        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    fun getTitle(): LiveData<MutableState<Int>> {
        return titleItem
    }

    /**
     * Private, so setTitle is the only way to change the title.
     */
    private fun addTitle(item: Int){
        titleItemImpl.value = item
        titleItem.postValue(titleItemImpl)
    }

    fun getIcon(): LiveData<MutableState<Int>> {
        return iconItem
    }

    private fun addIcon(item: Int){
        iconItemImpl.value = item
        iconItem.postValue(iconItemImpl)
    }
}
