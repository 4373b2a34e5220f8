/*
 * Presenter for a crop screen: it loads a photo URL from AlbumApi, tracks loader visibility,
 * rotation and other screen values in an immutable State, and writes the cropped bitmap to a JPEG
 * file in the cache directory. Every change goes through setState, which forwards State to the
 * View only between onStart and onStop. While stopped, State is still updated and is pushed in
 * full on the next onStart. The fetch starts at construction, is disposed in onStop and is retried
 * in onStart if no URL has arrived yet.
 */
package com.prilaren.edit.photo

import android.graphics.Bitmap
import androidx.annotation.UiThread
import com.prilaren.SystemDirectoryManager
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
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
    private val rightAngle = 90
    private val fullRotate = 360
    /**
     * Single source of screen state; replaced by copies, never mutated.
     */
    private var state = State()
    private var started = false
    private var getPhotoSubscription: Disposable? = null

    init {
        getPhotoRx().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe().let { getPhotoSubscription = it }
    }

    private fun setState(value: State) {
        state = value
        if (started)
            view.updateState(state)
    }

    //region API

    private fun getPhotoRx(): Single<Unit> = albumApi.getPhotoRx(photoId)
        .observeOn(AndroidSchedulers.mainThread())
        .map { response ->
            when (response) {
                is Response.Success -> {
                    // Hides the loader and shows the rotate controls only once a URL is present.
                    setState(
                        state.copy(
                            loaderVisibility = android.view.View.GONE,
                            photoUrl = response.data.url,
                            rotateVisibility = android.view.View.VISIBLE
                        )
                    )
                }
                else -> {
                    // Failure leaves state untouched, so the loader stays visible until a later
                    // onStart retries.
                    val error = response as? Response.Error
                    Timber.e("Code: ${error?.code} Message: ${error?.message}")
                }
            }
        }

    //endregion

    //region Lifecycle

    @UiThread
    fun onStart() {
        started = true
        // Refetches when there is no subscription or it is disposed, and only while photoUrl is
        // still null.
        if (getPhotoSubscription?.isDisposed != false && state.photoUrl == null)
            getPhotoSubscription = getPhotoRx().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        view.updateState(state)
    }

    @UiThread
    fun onStop() {
        started = false
        if (getPhotoSubscription?.isDisposed == false)
            getPhotoSubscription?.dispose()
    }

    //endregion

    @UiThread
    fun onSave(photo: Bitmap) {
        setState(state.copy(loaderVisibility = android.view.View.VISIBLE))
        GlobalScope.launch(Dispatchers.Main) {
            // Compression runs off the main thread; on any exception the loader is hidden and no
            // result is delivered.
            val file = try {
                withContext(Dispatchers.Default) {
                    savePhotoToDisk(photo)
                }
            } catch (e: Exception) {
                Timber.e(e)
                setState(state.copy(loaderVisibility = android.view.View.GONE))
                return@launch
            }
            // A save finishing after onStop produces no result.
            if (started)
                view.setResult(file)
        }
    }

    private fun savePhotoToDisk(photo: Bitmap): File {
        // A random UUID gives each save its own file name, so earlier files are not overwritten.
        val file = File(sdm.cacheDir, "tmp_crop_photo_" + UUID.randomUUID() + ".jpeg")
        FileOutputStream(file).use { fos ->
            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        return file
    }

    @UiThread
    fun onCancel() {
        if (started)
            view.navigateBack()
    }

    //region Rotate

    @UiThread
    fun rotateCW() {
        // Example: 270 + 90 = 360, and 360 % 360 gives 0.
        setState(state.copy(rotation = (state.rotation + rightAngle) % fullRotate))
    }

    @UiThread
    fun rotateCCW() {
        // Kotlin's % keeps the sign, so 0 − 90 gives −90; rotation stays between −270 and 270.
        setState(state.copy(rotation = (state.rotation - rightAngle) % fullRotate))
    }

    //endregion

    interface View {
        fun navigateBack()

        fun updateState(state: State)

        fun setResult(file: File)
    }

    /**
     * Defaults show the loader and hide the rotate controls until a photo loads.
     */
    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val photoUrl: String? = null,
        val qualityWarning: Int = android.view.View.GONE,
        val rotateVisibility: Int = android.view.View.GONE,
        val rotation: Float = 0F
    )

}
