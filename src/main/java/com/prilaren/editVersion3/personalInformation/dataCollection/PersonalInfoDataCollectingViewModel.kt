/*
 * Holds the data-collection UI state in Compose MutableState holders, each wrapped in a LiveData
 * so an observer can subscribe once and then read current values through Compose. Every add method
 * writes the new value into its private holder, then posts that same holder to its LiveData. The
 * get methods expose only the read-only LiveData. The DataCollectionHelper calls and
 * closePersonalInfoDataCollector are thin wrappers that route into these add methods.
 */
package com.prilaren.editVersion3.personalInformation.dataCollection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.PInfo
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.Error

class PersonalInfoDataCollectingViewModel: ViewModel(), DataCollectionHelper {

    /**
     * Each LiveData has no value until its add method first runs, so observers see nothing before
     * then, even though the paired holder already has a default.
     */
    private val screenItem: MutableLiveData<MutableState<ProfileScreen?>> = MutableLiveData<MutableState<ProfileScreen?>>()
    private val screenItemImpl: MutableState<ProfileScreen?> = mutableStateOf(null)

    private val dataItem: MutableLiveData<MutableState<PInfo?>> = MutableLiveData<MutableState<PInfo?>>()
    private val dataItemImpl: MutableState<PInfo?> = mutableStateOf(null)

    private val errorItem: MutableLiveData<MutableState<Error?>> = MutableLiveData<MutableState<Error?>>()
    private val errorItemImpl: MutableState<Error?> = mutableStateOf(null)

    private val loaderIsVisibleItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData<MutableState<Boolean>>()
    private val loaderIsVisibleItemImpl: MutableState<Boolean> = mutableStateOf(false)

    private val showBottomSheetItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts true; closePersonalInfoDataCollector sets it to false through addShowBottomSheet.
     */
    private val showBottomSheetItemImpl: MutableState<Boolean> = mutableStateOf(true)

    private val titleItem: MutableLiveData<MutableState<Int>> = MutableLiveData<MutableState<Int>>()
    /**
     * -1 means no title resource has been set yet; the icon holder below uses the same default.
     */
    private val titleItemImpl: MutableState<Int> = mutableStateOf(-1)

    private val iconItem: MutableLiveData<MutableState<Int>> = MutableLiveData<MutableState<Int>>()
    private val iconItemImpl: MutableState<Int> = mutableStateOf(-1)

   /**
    * Stored for a host to read; setOnBackCompletion replaces it, and nothing in this class invokes
    * it.
    */
   var onDataCollectionBackPressedAlternative: (() -> Unit)? = null

    /**
     * Takes a whole PInfo rather than the interactor's field-by-field arguments, and forwards it
     * to addData.
     */
    fun onDataChanged(data: PInfo) {
        addData(data)
    }

    fun closePersonalInfoDataCollector() {
        addShowBottomSheet(false)
    }

    fun setOnBackCompletion(completionHandler: () -> Unit) {
        onDataCollectionBackPressedAlternative = completionHandler
    }

    override fun setTitle(titleId: Int) {
        addTitle(titleId)
    }

    override fun setIcon(id: Int) {
        addIcon(id)
    }

    override fun showLoader() {
        addLoaderIsVisible(true)
    }

    override fun hideLoader() {
        addLoaderIsVisible(false)
    }

    override fun onError(title: String?, messageId: Int, errorCode: String?, errorMessage: String?) {
        // Packs the four arguments into one Error in the order they arrive, replacing any earlier
        // error.
        addError(Error(title, messageId ,errorCode, errorMessage))
    }

    fun getScreen(): LiveData<MutableState<ProfileScreen?>> {
        return screenItem
    }

    fun addProfileScreen(item: ProfileScreen?) {
        // The holder changes at once on the calling thread, while postValue hands the same holder
        // to observers later on the main thread; several posts before that dispatch reach
        // observers as one.
        screenItemImpl.value = item
        screenItem.postValue(screenItemImpl)
    }

    fun getData(): LiveData<MutableState<PInfo?>> {
        return dataItem
    }

    fun addData(item: PInfo?) {
        dataItemImpl.value = item
        dataItem.postValue(dataItemImpl)
    }

    fun getError(): LiveData<MutableState<Error?>> {
        return errorItem
    }

    fun addError(item: Error?) {
        errorItemImpl.value = item
        errorItem.postValue(errorItemImpl)
    }

    fun getLoaderIsVisible(): LiveData<MutableState<Boolean>> {
        return loaderIsVisibleItem
    }

    fun addLoaderIsVisible(item: Boolean) {
        loaderIsVisibleItemImpl.value = item
        loaderIsVisibleItem.postValue(loaderIsVisibleItemImpl)
    }

    fun getShowBottomSheet(): LiveData<MutableState<Boolean>> {
        return showBottomSheetItem
    }

    fun addShowBottomSheet(item: Boolean) {
        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    fun getTitle(): LiveData<MutableState<Int>> {
        return titleItem
    }

    /**
     * Private, so titles change only through setTitle; addIcon below is private in the same way.
     */
    private fun addTitle(item: Int) {
        titleItemImpl.value = item
        titleItem.postValue(titleItemImpl)
    }

    fun getIcon(): LiveData<MutableState<Int>> {
        return iconItem
    }

    private fun addIcon(item: Int) {
        iconItemImpl.value = item
        iconItem.postValue(iconItemImpl)
    }


}
