/*
 * Exposes the crop screen's bottom-sheet flag, photo problems and bitmap to Compose, each as one
 * MutableState wrapped in LiveData. Each add method writes into its state and posts that same
 * holder.
 */
package com.prilaren.edit.photo.cropImage

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.helper.PhotoProblems

class CropImageViewModel : ViewModel() {

    /**
     * Until the first add call this LiveData has no value, so observers get nothing despite the
     * default of true.
     */
    private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
    private val showBottomSheetItemImpl: MutableState<Boolean> = mutableStateOf(true)
    val showBottomSheet: LiveData<MutableState<Boolean>>
        get() = showBottomSheetItem

    fun addShowBottomSheet(item: Boolean) {
        showBottomSheetItemImpl.value = item
        // postValue works from any thread; posts made before delivery collapse to the last one,
        // but the state already holds the new value.
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    private val problemsItem = MutableLiveData<MutableState<List<PhotoProblems>>>()
    private val problemsItemImpl: MutableState<List<PhotoProblems>> = mutableStateOf(
        value = emptyList()
    )

    val problems: LiveData<MutableState<List<PhotoProblems>>>
        get() = problemsItem

    fun addProblems(item: List<PhotoProblems>) {
        problemsItemImpl.value = item
        problemsItem.postValue(problemsItemImpl)
    }

    private val bitmapItem = MutableLiveData<MutableState<Bitmap?>>()
    private val bitmapItemImpl: MutableState<Bitmap?> = mutableStateOf(value = null)
    val bitmap: LiveData<MutableState<Bitmap?>>
        get() = bitmapItem

    fun addBitmap(item: Bitmap?) {
        bitmapItemImpl.value = item
        bitmapItem.postValue(bitmapItemImpl)
    }
}
