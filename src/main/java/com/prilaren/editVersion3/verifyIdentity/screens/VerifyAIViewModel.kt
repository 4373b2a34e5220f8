/*
 * Holds three pieces of screen state for the verify step: a bottom-sheet flag, a list of photo
 * problems and a bitmap. Each is kept in one Compose MutableState and exposed as LiveData that
 * carries that same state object. Each add method writes the new value into the MutableState, then
 * posts that object, so observers always receive the same instance. Several posts made before the
 * main thread runs collapse into one delivery.
 */
package com.prilaren.editVersion3.verifyIdentity.screens

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.helper.PhotoProblems

class VerifyAIViewModel : ViewModel() {

    //Bottom sheet
    private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts true, so the sheet counts as shown until addShowBottomSheet(false) is called.
     */
    private val showBottomSheetItemImpl = mutableStateOf(true)
    val showBottomSheet: LiveData<MutableState<Boolean>>
        get() = showBottomSheetItem

    fun addShowBottomSheet(item: Boolean) {
        showBottomSheetItemImpl.value = item
        // The state object is reposted even though only its value changed; LiveData still notifies
        // observers, because it does not compare values.
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    //Problems
    private val problemsItem = MutableLiveData<MutableState<List<PhotoProblems>>>()
    private val problemsItemImpl = mutableStateOf<List<PhotoProblems>>(listOf())
    val problems: LiveData<MutableState<List<PhotoProblems>>>
        get() = problemsItem

    fun addProblems(item: List<PhotoProblems>) {
        problemsItemImpl.value = item
        problemsItem.postValue(problemsItemImpl)
    }

    private val bitmapItem = MutableLiveData<MutableState<Bitmap?>>()
    /**
     * Stays null until addBitmap is called, and a null can be posted again later.
     */
    private val bitmapItemImpl = mutableStateOf<Bitmap?>(null)
    val bitmap: LiveData<MutableState<Bitmap?>>
        get() = bitmapItem

    fun addBitmap(item: Bitmap?) {
        bitmapItemImpl.value = item
        bitmapItem.postValue(bitmapItemImpl)
    }
}
