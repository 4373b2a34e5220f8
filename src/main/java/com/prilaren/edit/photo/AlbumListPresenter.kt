/*
 * Drives an album list screen by holding a State with the loader visibility, the albums and a
 * click callback. It pushes that State to its View only between onStart and onStop. loadPage maps
 * each album API response into PagedData, turning any non-success response into an empty page. On
 * success it hides the loader through a state change posted to the main thread.
 */
package com.prilaren.edit.photo

import com.prilaren.helper.mutualcommonandnetworking.dataModels.PagedData
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlbumListPresenter(
    private var view: View,
    private val albumApi: AlbumApi
) {

    /**
     * Starts with the loader visible and no albums. The setter pushes changes only while started,
     * and onStart replays the latest state.
     */
    internal var state = State(android.view.View.VISIBLE, emptyList(), this::onAlbumClicked)
        set(value) {
            field = value
            if (started) view.updateState(field)
        }

    private var started = false


    interface View {
        fun updateState(state: State)

        fun navigateToAlbum(albumId: Long)
    }

    data class State(
        val loaderVisibility: Int,
        val albumList: List<AlbumMeta>,
        val albumClickListener: (Long) -> Unit
    )

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    internal fun onAlbumClicked(albumId: Long) {
        // Clicks that arrive after onStop are dropped instead of navigating.
        if (started) view.navigateToAlbum(albumId)
    }

    /**
     * A non-success response becomes a page with no items and null keys, which leaves the loader
     * state unchanged.
     */
    fun loadPage(pageKey: String?): Single<PagedData<AlbumMeta>> = albumApi.getAlbumsRx(pageKey).map { response ->
        when (response) {
            is Response.Success -> {
                // Hide the loader once the first page has arrived
                GlobalScope.launch(Dispatchers.Main) { state = state.copy(loaderVisibility = android.view.View.GONE) }
                response.data
            }
            else -> PagedData(emptyList(), null, null)
        }
    }
}
