/*
 * Loads the areas for the picker and keeps them, with a retry-control visibility, in an immutable
 * State. It also stores the chosen area in SharedPreferences. Every assignment to state is pushed
 * to the View, but only between onStart and onStop; onStart re-sends the latest state, so a change
 * made while stopped is not lost. The repository call runs on the IO scheduler and delivers on the
 * UI scheduler. Success prepends a current-location entry with a null id; failure empties the list
 * and shows the retry control.
 */
package com.prilaren.dates.datessdk.experiences.browse.filters.location

import android.content.SharedPreferences
import androidx.core.content.edit
import com.prilaren.dates.datessdk.R
import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.DatesArea
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.dates.datessdk.resetDates
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import javax.inject.Inject

class ExperiencesLocationPresenter @Inject constructor(
    private val view: View,
    private val repo: ExperiencesRepository,
    private val pref: SharedPreferences,
    private val res: ResourceProvider
) {
    /**
     * Gates delivery in the state setter; false until onStart, so changes are only stored.
     */
    var started = false

    var state = State()
        set(value) {
            field = value
            if (started) view.updateState(field)
        }

    data class State(
        val retryLoadVisibility: Int = android.view.View.GONE,
        val areasList: List<DatesArea> = emptyList()
    )

    interface View {
        fun updateState(state: State)
    }

    /**
     * Starts loading at construction, before the view is started; the result is kept in state and
     * sent at onStart.
     */
    init {
        getAreas()
    }

    fun onStart() {
        started = true
        view.updateState(state)
    }

    fun onStop() {
        started = false
    }

    fun getAreas() {
        // fromCallable routes an exception thrown by getDateAreas to the error consumer below.
        Single.fromCallable {
            repo.getDateAreas()
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                Consumer { response ->
                    if (response is Response.Success) {
                        // Example: the repository returns 3 areas, so the list has 4, with index 0
                        // being current location (id null), which onLocationSelected treats as
                        // clearing the saved area.
                        val areas = ArrayList<DatesArea>()
                        val currentLocationOption = DatesArea(
                            null,
                            res.getString(R.string.traits_current_location)

                        )
                        val list = response.data
                        areas.add( currentLocationOption )
                        areas.addAll(list)
                        state = state.copy(areasList = areas, retryLoadVisibility = android.view.View.GONE)
                        return@Consumer
                    }
                    // Any non-Success response is handled the same as an error.
                    getAreasFail()
                },
                Consumer {
                    getAreasFail()
                    Timber.e(it)
                }
            )
    }

    private fun getAreasFail() {
        state = state.copy(areasList = emptyList(), retryLoadVisibility = android.view.View.VISIBLE)
    }

    fun hideRetryLoad() {
        state = state.copy(retryLoadVisibility = android.view.View.GONE)
    }

    fun onLocationSelected(areaId: String?, areaName: String?) {
        // Runs for both branches, before the preference changes.
        resetDates(repo)
        if (areaId != null) {
            Timber.i("location picker: areaName $areaName areaId: $areaId")
            // The core-ktx edit block applies the changes asynchronously by default.
            pref.edit {
                putString("area_id", areaId)
                putString("area_name", areaName)
            }
        } else {
            Timber.i("location picker: current location chosen")
            // Removing both keys makes getCurrentAreaId return null, matching the null-id
            // current-location entry.
            pref.edit {
                remove("area_id")
                remove("area_name")
            }
        }
    }

    fun getCurrentAreaId(): String? {
        return pref.getString("area_id", null)
    }
}
