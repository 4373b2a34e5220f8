/*
 * Holds the upload-photo screen's observable state: presenter state and user, an initial-photos
 * flag, an album-close request and the ordered photo list. Each of the first four pairs a private
 * MutableLiveData with a public LiveData view and a setter that writes through update. The photo
 * list lives in one Compose MutableState that addPhotos and movePhoto replace and re-post, and
 * isDragEnabled reads it.
 */
package com.prilaren.editVersion3.uploadPhoto

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.PhotoData
import org.burnoutcrew.reorderable.ItemPosition

class UploadPhotoViewModel : ViewModel() {

	/**
	 * LiveData's value may only be set on the main thread, so other threads post the value
	 * instead.
	 */
	private fun <T> MutableLiveData<T>.update(newValue: T) {
		if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
	}

	private var _uploadPhotoState =
		MutableLiveData<UploadPhotoPresenter.State?>((null))
	var uploadPhotoState: LiveData<UploadPhotoPresenter.State?> =
		_uploadPhotoState


	fun setUploadPhotoState(uploadPhotoState: UploadPhotoPresenter.State?) {
		// Sets the value on the existing LiveData, so current observers are notified. The setters
		// below work the same way.
		_uploadPhotoState.update(uploadPhotoState)
	}

	private var _uploadPhotosUser =
		MutableLiveData<UploadPhotoPresenter.User?>((null))
	var uploadPhotosUser: LiveData<UploadPhotoPresenter.User?> =
		_uploadPhotosUser


	fun setUploadPhotoUser(uploadPhotosUser: UploadPhotoPresenter.User?) {
		_uploadPhotosUser.update(uploadPhotosUser)
	}


	private var _hasGottenInitalPhotos: MutableLiveData<Boolean> =
		MutableLiveData<Boolean>(false)

	var hasGottenInitalPhotos: LiveData<Boolean> = _hasGottenInitalPhotos
	fun setHasGottenInitalPhotos(hasGottenInitalPhotos: Boolean) {
		_hasGottenInitalPhotos.update(hasGottenInitalPhotos)
	}


	private var _shouldCloseAlbumListAfterCrop: MutableLiveData<Pair<Boolean,
		String>?> =
		MutableLiveData<Pair<Boolean, String>?>((null))

	var shouldCloseAlbumListAfterCrop: LiveData<Pair<Boolean,
		String>?> = _shouldCloseAlbumListAfterCrop
	fun setShouldCloseAlbumListAfterCrop(
		shouldCloseAlbumListAfterCrop: Pair<Boolean, String>?) {
		_shouldCloseAlbumListAfterCrop.update(shouldCloseAlbumListAfterCrop)
	}


	/**
	 * The same MutableState instance is posted each time, so Compose readers of its value see
	 * changes even without a new LiveData emission.
	 */
	private val photosItem = MutableLiveData<MutableState<List<PhotoData>>>()
	private val photosItemImpl : MutableState<List<PhotoData>> = mutableStateOf(
		listOf())

	val photos: LiveData<MutableState<List<PhotoData>>>
		get() = photosItem

	fun addPhotos(item: List<PhotoData>) {
		photosItemImpl.value = item
		photosItem.postValue(photosItemImpl)
	}

	fun movePhoto(from: ItemPosition, to: ItemPosition) {
		val photos = photosItemImpl.value.toMutableList()
		// With an out-of-range index the list stays the same but is still reassigned and posted.
		// Example: for [A,B,C], moving from 0 to 2 removes A to give [B,C], then inserts it at 2
		// to give [B,C,A].
		if (from.index < photos.size && to.index < photos.size){
			photos.add(to.index, photos.removeAt(from.index))
		}
		photosItemImpl.value = photos
		photosItem.postValue(photosItemImpl)
	}

	fun isDragEnabled(draggedOver: ItemPosition,
	                  dragging: ItemPosition): Boolean {
		// Returns false only when an item exists at draggedOver's index and is locked; an index
		// with no item allows the drag.
		return !(photosItemImpl.value.getOrNull(draggedOver.index)?.isLocked
			?: false)
	}


}
