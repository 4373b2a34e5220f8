/*
 * Drives a crop screen by fetching the photo's metadata, keeping one immutable State, and writing
 * the cropped bitmap to a cache file. Every change goes through the state setter, which forwards
 * each new snapshot to the View only between onStart and onStop. The fetch subscribes on an IO
 * thread and applies its result on the main thread. onStop disposes the fetch, and onStart may
 * start it again. Saving compresses on a background dispatcher and hands the file back through the
 * View.
 */
package com.prilaren.edit.photo.cropImage

import android.graphics.Bitmap
import com.prilaren.SystemDirectoryManager
import com.prilaren.edit.photo.AlbumApi
import com.prilaren.edit.photo.PhotoMeta
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CropImagePresenter(
    private var view: View,
    private var photoId: String,
    private var albumApi: AlbumApi,
    private val sdm: SystemDirectoryManager
) {
    /**
     * Set by onStart and cleared by onStop; every call into view happens only while this is true.
     */
    private var started = false
    private val rightAngle = 90
    private val fullRotate = 360

    private var state = State()
        set(value) {
            field = value
            // A change made while stopped is stored but not pushed; onStart sends the latest
            // snapshot when the screen returns.
            if (started) view.updateState(value)
        }

    /**
     * onStart checks this so that two fetches are not live at once.
     */
    private var getPhotoSubscription: Disposable? = null

    /**
     * The fetch begins at construction, not in onStart; onStop disposes it, and a later onStart
     * fetches again if the photo has not loaded yet.
     */
    init {
        getPhotoSubscription = getPhotoRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun getPhotoRx(): Single<Unit> {
        // The result is applied on the main thread, so the state setter and the view run there; a
        // Success hides the loader, stores the URL and shows the rotate controls.
        return albumApi.getPhotoRx(photoId)
            .observeOn(AndroidSchedulers.mainThread())
            .map { photoMeta ->
                if (photoMeta is Response.Success) {
                    state = state.copy(
                        loaderVisibility = android.view.View.GONE,
                        photoUrl = photoMeta.data.url,
                        rotateVisibility = android.view.View.VISIBLE
                    )
                } else {
                    // Any non-Success response is only logged, and if it is not a Response.Error
                    // the cast gives null and both fields log as null. photoUrl stays null, so a
                    // later onStart can fetch again.
                    val failure = photoMeta as? Response.Error<PhotoMeta>
                    Timber.e("Code: ${failure?.code} Message: ${failure?.message}")
                }
            }
    }

    fun onStart() {
        started = true
        view.updateState(state)

        // isDisposed != false is true both when no subscription exists and when it is disposed, so
        // a fetch restarts only if none is live and the photo has not loaded.
        if (getPhotoSubscription?.isDisposed != false && state.photoUrl == null) {
            getPhotoSubscription = getPhotoRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    fun onStop() {
        started = false

        // Disposing cancels a fetch still in flight, so its result cannot change state after the
        // screen stops.
        getPhotoSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun onSave(photo: Bitmap) {
        // The loader stays visible after a successful save; only the IOException path hides it.
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)

        GlobalScope.launch(Dispatchers.Main) {
            val file = try {
                // Compression runs off the main thread, and the coroutine resumes on Main, so the
                // state change and view call below happen there.
                withContext(Dispatchers.Default) {
                    getFileFromPhoto(photo)
                }
            } catch (e: IOException) {
                Timber.e(e)
                state = state.copy(loaderVisibility = android.view.View.GONE)
                return@launch
            }

            // If the screen stopped during compression, the file is still written but not
            // delivered.
            if (started) {
                view.setResult(file)
            }
        }
    }

    private fun getFileFromPhoto(photo: Bitmap): File {
        // A random UUID gives each save its own file in the cache directory, so repeated saves do
        // not overwrite one another.
        val photoFile = File(sdm.cacheDir, "tmp_crop_photo_${UUID.randomUUID()}.png")

        // use closes the stream even if compress throws; PNG is lossless, so the quality of 100 is
        // ignored.
        FileOutputStream(photoFile).use { fout ->
            photo.compress(Bitmap.CompressFormat.PNG, 100, fout)
        }

        return photoFile
    }

    fun onCancel() {
        if (started) view.navigateBack()
    }

    fun rotateCW() {
        // From 270 this gives 360 % 360 = 0, so clockwise turns cycle 0, 90, 180, 270.
        state = state.copy(rotation = (state.rotation + rightAngle) % fullRotate)
    }

    fun rotateCCW() {
        // Kotlin's % keeps the dividend's sign, so from 0 this gives -90, and after -270 the next
        // step gives -360 % 360 = -0.0. Rotation therefore stays within -270..270.
        state = state.copy(rotation = (state.rotation - rightAngle) % fullRotate)
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    /**
     * The defaults describe the screen before the fetch: loader showing, no URL, rotate controls
     * hidden.
     */
    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val photoUrl: String? = null,
        val qualityWarning: Int = android.view.View.GONE,
        val rotateVisibility: Int = android.view.View.GONE,
        val rotation: Float = 0F
    )

    /**
     * Implemented by the screen; the presenter calls it only while started.
     */
    interface View {
        fun updateState(state: State)

        fun setResult(file: File)

        fun navigateBack()
    }
}
