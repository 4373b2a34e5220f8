package com.prilaren.editVersion3.uploadPhoto

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.edit
import com.prilaren.R
import com.prilaren.dataobjects.PhotoData
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.PhotoUploadCoordinator
import com.prilaren.editVersion3.uploadPhoto.uploadHelpers.PhotoUploaderState
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Collections
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class UploadPhotoPresenter @Inject constructor(
        val view: View,
        @Named("user__id") val userId: String,
        private val userRepo: UserRepository,
        private val res: ResourceProvider,
        private val pref: SharedPreferences) {

    /**
     * Set by onStart and cleared by onStop. While false, state changes are stored but not pushed;
     * onStart then delivers the latest state in one updateState call.
     */
    var started = false
    /**
     * Set after a successful delete, reorder or local upload merge; onSaveSuccess only logs it.
     */
    var photosEdited = false
    private var repoUser: com.prilaren.dataobjects.User? = null
    /**
     * Every assignment replaces the whole immutable State, so callers build new values with copy
     * and the setter forwards each one to the view.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Holds the server Photo models. updatePhotoOrdering changes their order fields in place, so
     * they can drift from state.photos until it runs.
     */
    var user: User = User()

    /**
     * loaderVisibility holds an Android View visibility constant. It starts VISIBLE until
     * getPhotos succeeds or hideLoader is called.
     */
    data class State(
            val loaderVisibility: Int = VISIBLE,
            val photos: List<PhotoData> = emptyList(),
            val hasConnectedOnce: Boolean = false,
            val dialog: Dialog? = null)

    data class User(
            var photos: List<Photo> = emptyList(),
            var isIgConnected: Boolean = false)

    /**
     * Stored on the companion, so these values are shared by every presenter instance and outlive
     * a single screen; the replace dialog sets them, and the upload, delete and failure paths
     * reset them to false and "".
     */
    companion object{
        var deletingLastPhoto = false
        var lastPhotoUrl = ""
    }

    interface View {
        fun updateState(state: State)
        fun finish()
        fun enableContinueButton()
        fun disableContinueButton()
        fun onPhotoAddClicked()
        fun onContinue()
        fun handleSaveSuccess()
        fun setStateToViewModel()
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
    }

    init {
        // Loads the user once at construction; the result reaches setUser on the UI scheduler, and
        // an error is only logged.
        Single.fromCallable {
             userRepo.getUserV2(userId)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ setUser(it) }, Timber::e)
    }

    /**
     * Non-success responses are ignored, leaving isIgConnected false and hasConnectedOnce false.
     * On success, the connected flag defaults to false when the server sends null.
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>){
        if (userResponse is Response.Success){
            user = user.copy(isIgConnected = userResponse.data.igIsConnected ?: false)
            repoUser = userResponse.data
            val hasConnectedOnce = pref.getBoolean("has_ig_connected_once", false)
            state = state.copy(hasConnectedOnce = hasConnectedOnce)
        }
    }

    /**
     * Pass false to skip the repository cache; callers use false after changes so the list
     * reflects the server.
     */
    fun getPhotos(fromCache: Boolean = true) {
        Single.fromCallable {
            userRepo.getPhotosById(userId, fromCache)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    if (it is Response.Success) {
                        val photos = mutableListOf<PhotoData>()
                        user = user.copy(photos = it.data)
                        // Tiles follow the server order field. The url prefers the best url, then
                        // the smallest, then an empty string, and the key is "id" plus the
                        // smallest url.
                        user.photos.sortedBy { photo -> photo.order }
                                .mapNotNull { photo ->
                                    val url = photo.getBestUrl()
                                            ?: photo.getSmallestUrl()
                                            ?: ""
                                    val id = "id${photo.getSmallestUrl()}"

                                    PhotoData(
                                        url = url,
                                        key = id,
                                        isLocked = false)
                                }
                                .also {
                                    photos.addAll(it)
                                }
                        // An add slot appears only below six photos, e.g. four photos give four
                        // tiles plus "no_photo" and six photos give no add tile. With no photos
                        // the list becomes "no_photo" then "empty_photo", the two-tile case
                        // isFirstPhoto checks.
                        if ((6 - user.photos.size) > 0){
                            photos.add(PhotoData(
                                    url = "no_photo",
                                    key = "id_no_photo",
                                    isLocked = true))
                        }
                        if (user.photos.isEmpty()){
                            photos.add(
                                    PhotoData(
                                            url = "empty_photo",
                                            key = "id_empty_photo",
                                            isLocked = true))
                        }
                        // Two separate copies trigger two updateState calls while started: first
                        // the list, then hiding the loader.
                        state = state.copy(photos = photos)
                        state = state.copy(loaderVisibility = GONE)
                        handleContinueButtonEnabledStatus()
                        view.setStateToViewModel()
                    } else {
                        // A non-success response shows the view's support modal; the loader stays
                        // as it was.
                        onError(R.string.error_photos_failed, null, null)
                    }
                }, {
                    Timber.e(it)
                    onError(R.string.error_photos_failed, null, it.message)
                })
    }

     fun hideLoader(){
        state = state.copy(loaderVisibility = GONE)
    }

    fun onStart() {
        started = true
        view.updateState(state)
        handleContinueButtonEnabledStatus()
    }

    fun onStop() {
        started = false
    }

    fun onPhotoDeleteClicked(photoUrl: String) {
        val photos = state.photos.toMutableList()
        // Two tiles with an add slot means a single real photo (or the empty state). Deleting it
        // is not allowed outright, so the replace dialog opens instead.
        if (photos.size == 2 && photos.firstOrNull { it.url == "no_photo" } != null){
            onDeleteLastPhoto(photoUrl)
            return
        }
        // Drops the tile and guarantees an add slot. For example, six photos and no slot become
        // five photos plus "no_photo".
        photos.firstOrNull { it.url == photoUrl }?.let { photo ->
            photos.indexOf(photo)
                    .takeUnless { it == -1 }
                    ?.let {
                        photos.removeAt(it)
                        if (photos.firstOrNull { it.url == "no_photo"} == null) {
                            photos.add(PhotoData(
                                    url = "no_photo",
                                    key = "id_no_photo",
                                    isLocked = true))
                        }
                    }
            state = state.copy(photos = photos)
            view.setStateToViewModel()
        }
        // Always sent, even when no tile matched. deletePhoto does nothing if no user photo has
        // this url.
        deletePhoto(photoUrl, false, null,null,null)
    }


    /**
     * Finds the user photo by either of its URLs, removes it locally and renumbers the orders
     * before the server call returns. The photo id must parse as a Long. In replace mode, the
     * delete's result clears the shared flags and only then finishes the pending upload; otherwise
     * a failed delete reloads the photos from the server.
     */
    private fun deletePhoto(url: String, isDeletingLastPhoto: Boolean, state: PhotoUploaderState.Success?, index: Int?, file: File?) {
        user.photos.firstOrNull { photo ->
            photo.getSmallestUrl() == url ||
                    photo.getBestUrl() == url
        }?.also { photo ->
            user.photos
                    .indexOf(photo)
                    .takeUnless { it == -1 }
                    ?.let {
                        val photos = user.photos.toMutableList()
                        photos.remove(photo)
                        user = user.copy(photos = photos)
                        // The user photo is removed before renumbering so the lookup in
                        // updatePhotoOrdering cannot match it. The new orders come from
                        // state.photos, which the caller has already updated.
                        updatePhotoOrdering()

                        // The local removal is not reverted here on failure; onDeletePhotoFailed
                        // instead reloads from the server or finishes the pending upload.
                        val photoId = photo.id!!.toLong()
                        Single.fromCallable {
                            userRepo.deletePhoto(userId, photoId)
                        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({
                            if (it is Response.Success) {
                                // The flags are cleared before finishing, so a later upload takes
                                // the normal path instead of replacing again.
                                if (isDeletingLastPhoto) {
                                        deletingLastPhoto = false
                                        lastPhotoUrl = ""
                                    if (state != null && index != null && file != null) {
                                        finishPhotoUpload(state, index, file)
                                    }
                                }
                                Analytics.track("photo_deleted")
                                photosEdited = true
                                // Reached for both plain deletes and replace deletes, so the view
                                // model receives the updated state in either case.
                                view.setStateToViewModel()
                            } else {
                                onDeletePhotoFailed(isDeletingLastPhoto, state, index, file)
                            }
                        }, {
                            Timber.e(it)
                            onDeletePhotoFailed(isDeletingLastPhoto, state, index, file)
                        })
                    }
        }
    }

    /**
     * In replace mode the new photo is already uploaded, so the upload is still finished and the
     * list reloaded; otherwise a fresh server load replaces the optimistic local removal.
     */
    private fun onDeletePhotoFailed(isDeletingLastPhoto: Boolean, uploadState: PhotoUploaderState.Success?, index: Int?, file: File?) {
        if (isDeletingLastPhoto) {
            deletingLastPhoto = false
            lastPhotoUrl = ""
        }
        if (isDeletingLastPhoto && uploadState != null && index != null && file != null) {
            finishPhotoUpload(uploadState, index, file)
        } else {
            getPhotos(false)
        }
    }

    /**
     * Index is sent as the photo's server order. In replace mode the old photo is deleted first,
     * and finishPhotoUpload runs from that delete's result instead of here.
     */
    private fun makeAddPhotoRequest(index: Int, file: File, photoList: List<PhotoData>) {
        // The callback result decides the next step: an error opens the retry dialog, and a
        // success either finishes or first deletes the replaced photo.
        PhotoUploadCoordinator().startUpload(
                userId = userId,
                index = index,
                image = file
        ) {
            when (it) {
                is PhotoUploaderState.Error -> {
                    // A null error text becomes an empty string, so the dialog shows "Error: "
                    // with nothing after it.
                    onPhotoUploadFailed(it.error ?: "", index, file, photoList)
                }
                is PhotoUploaderState.Success -> {
                    // The flag is read when the upload result arrives, not when it was started.
                    if (deletingLastPhoto) {
                        deletePhoto(lastPhotoUrl, true, it, index, file)
                        return@startUpload
                    }
                    finishPhotoUpload(state = it, index = index, file = file)
                }
            }
        }
    }

     /**
      * Reloads from the server, bypassing the cache, one second later on the main looper and
      * records the upload event.
      */
     fun finishPhotoUpload(state: PhotoUploaderState.Success, index: Int, file: File) {
        Analytics.track("photo_uploaded")
        Handler(Looper.getMainLooper()).postDelayed({
            getPhotos(false)
        }, 1000)
    }

    /**
     * Turns the spinner tile for this file into the uploaded url at the same position, drops the
     * empty-state tile and adds a slot when fewer than six tiles remain.
     */
    private fun onPhotoUploadSuccess(file: File, url: String, id: String, index: Int) {
        val photoList = state.photos.toMutableList()
        photoList.firstOrNull { it.url == "empty_photo" }?.let { emptyStatePhoto ->
            photoList.indexOf(emptyStatePhoto).takeUnless { it == -1 }?.let {
                photoList.removeAt(it)
            }
        }
        photoList.firstOrNull { it.url == "app://spinner/" + file.name }?.let { spinnerPhoto ->
            photoList.indexOf(spinnerPhoto).takeUnless { it == -1 }?.let { coordinates ->
                photoList.removeAt(coordinates)
                photoList.add(coordinates, PhotoData(
                        url = url,
                        key = "id$url",
                        isLocked = false))
                if ((6 - photoList.size) > 0){
                    if (photoList.firstOrNull { it.url == "no_photo"} == null) {
                        photoList.add(PhotoData(
                                url = "no_photo",
                                key = "id_no_photo",
                                isLocked = true))
                    }
                }
            }
            state = state.copy(photos = photoList)
            view.setStateToViewModel()

            val updatedPhoto = Photo(id = id, url = url)
            val photos = user.photos.toMutableList()
            // An index beyond the list appends and -1 skips the insert. For example, index 3 with
            // two photos appends, and index 1 inserts before the second photo.
            if (index > photos.size){
                photos.add(updatedPhoto)
            } else if (index != -1){
                photos.add(index, updatedPhoto)
            }
            user = user.copy(photos = photos)
            updatePhotoOrdering()
            // The local image is deleted only after the local lists are merged.
            file.delete()
            photosEdited = true
            view.setStateToViewModel()
        }
    }

    /**
     * True for the empty state (add slot plus empty tile) or while a replace is pending.
     */
    fun isFirstPhoto(): Boolean {
        if (state.photos.size == 2 && state.photos.firstOrNull { it.url == "empty_photo" } != null) return true
        if (deletingLastPhoto) return true
        return false
    }

    /**
     * Normal path: the empty tile is dropped and the add slot becomes a spinner at the same index,
     * which is sent as the server order. For example, photos A, B, C plus "no_photo" give a
     * spinner at index 3 and, at five tiles, a new add slot after it.
     */
    fun uploadPhoto(file: File) {
        if (!deletingLastPhoto){
            val photoList = state.photos.toMutableList()
            photoList.indexOfFirst { it.url == "empty_photo" }
                    .takeUnless { it == -1 }
                    ?.let { position ->
                        photoList.removeAt(position)
                    }
            val index = photoList.indexOfFirst { it.url == "no_photo" }
            index.takeUnless { it == -1 }
                    ?.let {
                        photoList.removeAt(index)
                        photoList.add(index, PhotoData(
                                url = "app://spinner/" + file.name,
                                key = "photo_spinner${file.name}",
                                isLocked = true))
                        if ((6 - photoList.size) > 0){
                            photoList.add(
                                    PhotoData(
                                            url = "no_photo",
                                            key = "id_no_photo",
                                            isLocked = true))
                        }
                    }
            state = state.copy(photos = photoList)
            view.setStateToViewModel()
            makeAddPhotoRequest(index, file, photoList)
            return

        }

        Timber.e("mira")

        // Replace path: the first tile, the single photo from the replace dialog case, becomes the
        // spinner and the upload is sent with order 0.
        val photoList = state.photos.toMutableList()
        photoList.firstOrNull()?.let { photo ->
            photoList.remove(photo)
            photoList.add(0, PhotoData(
                    url = "app://spinner/" + file.name,
                    key = "photo_spinner${file.name}",
                    isLocked = true))
        }

        state = state.copy(photos = photoList)
        view.setStateToViewModel()
        makeAddPhotoRequest(0, file, photoList)
    }

    /**
     * Returns false when the move is rejected. A target past the last real photo is clamped, so
     * placeholder tiles stay at the end.
     */
    fun onPhotoMoved(fromPosition: Int, toPosition: Int): Boolean {
        val fromPost = fromPosition
        var toPost = toPosition
        if (fromPost == -1) return false
        if (fromPost > (user.photos.size - 1)) return false
        if (toPost > (user.photos.size -1)) toPost = user.photos.size -1
        val photoList = state.photos.toMutableList()

        // Adjacent swaps shift the tile one step at a time. For example, A, B, C, "no_photo" moved
        // from 0 to 5 clamps to 2, and swaps (0,1) then (1,2) give B, C, A, "no_photo".
        if (fromPost < toPost) {
            for (i in fromPost until toPost) {
                if (i == user.photos.size) {
                    Collections.swap(photoList, i, i - 1)
                } else {
                    Collections.swap(photoList, i, i + 1)
                }
            }
        } else {
            for (i in fromPost downTo (toPost + 1)) {
                Collections.swap(photoList, i, i - 1)
            }
        }

        state = state.copy(photos = photoList)
        // The orders are renumbered before the lookup below, so the server receives the moved
        // photo's new order. Only that photo is sent; the others change only locally.
        updatePhotoOrdering()
        view.setStateToViewModel()

        user.photos.firstOrNull { photo ->
            photo.getBestUrl() == photoList[toPost].url ||
                    photo.getSmallestUrl() == photoList[toPost].url
        }?.let {
            Single.fromCallable {
                userRepo.updatePhoto(it, userId, it.order)
            }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({
                if (it is Response.Success) {
                    photosEdited = true
                }
            }, Timber::e)
        }
        return true
    }

    /**
     * Writes each tile's index into the matching Photo's order. A tile matches if either url
     * equals its url; placeholders and spinners match none and are skipped.
     */
    private fun updatePhotoOrdering() {
        state.photos.forEachIndexed { index, photo ->
            user.photos
                    .firstOrNull { it.getSmallestUrl() == photo.url ||
                            it.getBestUrl() == photo.url
                    }.also {
                        it?.order = index
                    }
        }
        handleContinueButtonEnabledStatus()
    }

    private fun hasPhoto(): Boolean {
        return user.photos.isNotEmpty()
    }

    /**
     * The new ArrayList holds the same Photo objects, so changes to the list itself do not reach
     * the presenter.
     */
    fun getPhotoList(): ArrayList<Photo> {
        return ArrayList(user.photos)
    }

    fun onBackPressed() {
        onSave()
    }

    /**
     * The loader is shown first. For an existing user no network call follows and the save
     * finishes at once.
     */
    fun onSave(isNewUser: Boolean = false) {
        state = state.copy(loaderVisibility = VISIBLE)
        doSave(isNewUser)
    }

    private fun doSave(isNewUser: Boolean) {
        if (isNewUser) {
            onGetGetStreamToken()
        } else {
            onSaveSuccess(isNewUser = false)
        }
    }

    /**
     * Saving continues whether the token call succeeds, fails or throws; the token is stored under
     * "get_stream_token_2" only on success.
     */
    fun onGetGetStreamToken() {
        Single.fromCallable {
            userRepo.getGetStreamToken(userId)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    if (it is Response.Success) {
                        pref.edit {
                            putString("get_stream_token_2", it.data.token)
                        }
                    }
                    onSaveSuccess(isNewUser = true)
                }, {
                    onSaveSuccess(isNewUser = true)
                    Timber.e(it)
                })
    }

    /**
     * Navigation happens only while started; if the screen has stopped, the save result is
     * dropped.
     */
    private fun onSaveSuccess(isNewUser: Boolean) {
        if (photosEdited) {
            Timber.i("Photos were edited")
        }
        if (started) {
            if (isNewUser) {
                Timber.i("New User Flow: Photo Upload continued to next screen")
                view.onContinue()
            } else {
                view.handleSaveSuccess()
            }
        }
    }

    /**
     * An empty message shows nothing. Both the button and dismissing the dialog clear it from
     * state.
     */
    fun onGenericError(message: String) {
        if(message.isNotEmpty()) {
            state = state.copy(
                    dialog = AlertDialog(
                            title = "",
                            message = message,
                            positiveText = res.getString(R.string.ok),
                            positiveCallback = {
                                state = state.copy(dialog = null)
                            },
                            dismissCallback = {
                                state = state.copy(dialog = null)
                            }))
        }
    }

    //When showing replace photo modal, remember the photo to replace so it is deleted once the new upload succeeds
    private fun onDeleteLastPhoto(url: String) {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.photos_replace_photo_title),
                        message = res.getString(R.string.photos_replace_photo_desc),
                        positiveText = res.getString(R.string.general_replace),
                        positiveCallback = {
                            state = state.copy(dialog = null)
                            deletingLastPhoto = true
                            lastPhotoUrl = url
                            view.onPhotoAddClicked()
                        },
                        negativeText = res.getString(R.string.cancel),
                        negativeCallback = {
                            state = state.copy(dialog = null)
                        },
                        dismissCallback = {
                            state = state.copy(dialog = null)
                        }))
    }

    /**
     * The view builds the modal, and it may return null, in which case no dialog is shown.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
                dialog = view.getSupportModal(
                        messageId = messageId,
                        errorCode = errorCode,
                        errorMessage = errorMessage,
                        dismissCallback = { state = state.copy(dialog = null) }
                )
        )
    }

    /**
     * Retry reuses the same index, file and tile list. Cancel reloads from cache, clears the
     * replace flags and deletes the local file.
     */
    private fun onPhotoUploadFailed(message: String, index: Int, file: File, photoList: List<PhotoData>) {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.photo_not_uploaded_title),
                        message = res.getString(R.string.photo_not_uploaded_message) + "\n\nError: $message",
                        positiveText = res.getString(R.string.actions_retry),
                        positiveCallback = {
                            makeAddPhotoRequest(index, file, photoList)
                        },
                        negativeText = res.getString(R.string.actions_cancel),
                        negativeCallback = {
                            getPhotos()
                            deletingLastPhoto = false
                            lastPhotoUrl = ""
                            file.delete()
                        },
                        dismissCallback = { state = state.copy(dialog = null) }
                ))
        state = state.copy(dialog = null)
    }

    /**
     * Depends only on user.photos, so placeholder tiles never enable the button.
     */
    fun handleContinueButtonEnabledStatus() {
        if (hasPhoto()) view.enableContinueButton() else view.disableContinueButton()
    }
}
