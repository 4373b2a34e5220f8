/*
 * Holds the upload screen's state for observers: presenter state, user, flags and the ordered
 * photo list. The onboarding and photo sections pair a LiveData with a Compose MutableState: the
 * state's value changes first, then that same state object is posted. movePhoto reorders the list,
 * and isDragEnabled decides whether a slot may be dragged over.
 */
package com.prilaren.editProfile.uploadPhoto

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.dataobjects.PhotoData
import org.burnoutcrew.reorderable.ItemPosition

class UploadPhotoViewModel : ViewModel() {
  private var _uploadPhotoState = MutableLiveData<UploadPhotoPresenter.State?>(null)
  var uploadPhotoState: LiveData<UploadPhotoPresenter.State?> = _uploadPhotoState

  private var _uploadPhotosUser = MutableLiveData<UploadPhotoPresenter.User?>(null)
  var uploadPhotosUser: LiveData<UploadPhotoPresenter.User?> = _uploadPhotosUser

  private var _hasGottenInitalPhotos = MutableLiveData(false)
  var hasGottenInitalPhotos: LiveData<Boolean> = _hasGottenInitalPhotos

  private var _shouldCloseAlbumListAfterCrop = MutableLiveData<Pair<Boolean, String>?>(null)
  var shouldCloseAlbumListAfterCrop: LiveData<Pair<Boolean, String>?> = _shouldCloseAlbumListAfterCrop

  private fun <T> MutableLiveData<T>.update(newValue: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
  }

  /**
   * Sets the value on the existing LiveData so current observers are notified; the three setters
   * below follow the same pattern.
   */
  fun setUploadPhotoState(value: UploadPhotoPresenter.State?) {
    _uploadPhotoState.update(value)
  }

  fun setUploadPhotoUser(value: UploadPhotoPresenter.User?) {
    _uploadPhotosUser.update(value)
  }

  fun setHasGottenInitalPhotos(value: Boolean) {
    _hasGottenInitalPhotos.update(value)
  }

  fun setShouldCloseAlbumListAfterCrop(value: Pair<Boolean, String>?) {
    _shouldCloseAlbumListAfterCrop.update(value)
  }

  // ====================== Is In Onboarding ==================== //
  private val isInOnboardingItem = MutableLiveData<MutableState<Boolean>>()
  private val isInOnboardingItemImpl = mutableStateOf(false)
  fun isInOnboarding(): LiveData<MutableState<Boolean>> {
    return isInOnboardingItem
  }

  fun addIsInOnboarding(item: Boolean) {
    isInOnboardingItemImpl.value = item
    // postValue can be called from any thread and delivers later on the main thread, but the
    // MutableState it carries already holds the new value.
    isInOnboardingItem.postValue(isInOnboardingItemImpl)
  }

// ===================== Photos =====================//

  private val photosItem = MutableLiveData<MutableState<List<PhotoData>>>()
  private val photosItemImpl = mutableStateOf(emptyList<PhotoData>())
  fun getPhotos(): LiveData<MutableState<List<PhotoData>>> {
    return photosItem
  }

  fun addPhotos(item: List<PhotoData>) {
    photosItemImpl.value = item
    photosItem.postValue(photosItemImpl)
  }

  fun movePhoto(from: ItemPosition, to: ItemPosition) {
    val currentPhotos = photosItemImpl.value.toMutableList()
    if (from.index < currentPhotos.size && to.index < currentPhotos.size) {
      // Remove, then insert at the target: for [A, B, C], moving 0 to 2 gives [B, C, A]. If either
      // index is out of range, the unchanged copy is still posted.
      currentPhotos.add(to.index, currentPhotos.removeAt(from.index))
    }
    photosItemImpl.value = currentPhotos
    photosItem.postValue(photosItemImpl)
  }

  fun isDragEnabled(draggedOver: ItemPosition, dragging: ItemPosition): Boolean {
    // Only a photo at draggedOver whose isLocked() returns true blocks the drag; an index past the
    // end yields true, and the dragging position is not consulted.
    return photosItemImpl.value.getOrNull(draggedOver.index)?.isLocked != true
  }
}
