/*
 * Drives a profile photo grid of up to six slots. It loads the user's photos and turns them into
 * PhotoData tiles plus placeholder tiles, and it keeps those tiles in step with the Photo models
 * held in user. An upload swaps the "no_photo" add tile for a spinner tile and runs through
 * PhotoUploadCoordinator; on success it reloads from the server after a delay. A delete removes
 * the tile locally before calling the repository, and a move swaps both lists and sends the new
 * order. Each state assignment reaches the view only between onStart and onStop, and the companion
 * flags carry a pending replace-last-photo across the delete-then-upload sequence.
 */
package com.prilaren.editProfile.uploadPhoto

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.prilaren.R
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.PhotoData
import com.prilaren.editProfile.uploadPhoto.uploadHelpers.PhotoUploadCoordinator
import com.prilaren.editProfile.uploadPhoto.uploadHelpers.PhotoUploadSource
import com.prilaren.editProfile.uploadPhoto.uploadHelpers.PhotoUploaderState
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getBestUrl
import com.prilaren.helper.mutualcommonandnetworking.utils.getSmallestUrl
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Collections
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * The user's data starts loading in init, so construction alone triggers a repository call for the
 * injected userId.
 */
class UploadPhotoPresenter @Inject constructor(private val view: View,
                                               @Named("user__id") val userId: String,
                                               private val userRepo: UserRepository,
                                               private val res: ResourceProvider,
                                               private val pref: SharedPreferences) {

    // region Presenter Variables
    var state = State()
        set(value) {
            // The view receives updates only while started; onStart resends the current state, so
            // changes made while stopped are still shown.
            field = value
            if (started) view.updateState(field)
        }

    /**
     * Written only by setUser on a successful response.
     */
    private var repoUser: com.prilaren.dataobjects.User? = null
    /**
     * user.photos mirrors the real (non-placeholder) tiles in state.photos. Deletes, moves and
     * ordering match a model to a tile by comparing the tile url with getSmallestUrl or
     * getBestUrl.
     */
    var user: UploadPhotoPresenter.User = UploadPhotoPresenter.User()
    var started = false

    /**
     * Set after a server-confirmed delete or a finished upload; onSaveSuccess reports it to the
     * view.
     */
    var photosEdited = false

    /**
     * Companion values are shared by every presenter instance. The replace dialog sets them, and
     * they are cleared when the replacing delete ends, whether or not it succeeds, or the failed
     * upload is cancelled.
     */
    companion object {
        var deletingLastPhoto = false
        var lastPhotoUrl = ""
    }

    // endregion

    init {
        // A response that is not Success leaves user and state unchanged.
        Single.fromCallable { userRepo.getUserV2(userId) }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ setUser(it) }, { Timber.e(it) })
    }

    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        when (userResponse) {
            is Response.Success -> {
                // Comparing with true turns a null flag into false.
                user = user.copy(isIgConnected = userResponse.data.igIsConnected == true)
                repoUser = userResponse.data

                // Preference defaults to false when never written.
                state = state.copy(hasConnectedOnce = pref.getBoolean("has_ig_connected_once", false))
            }
            else -> {}
        }
    }

    // region CRUD

    fun getPhotos(fromCache: Boolean = true) {
        // fromCache defaults to true; finishPhotoUpload passes false to force a fresh read after
        // an upload.
        Single.fromCallable { userRepo.getPhotosById(userId, fromCache) }
                .subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ result ->
                    when (result) {
                        is Response.Success -> {
                            user = user.copy(photos = result.data)

                            // Tiles follow ascending order. The url falls back from best to
                            // smallest to an empty string, and the id is "id" plus the smallest
                            // url.
                            var images: MutableList<PhotoData> = result.data.sortedBy { it.order }.map {

                                val url = it.getBestUrl() ?: it.getSmallestUrl() ?: ""

                                PhotoData(url, "id${it.getSmallestUrl()}", false)

                            }.toMutableList()

                            // Example: with 4 photos, 6 - 4 = 2 > 0, so one add tile is appended;
                            // with 6 photos none is.
                            if (6 - result.data.size > 0){
                                images.add(PhotoData("no_photo", "id_no_photo", true))
                            }

                            // With zero photos the list becomes [no_photo, empty_photo];
                            // isFirstPhoto recognises this two-tile layout.
                            if (result.data.isEmpty()){
                                images.add(PhotoData("empty_photo", "id_empty_photo", true))
                            }

                            // Each copy passes through the setter, so a started view gets two
                            // separate updates.
                            state = state.copy(photos = images)
                            state = state.copy(loaderVisibility = android.view.View.GONE)
                            // The button state reads user.photos, which was replaced just above.
                            handleContinueButtonEnabledStatus()
                            view.setStateToViewModel()

                        }
                        else -> onError(R.string.error_photos_failed, null, null)
                    }
                }, {
                    Timber.e(it)
                    onError(R.string.error_photos_failed, null, it.message)
                })
    }

    fun hideLoader(){
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    /**
     * Sets started before pushing, so later state assignments also reach the view.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        handleContinueButtonEnabledStatus()
    }

    fun onStop() {
        started = false
    }

    /**
     * If the grid holds exactly one real photo plus the add tile, deleting would leave no photo,
     * so a replace dialog opens instead.
     */
    fun onPhotoDeleteClicked(photoUrl: String){

        val images = state.photos.toMutableList()
        if(images.size == 2){
            if(images.any { it.url == "no_photo" }){
                onDeleteLastPhoto(photoUrl)
                return
            }
        }

        // locally remove photo
        images.firstOrNull { it.url == photoUrl }?.let { photoData ->
            images.indexOf(photoData).takeIf { it != -1 }?.let { index ->
                images.removeAt(index)

                // After a removal the grid keeps exactly one add tile.
                if(!images.any{ it.url == "no_photo" }){
                    images.add(PhotoData("no_photo", "id_no_photo", true))
                }

            }

            // Tiles change only when a matching tile exists, but the repository delete below runs
            // either way.
            state = state.copy(photos = images)
            view.setStateToViewModel()

        }

        // Remove from our Repo
        deletePhoto(photoUrl, false, null, null, null)

    }

    /**
     * Matches the model by either url, removes it from user.photos and reindexes before the server
     * call, so the local list already lacks the photo even if the request fails.
     */
    private fun deletePhoto(photoUrl: String, isDeletingLastPhoto: Boolean, state: PhotoUploaderState.Success?, photoIndex: Int?, file: File? ){

        user.photos.firstOrNull{ it.getSmallestUrl() == photoUrl || it.getBestUrl() == photoUrl }?.let { photo ->

            if(user.photos.indexOf(photo) != -1){

                val photos = user.photos.toMutableList()
                photos.remove(photo)

                user = user.copy(photos = photos)
                updatePhotoOrdering()
                // A null or non-numeric id throws inside the callable and reaches the error
                // handler, which only logs it.
                Single.fromCallable { userRepo.deletePhoto(userId, photo.id!!.toLong()) }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ result ->
                    when (result) {
                        is Response.Success -> {

                            // In the replace flow this delete runs after the new upload succeeded.
                            // Success clears the companion flags and then finishes the upload,
                            // which reloads the grid.
                            if(isDeletingLastPhoto){

                                deletingLastPhoto = false
                                lastPhotoUrl = ""

                                if(state != null && photoIndex != null && file != null){
                                    finishPhotoUpload(state, photoIndex, file)
                                }
                            }

                            // Tracked only when the server reports Success.
                            Analytics.track("photo_deleted", listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP))
                            photosEdited = true
                            view.setStateToViewModel()

                        }
                        else -> {
                            if(isDeletingLastPhoto){
                                deletingLastPhoto = false
                                lastPhotoUrl = ""
                                if(state != null && photoIndex != null && file != null){
                                    finishPhotoUpload(state, photoIndex, file)
                                }
                            }
                        }
                    }
                }, {
                    Timber.e(it)
                    if(isDeletingLastPhoto){
                        deletingLastPhoto = false
                        lastPhotoUrl = ""
                        if(state != null && photoIndex != null && file != null){
                            finishPhotoUpload(state, photoIndex, file)
                        }
                    }
                })


            }

        }

    }

    private fun makeAddPhotoRequest(photoIndex: Int, file: File, loaderPhotos: List<PhotoData> ){

        // Each request gets its own coordinator; loaderPhotos is kept so a retry can reuse the
        // same index, file and tiles.
        val uploadHelper = PhotoUploadCoordinator()
        uploadHelper.startPicUpload(userId, photoIndex, file, pref, PhotoUploadSource.PROFILE, { photoState ->

            when(photoState){
                is PhotoUploaderState.Success -> {

                    // When replacing, the old photo is deleted first, and finishPhotoUpload then
                    // runs from the delete's success branch.
                    if(deletingLastPhoto){
                        deletePhoto(lastPhotoUrl, true, photoState, photoIndex, file)
                    } else {
                        finishPhotoUpload(photoState, photoIndex, file)
                    }
                }

                is PhotoUploaderState.Error ->{
                    // A null error becomes an empty string in the failure message.
                    onPhotoUploadFailed(photoState.error ?: "", photoIndex, file, loaderPhotos)
                }
            }
        })
    }

    fun finishPhotoUpload(photoState: PhotoUploaderState.Success, photoIndex: Int, file: File ){

        Analytics.track("photo_uploaded", listOf(AnalyticsTrackerSelector.FIREBASE,
                                                 AnalyticsTrackerSelector.LEANPLUM,
                                                 AnalyticsTrackerSelector.CLEVERTAP))

        // After 1200 ms on the main looper it marks the photos edited and reloads without the
        // cache, so the grid is rebuilt from the server instead of being patched.
        Handler(Looper.getMainLooper()).postDelayed({

            photosEdited = true

            getPhotos(false)
        }, 1200)
    }

    /**
     * Swaps the spinner tile, found by the file name, for a real tile and drops empty_photo. It
     * re-adds the add tile while under six and inserts a Photo model at photoIndex.
     */
    private fun onPhotoUploadSuccess(file: File, smallestUrl: String, photoId: String, photoIndex: Int){

        val images = state.photos.toMutableList()
        val photoData = images.firstOrNull { it.url == "app://spinner/${file.name}" }
        val emptyPhotoData = images.firstOrNull { it.url == "empty_photo" }

        emptyPhotoData?.let { photoData ->
            images.indexOf(photoData).takeIf{ it != -1 }?.let { emptyIndex ->
                images.removeAt(emptyIndex)
            }
        }

        photoData?.let {

            images.indexOf(it).takeIf { it != -1 }?.let { index ->
                images.removeAt(index)
                images.add(index, PhotoData(smallestUrl, "id${smallestUrl}", false))

                // Example: five tiles after the swap gives 6 - 5 > 0, so an add tile is appended
                // if none is present.
                if(6 - images.size > 0){
                    if(images.none { it.url == "no_photo" }){
                        images.add(PhotoData("no_photo", "id_no_photo", true))
                    }
                }

            }

            state = state.copy(photos = images)
            view.setStateToViewModel()

            val photoModel = Photo(photoId, null, null, null, smallestUrl)

            val photos =  user.photos.toMutableList()
            // An index past the end appends; -1 (no add tile was found when uploading) skips the
            // model insert; an index equal to the size inserts at the end.
            if (photoIndex > photos.size){
                photos.add(photoModel)
            } else if (photoIndex != -1){
                photos.add(photoIndex, photoModel)
            }

            user = user.copy(photos = photos)
            updatePhotoOrdering()

            // The local file is no longer needed once the server holds the photo.
            file.delete()

            // if success
            photosEdited = true
            view.setStateToViewModel()

        }

    }

    fun isFirstPhoto() : Boolean{

        // The empty-grid layout [no_photo, empty_photo] or a pending replacement both count as the
        // first photo.
        if(state.photos.size == 2){
            if(state.photos.any { it.url == "empty_photo" }){
                return true
            }
        }

        if(deletingLastPhoto){
            return true
        }

        return false
    }

    fun uploadPhoto(file: File){

        // Normal path: drop empty_photo, put the spinner where the add tile was, then append a new
        // add tile while under six. Example: [A, B, no_photo] becomes [A, B, spinner, no_photo].
        if(!deletingLastPhoto){

            val images = state.photos.toMutableList()
            images.indexOfFirst { it.url == "empty_photo" }.takeIf{ it != -1 }?.let { emptyIndex ->
                images.removeAt(emptyIndex)
            }

            val index = images.indexOfFirst { it.url == "no_photo" }
            if (index != -1) {

                images.removeAt(index)
                images.add(index, PhotoData("app://spinner/${file.name}", "photo_spinner${file.name}", true))

                // Example: five photos plus the spinner make six tiles, so no add tile is
                // appended.
                if(6 - images.size > 0){
                    images.add(PhotoData("no_photo", "id_no_photo", true))

                }
            }

            state = state.copy(photos = images)
            view.setStateToViewModel()

            // index is the spinner position, or -1 when no add tile existed; the request is sent
            // in both cases.
            makeAddPhotoRequest(index, file, images)

        } else {

            Timber.e("jordan")

            // Replace path: the grid is [photo, no_photo], so the first tile (the photo being
            // replaced) becomes the spinner and the upload targets index 0.
            val images = state.photos.toMutableList()

            images.firstOrNull()?.let { data ->
                images.remove(data)
                images.add(0, PhotoData("app://spinner/${file.name}", "photo_spinner${file.name}", true))
            }

            state = state.copy(photos = images)
            view.setStateToViewModel()

            makeAddPhotoRequest(0, file, images)

        }


    }

    fun onPhotoMoved(fromIndex: Int, toIndex: Int) : Boolean{

        var toPosition = toIndex
        var fromPosition = fromIndex

        // Moves starting at -1 or past the last real photo are rejected, and the target is clamped
        // to the last real photo so placeholders stay at the end.
        if(fromPosition == -1) return false

        if (fromPosition > user.photos.size - 1){
            return false
        } else if (toPosition > user.photos.size - 1){
            toPosition = user.photos.size - 1
        }

        val photosData = state.photos.toMutableList()
        // toMutableList copies only the list, so both lists hold the same Photo objects and the
        // order values set by updatePhotoOrdering are visible in usersPhotos.
        val usersPhotos = user.photos.toMutableList()

        // Adjacent swaps bubble the item into place. Example: from 0 to 2 swaps (0,1) then (1,2),
        // leaving the item at index 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                if(i == user.photos.size){
                    Collections.swap(photosData, i, i - 1)
                    Collections.swap(usersPhotos, i, i - 1)
                } else {
                    Collections.swap(photosData, i, i + 1)
                    Collections.swap(usersPhotos, i, i + 1)
                }

            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(photosData, i, i - 1)
                Collections.swap(usersPhotos, i, i - 1)
            }
        }

        // user.photos keeps its old list order; only the order fields are rewritten from the new
        // tile positions.
        state = state.copy(photos = photosData)
        updatePhotoOrdering()

        view.setStateToViewModel()

        // Finds the moved photo by the url of the tile now at toPosition, then sends its order and
        // the reordered list.
        val photo = user.photos.firstOrNull{ it.getBestUrl() == photosData[toPosition].url || it.getSmallestUrl() == photosData[toPosition].url }

        photo?.let { p ->
            Single.fromCallable { userRepo.updatePhoto(p, userId, p.order) }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe({ },{
                Timber.e(it)
            })
        }

        return true
    }

    /**
     * Each model's order becomes the index of its tile; placeholder tiles match no model.
     */
    private fun updatePhotoOrdering(){

        state.photos.forEachIndexed {index, data ->

            user.photos.firstOrNull { it.getSmallestUrl() == data.url || it.getBestUrl() == data.url }?.let { photo ->
                photo.order = index
            }

        }

        handleContinueButtonEnabledStatus()
    }

    private fun hasPhoto(): Boolean{
        return user.photos.isNotEmpty()
    }

    /**
     * Returns a new list, so callers cannot change user.photos through it.
     */
    fun getPhotoList() = java.util.ArrayList<Photo>(user.photos)


    // endregion

    // region Actions

    fun onBackPressed(){
       onSave()
    }

    /**
     * Shows the loader and then navigates directly; no request is made on this path, and the
     * loader stays visible until hideLoader or a reload hides it.
     */
    fun onSave(isNewUser: Boolean = false) {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
        doSave(isNewUser)
    }

    private fun doSave(isNewUser: Boolean = false) {
        onSaveSuccess(isNewUser)
    }

    // endregion

    // region Navigation
    private fun onSaveSuccess(isNewUser: Boolean){

        if(photosEdited){
            view.setPhotosEdited()
            Timber.i("Photos were edited")
        }

        // While stopped, nothing navigates, though the edited flag above has already been
        // reported.
        if (started){
            if(isNewUser){
                Timber.i("New User Flow: Photo Upload continued to next screen")
                view.onContinue()
            } else{
                view.handleSaveSuccess()
            }
        }
    }

    fun onGenericError(message: String) {

        // An empty message shows no dialog; both the OK callback and the dismiss callback clear
        // the dialog.
        if (message.isNotEmpty()) {

            state = state.copy(dialog = AlertDialog(title = "",
                message = message,
                positiveText = res.getString(R.string.ok),
                positiveCallback = {
                        state = state.copy(dialog = null)
                    },
                dismissCallback = { state = state.copy(dialog = null) }))

        }
    }

    /**
     * Confirming sets the companion flags and asks the view to pick a photo, so the next
     * uploadPhoto takes the replace branch; cancel and dismiss only clear the dialog.
     */
    private fun onDeleteLastPhoto(photoUrl: String){

        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.photos_replace_photo_title),
                message = res.getString(R.string.photos_replace_photo_desc),
                positiveText = res.getString(R.string.general_replace),
                positiveCallback = {
                    state = state.copy(dialog = null)
                    deletingLastPhoto = true
                    lastPhotoUrl = photoUrl
                    view.onPhotoAddClicked()

                },
                negativeText = res.getString(R.string.cancel),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) }))

    }

    /**
     * The view builds the modal; its dismiss callback clears it from state.
     */
    fun onError(stringRes: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(dialog = view.getSupportModal(stringRes,
                { state = state.copy(dialog = null) },
                errorCode = errorCode, errorMessage = errorMessage))
    }

    /**
     * Retry resends the same index, file and tiles. Cancel reloads photos from the cache, clears
     * the replace flags and deletes the local file.
     */
    private fun onPhotoUploadFailed(message: String, photoIndex: Int, file: File, loaderPhotos: List<PhotoData>){
        state = state.copy(dialog = AlertDialog(title = res.getString(R.string.photo_not_uploaded_title),
                message = res.getString(R.string.photo_not_uploaded_message) + "\n\nError: $message",
                positiveText = res.getString(R.string.actions_retry),
                positiveCallback = {
                    state = state.copy(dialog = null)
                    makeAddPhotoRequest(photoIndex, file, loaderPhotos)
                },
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = {
            state = state.copy(dialog = null)
            getPhotos()
            deletingLastPhoto = false
            lastPhotoUrl = ""
            file.delete()

        },
                dismissCallback = { state = state.copy(dialog = null) }))
    }

    /**
     * Based on user.photos rather than tiles, so placeholders never enable the button.
     */
    fun handleContinueButtonEnabledStatus(){
        if (hasPhoto()){
            view.enableContinueButton()
        } else {
            view.disableContinueButton()
        }
    }
    // endregion

    // region View

    interface View{
        fun updateState(state: UploadPhotoPresenter.State)
        fun onPhotoAddClicked()
        /**
         * The returned dialog is stored in state and shown through updateState.
         */
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?) : AlertDialog?
        fun onContinue()
        fun finish()
        fun handleSaveSuccess()
        fun setPhotosEdited()
        fun enableContinueButton()
        fun disableContinueButton()
        fun setStateToViewModel()
    }

    // endregion

    data class State(val loaderVisibility: Int = android.view.View.VISIBLE,  val photos: List<PhotoData> = emptyList(), val hasConnectedOnce: Boolean = false,
                     val dialog: Dialog? = null)

    /**
     * The fields are var, but the presenter replaces the whole value through copy.
     */
    data class User(var photos: List<Photo> = emptyList(), var isIgConnected: Boolean = false)


}
