/*
 * Presents one album's photos in a grid: it pages photo metadata from an AlbumApi, looks up one
 * photo's URL, writes a chosen bitmap to a cache file as JPEG, and shows a failure dialog. Every
 * change is made by copying the immutable State into the state property, whose setter forwards it
 * to the View only between onStart and onStop. onStart then replays the latest state. res and sdm
 * are lateinit, so they must be assigned before onPhotoPickFailed or onSave runs. photoId must be
 * set before downloadPhoto.
 */
package com.prilaren.edit.photo

import android.graphics.Bitmap

import com.prilaren.R
import com.prilaren.SystemDirectoryManager
import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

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

class ImagesGridPresenter(
    private val view: View,
    private val albumId: Long,
    private var albumApi: AlbumApi
) {
    lateinit var res: ResourceProvider
    lateinit var sdm: SystemDirectoryManager

    /**
     * Set by onStart and cleared by onStop. While it is false, state changes are stored but not
     * delivered, and clicks and save results are dropped.
     */
    private var started = false
    private var state: State = State(
        photoClickListener = { onPhotoClicked(it) },
        loaderVisibility = android.view.View.VISIBLE,
        photoMeta = listOf(),
    )
        set(value) {
            // The value is stored even while stopped, so the next onStart can push it.
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Read by getPhotoRx when the request is built. The empty default is sent as-is if it is never
     * assigned.
     */
    var photoId: String = ""

    data class State(
        val loaderVisibility: Int, val photoMeta: List<PhotoMeta>,val photoUrl: String = "",
        val dialog: Dialog? = null, val photoClickListener: ((String) -> Unit)
    )

    /**
     * Holds the request started by downloadPhoto so that onStop can cancel it.
     */
    private var getPhotoSubscription: Disposable? = null

    private fun onPhotoClicked(id: String) {
        if (started) {
            view.navigateToPhotoGrid(id)
        }
    }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
        getPhotoSubscription?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    fun downloadPhoto() {
        // Nothing is handled in subscribe; the result reaches the view only through the state
        // change inside getPhotoRx's map.
        getPhotoSubscription = getPhotoRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun getPhotoRx(): Single<Unit> {
        return albumApi.getPhotoRx(photoId)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Any response that is not Success is cast to Response.Error, and that cast throws
                // for any other subtype.
                if (it is Response.Success) {
                    state = state.copy(
                        photoUrl = it.data.url
                    )
                } else {
                    Timber.e("Code: ${(it as Response.Error).code} Message: ${it.message}")
                }
            };
    }

    fun onSave(photo: Bitmap) {
        // Only the IOException path hides the loader again; on success the loader stays visible
        // and the file goes to setResult.
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)

        GlobalScope.launch(Dispatchers.Main) {
            val file = try {
                // Compression runs on the Default dispatcher, and the code resumes on Main before
                // touching state or the view.
                withContext(Dispatchers.Default) { savePhotoToDisk(photo) }
            } catch (e: IOException) {
                Timber.e(e)
                state = state.copy(loaderVisibility = android.view.View.GONE)
                return@launch
            }
            // If the presenter stopped during the save, the file is still written but is not
            // handed to the view.
            if (started) {
                view.setResult(file)
            }
        }
    }

    private fun savePhotoToDisk(photo: Bitmap): File {
        // A random UUID in the name gives each save its own file in the cache directory, written
        // at JPEG quality 100.
        val file = File(sdm.cacheDir, "tmp_crop_photo_" + UUID.randomUUID() + ".jpeg")
        FileOutputStream(file).use { os ->
            photo.compress(Bitmap.CompressFormat.JPEG, 100, os)
        }
        return file
    }

    fun loadPage(pageKey: String?): Single<PagedData<PhotoMeta>> {
        // A failed response or null data becomes an empty page with no keys, so paging ends
        // instead of emitting an error.
        return albumApi.photosForAlbumRx(albumId, pageKey)
            .map { photosMetaResponse ->

                if (photosMetaResponse is Response.Success && photosMetaResponse.data != null) {
                    // The map may run on whatever thread the API emits on, so hiding the loader is
                    // posted to Main.
                    GlobalScope.launch(Dispatchers.Main) {
                        state = state.copy(loaderVisibility = android.view.View.GONE)
                    }

                    photosMetaResponse.data ?: PagedData(emptyList(), null, null)
                } else {
                    PagedData(emptyList(), null, null)
                }
            }
    }

    /**
     * The cancel callback and the dismiss callback both clear the dialog, so a later onStart does
     * not show it again.
     */
    fun onPhotoPickFailed() {
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.photo_not_uploaded_title),
                message = res.getString(R.string.photo_not_uploaded_message_2),
                positiveText = "",
                negativeText = res.getString(R.string.actions_cancel),
                negativeCallback = { state = state.copy(dialog = null) },
                dismissCallback = { state = state.copy(dialog = null) },
            )
        )
    }

    interface View {
        fun updateState(state: State)
        fun navigateToPhotoGrid(photoId: String)
        fun setResult(file: File)
    }
}
