/*
 * Loads every page of experiences from the repository and keeps the results in an immutable State
 * that is pushed to the view. Each page is fetched on the IO scheduler, and its result is handled
 * on the UI scheduler. The handler appends the page and then fetches the next page by calling
 * itself again, until no further page follows. State changes reach the view only between onStart
 * and onStop. Clicks and views are reported through the same repository.
 */
package com.prilaren.dates.datessdk.experiences.browse.search

import android.content.SharedPreferences

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.interactors.LocationInteractor
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.core.Single

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class SearchDatesPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val datesLocationInteractor: LocationInteractor,
    private val pref: SharedPreferences,
    private val res: ResourceProvider,
    @Named("user__id")
    val userId: String
) {
    /**
     * Gates every call to the view. It is set by onStart and cleared by onStop.
     */
    var started: Boolean = false
    var loadTimestamp: Date? = null
    var allExperiencesClickedDatePosition: Int = -1
    var allExperiencesClickedDateId: String? = null
    var updateDatesResultSet: Boolean = false
    var shouldSetLoadTimeStamp = true

    /**
     * State assigned while stopped is stored but not delivered. The view only sees it on the next
     * assignment made after onStart.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(field)
        }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val listVisibility: Int = android.view.View.VISIBLE,
        val allExperiencesList: ArrayList<ExperienceModel> = arrayListOf(),
        val allExperiencesPopulated: Boolean = false,
        val retryLoadVisibility: Int = android.view.View.GONE
    )

    interface View {
        fun updateState(state: State)
        fun finish()
        fun setLoadTimeStamp()
    }

    fun showLoader() {
        setState {
            it.copy(
                loaderVisibility = android.view.View.VISIBLE
            )
        }
    }

    fun hideLoader() {
        setState {
            it.copy(
                loaderVisibility = android.view.View.GONE
            )
        }
    }

    /**
     * With page null and isinitalLoad true, this starts a fresh load. A stored, non-empty area_id
     * is sent instead of a location, so getLatLng runs only when that preference is null or empty.
     * For example, if page 1 returns after "b" and page 2 returns after "undefined", two requests
     * are made and then finishLoad runs.
     */
    fun loadList(page: String?, isinitalLoad: Boolean) {
        if (isinitalLoad) {
            setState { it.copy(allExperiencesList = arrayListOf(), retryLoadVisibility = android.view.View.GONE) }
        }
        val savedAreaId = pref.getString("area_id", null)
        val latLng = if (savedAreaId.isNullOrEmpty()) {
            datesLocationInteractor.getLatLng()
        } else {
            null
        }
        Single.fromCallable {
            repo.listAllExperiences(
                latLng, page, savedAreaId
            )
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    val data = it.data
                    // addAll changes the list already held by the current state. The copy made
                    // next holds that same list object.
                    state.allExperiencesList.apply {
                        addAll(data.data)
                    }.let {
                        setState { state ->
                            state.copy(allExperiencesList = it)
                        }
                    }
                    // A null after ends the load the same way as "undefined" does, so both routes
                    // finish in the same state.
                    val after = data.after
                    if (after != null) {
                        // "undefined" marks that no further page follows
                        if (after == "undefined") {
                            finishLoad()
                        } else {
                            loadList(after, false)
                        }
                    } else {
                        // This flag is never set back to true in this class. So only the first
                        // load that completes records loadTimestamp.
                        if (shouldSetLoadTimeStamp) {
                            shouldSetLoadTimeStamp = false
                            loadTimestamp = Date()
                            if (started) {
                                view.setLoadTimeStamp()
                            }
                        }
                        setState { state ->
                            state.copy(allExperiencesPopulated = true)
                        }
                    }
                } else {
                    // Any response other than Success stops the paging here and leaves the pages
                    // fetched so far in place.
                    showRetryLoad()
                }
            }, {
                Timber.e(it)
                showRetryLoad()
            })
    }

    // Pages already fetched remain; the loader is hidden and retry is shown.
    private fun showRetryLoad() {
        // allExperiencesPopulated is set to true here too, so a failed load also counts as
        // finished.
        setState { state ->
            state.copy(
                loaderVisibility = android.view.View.GONE,
                retryLoadVisibility = android.view.View.VISIBLE,
                allExperiencesPopulated = true
            )
        }
    }

    private fun finishLoad() {
        if (shouldSetLoadTimeStamp) {
            shouldSetLoadTimeStamp = false
            loadTimestamp = Date()
            if (started) {
                view.setLoadTimeStamp()
            }
        }
        setState { state ->
            state.copy(allExperiencesPopulated = true)
        }
    }

    /**
     * The result is ignored: subscribe is given no consumer and no error handler.
     */
    fun trackDateClick(experienceId: String, position: Int) {
        Single.fromCallable {
            repo.trackDateClick(
                experienceId, position
            )
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    fun resetAllExperiencesList() {
        setState {
            it.copy(allExperiencesList = arrayListOf())
        }
    }


    /**
     * Unlike the other repository calls, this one runs on the caller's thread.
     */
    fun saveNormalDateView(body: TrackDateViewBody) {
        repo.saveNormalDateView(body)
    }

    /**
     * The reducer always receives the latest state. Assigning the result through the state setter
     * means the view is notified while started.
     */
    private fun setState(reducer: (State) -> State) {
        val newState = reducer(state)
        state = newState
    }
}
