/*
 * Loads the area list as soon as it is constructed and keeps the result in an immutable State that
 * reaches the view only between onStart and onStop. A load running at onStop is disposed and
 * repeated at the next onStart. A successful load puts a current-location entry with a null id
 * before the repository areas. A pick is saved to SharedPreferences, and a null id clears the
 * saved area.
 */
package com.prilaren.experiences.browse.filters.location

import android.content.SharedPreferences

import androidx.core.content.edit

import com.prilaren.R
import com.prilaren.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.dates.datessdk.resetDates

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ExperiencesLocationPresenter @Inject constructor(
        private val view: ExperiencesLocationPresenter.View,
        private val repo: ExperiencesRepository,
        private val userRepo: UserRepository,
        private val pref: SharedPreferences,
        private val res: ResourceProvider,
        @Named("user_id") val userId: Long
) {

    var started: Boolean = false

    private var areasDisposable: Disposable? = null
    /**
     * Set when onStop cancels an unfinished load, so onStart fetches again.
     */
    private var reloadOnStart: Boolean = false

    var state: State = State()
        set(value) {
            field = value
            // Updates made while stopped are kept in state and delivered by onStart.
            if (started) view.updateState(field)
        }

    init {
        getAreas()
    }

    interface View {
        fun updateState(state: State)
    }

    data class State(
            val retryLoadVisibility: Int = android.view.View.GONE,
            val areasList: List<DatesArea> = emptyList()
    )

    fun onStart() {
        started = true
        view.updateState(state)
        if (reloadOnStart) {
            reloadOnStart = false
            getAreas()
        }
    }

    fun onStop() {
        started = false
        // Dispose and reload only when the load has not yet finished.
        if (areasDisposable?.isDisposed == false) {
            areasDisposable?.dispose()
            reloadOnStart = true
        }
    }

    fun getAreas() {
        // The repository call runs on the IO scheduler and the result is handled on the UI
        // scheduler, so state changes happen on the UI side.
        areasDisposable = Single.fromCallable { repo.getDateAreas() }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    if (response is Response.Success) {

                        val areasList = mutableListOf<DatesArea>()
                        // The null id marks the current-location choice; onLocationSelected treats
                        // a null id as this entry.
                        val firstArea = DatesArea(null, res.getString(R.string.current_location))
                        areasList.apply {
                            add(firstArea)
                            // For example, two areas from the repository give a list of three,
                            // with current location first.
                            addAll(response.data)
                        }

                        state = state.copy(retryLoadVisibility = android.view.View.GONE, areasList = areasList)
                    } else {
                        // A non-success response is handled the same as a thrown error.
                        getAreasFail()
                    }
                }, {
                    getAreasFail()
                    Timber.e(it)
                })
    }

    private fun getAreasFail() {
        // The list is cleared so no stale areas stay selectable next to the retry button.
        state = state.copy(retryLoadVisibility = android.view.View.VISIBLE, areasList = emptyList())
    }

    fun hideRetryLoad() {
        state = state.copy(retryLoadVisibility = android.view.View.GONE)
    }

    fun onLocationSelected(areaId: String?, areaName: String?) {
        // Dates are reset on every pick, including current location.
        repo.resetDates()
        if (areaId != null) {
            Timber.i("location picker: areaName $areaName areaId: $areaId")
            pref.edit {
                putString("area_id", areaId)
                putString("area_name", areaName)
            }
        } else {
            Timber.i("location picker: current location chosen")
            pref.edit {
                // Removing both keys makes getCurrentAreaId return null, which matches the
                // current-location entry.
                remove("area_id")
                remove("area_name")
            }
        }
    }

    fun getCurrentAreaId(): String? = pref.getString("area_id", null)
}
