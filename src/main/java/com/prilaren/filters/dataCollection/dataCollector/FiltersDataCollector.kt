/*
 * Holds the filter screen's UI state for observers: the screen, filter data, error, title, icon,
 * loader flag and bottom-sheet flag. For each one, the implementer supplies a MutableState holder
 * (the Impl field) and a MutableLiveData (the Item field). The read-only properties expose each
 * Item as LiveData. Every add method writes into the holder and then posts that same holder, and
 * the public helpers such as showLoader, setTitle, onError and onDataChanged all go through the
 * add methods. Because postValue is used, updates may come from any thread, and several quick
 * posts can merge so that observers get only the last one.
 */
package com.prilaren.filters.dataCollection.dataCollector

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prilaren.dataobjects.AFilters
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import timber.log.Timber

interface FiltersDataCollector {

    /**
     * setOnBackCompletion replaces this callback, and the implementer must provide its starting
     * value because an interface holds no state.
     */
    var onDataCollectionBackPressedAlternative:(() -> Unit)?
    /**
     * These default getters only narrow each mutable Item to read-only LiveData.
     */
    val screen:LiveData<MutableState<ProfileScreen?>>
        get() = screenItem

    val data:LiveData<MutableState<AFilters?>>
        get() = dataItem

    val error:LiveData<MutableState<Error?>>
        get() = errorItem

    val title:LiveData<MutableState<Int>>
        get() = titleItem

    val icon:LiveData<MutableState<Int>>
        get() = iconItem

    val loaderIsVisible:LiveData<MutableState<Boolean>>
        get() = loaderIsVisibleItem

    val showBottomSheet:LiveData<MutableState<Boolean>>
        get() = showBottomSheetItem

    val errorItem:MutableLiveData<MutableState<Error?>>

    val dataItem:MutableLiveData<MutableState<AFilters?>>
    val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>>

    val screenItem:MutableLiveData<MutableState<ProfileScreen?>>

    val showBottomSheetItem:MutableLiveData<MutableState<Boolean>>

    val titleItem:MutableLiveData<MutableState<Int>>

    val iconItem:MutableLiveData<MutableState<Int>>

    /**
     * The same holder object is posted on every update, so a Compose reader of the holder sees a
     * new value at once, before the LiveData post is delivered.
     */
    val errorItemImpl:MutableState<Error?>

    val dataItemImpl:MutableState<AFilters?>
    val loaderIsVisibleItemImpl: MutableState<Boolean>

    val screenItemImpl:MutableState<ProfileScreen?>

    val showBottomSheetItemImpl:MutableState<Boolean>

    val titleItemImpl:MutableState<Int>

    val iconItemImpl:MutableState<Int>

    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        // postValue hands the holder to the main thread later, so this is safe to call from a
        // background thread.
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    /**
     * Only setTitle calls this private helper; addIcon below is reached the same way through
     * setIcon.
     */
    private fun addTitle(item: Int) {

        titleItemImpl.value = item
        titleItem.postValue(titleItemImpl)
    }

    private fun addIcon(item: Int) {

        iconItemImpl.value = item
        iconItem.postValue(iconItemImpl)
    }

    fun addShowBottomSheet(item: Boolean) {

        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    fun addError(item: Error?) {

        errorItemImpl.value = item
        errorItem.postValue(errorItemImpl)
    }

    fun addData(
        item: AFilters?,
        source: String
    ) {
        // Logs at debug level. When the call comes through onDataChanged, the source arrives
        // prefixed with "onDataChanged ".
        Timber.d("distanceBug getAdmirerFiltersBug addSearchRange source $source item $item")
        dataItemImpl.value = item
        dataItem.postValue(dataItemImpl)
    }

    fun addProfileScreen(
        item: ProfileScreen?
    ) {
        screenItemImpl.value = item
        screenItem.postValue(screenItemImpl)
    }

    fun setOnBackCompletion(
        completionHandler: (() -> Unit)
    ) {
        onDataCollectionBackPressedAlternative = completionHandler
    }

    fun onDataChanged(
        data: AFilters,
        source: String
    ) {
        addData(data, "onDataChanged $source")
    }

    /** A sheet's result as it is left: handed on as changed data, and the sheet closes. */
    fun onBackPressed(data: AFilters) {
        onDataChanged(data, "onBackPressed")
        addShowBottomSheet(false)
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // Wraps the message id and the optional code and message into one Error and publishes it.
        // The first Error argument is always null here.
        addError(Error(null, messageId, errorCode, errorMessage))
    }

    fun setTitle(titleId: Int) {
        addTitle(titleId)
    }

    fun setIcon(id: Int) {
        addIcon(id)
    }

    /**
     * showLoader and hideLoader only pass true or false to addLoaderIsVisible.
     */
    fun showLoader() {
        addLoaderIsVisible(true)
    }

    fun hideLoader() {
        addLoaderIsVisible(false)
    }

}
