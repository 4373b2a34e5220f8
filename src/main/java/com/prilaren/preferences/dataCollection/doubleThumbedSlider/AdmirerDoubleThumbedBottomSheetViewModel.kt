/*
 * Loads the signed-in user's admirer filter preferences off the main thread and keeps them in a
 * Filters snapshot. It exposes the age bounds to a double-thumbed slider as LiveData wrapping
 * Compose state. Fetched values go through toPresenterFilters into the snapshot and through
 * toPresenterState into the age LiveData, which falls back to 18 and 65. Slider edits arrive
 * through onAgeFilterChanged, which logs the old and new bounds and updates both.
 * updateAdmirerFilters turns the snapshot into a request body, dropping or clamping the search
 * range, and sends it on the IO scheduler.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prilaren.api.FiltersRepository
import com.prilaren.api.GsonForceNull
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class AdmirerDoubleThumbedBottomSheetViewModel : ViewModel() {

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var res: ResourceProvider

    var userId = ""
    /**
     * Every field is nullable so an unset value stays distinct from a default, and
     * toPresenterFilters never fills sortOption.
     */
    data class Filters(val ageLow: Int? = null, val ageHigh: Int? = null,
                       val sortOption: AdmirerSortOption? = null,
                       val searchRange: Int? = null,
                       val searchByCountry: Boolean? = null,
                       val distanceOff: Boolean? = null)

    var filters: Filters

    private val disposables = CompositeDisposable()

    init {
        // This must run first, because pref and filtersRepo are lateinit and are read on the next
        // two lines.
        Injection.inject(this)
        userId = pref.getString("user__id", "").orEmpty()
        // The fetch is asynchronous, and its callback writes filters and the age LiveData fields
        // declared further down, so it relies on arriving after construction, once filters =
        // Filters() has run.
        this.getFilters()
        filters = Filters()
    }

    fun getFilters() {
        disposables.add(Single.fromCallable {
            filtersRepo.getAdmirerFilters(userId, true)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    when (it) {
                        is Response.Success -> {
                            // Both steps read the same response: the snapshot keeps nulls, while
                            // the slider state substitutes defaults.
                            it.data.let { filters ->
                                this.toPresenterFilters(filters)
                                this.toPresenterState(filters)
                            }
                        }
                        else -> {}
                    }
                }, { Timber.e(it) }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * completion runs on both success and error, so the caller is always released, and the
     * repository result itself is not inspected.
     */
    fun updateAdmirerFilters( completion: () -> Unit) {

        Single.fromCallable {
            filtersRepo.updateAdmirerFilters(userId, this.filters.toBody())
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe(
                        {
                           completion()
                        },
                        {
                            completion()
                            Timber.e(it)
                        })
    }

    private fun toPresenterFilters(adm: AdmirerFilters) {
        val ageHigh = adm.prefAgeHigh?.value
        val ageLow = adm.prefAgeLow?.value
        val searchRange = adm.prefSearchRadius?.value
        val searchByCountry = adm.searchByCountry?.value
        val distanceOff = adm.distanceOff?.value

        // copy keeps the current sortOption, and a field missing from the response overwrites any
        // earlier value with null.
        this.filters = this.filters.copy(ageLow = ageLow, ageHigh = ageHigh, searchRange = searchRange,
                searchByCountry = searchByCountry, distanceOff = distanceOff)
    }

    private fun toPresenterState(adm: AdmirerFilters) {
        // With no age from the server, the slider starts at 18 to 65.
        val ageLow = adm.prefAgeLow?.value ?: 18
        this.addAgeLow(ageLow)

        val ageHigh = adm.prefAgeHigh?.value ?: 65
        this.addAgeHigh(ageHigh)
    }

    private fun toPresenterState(f: Filters) {
        this.addAgeLow(f.ageLow ?: 18)
        this.addAgeHigh(f.ageHigh ?: 65)
    }

    private fun Filters.toBody(): AdmirerFilters {
        val distanceOff = GsonForceNull<Boolean>(this.distanceOff)
        val searchByCountry = GsonForceNull<Boolean>(this.searchByCountry)
        val ageHigh = GsonForceNull<Int>(this.ageHigh)
        val ageLow = GsonForceNull<Int>(this.ageLow)
        // no range when searching by country or with distance off, otherwise kept within 10..1000
        val searchRange: Int? = when {
            (this.searchByCountry == true || this.distanceOff == true) -> null
            (this.searchRange ?: 10) < 10 -> 10
            (this.searchRange ?: 1000) > 1000 -> 1000
            else -> this.searchRange
        }

        // Arguments are positional, with ageHigh before ageLow. The range above maps 5 to 10 and
        // 1500 to 1000, while a null range with both flags off passes both checks and stays null.
        return AdmirerFilters(
                ageHigh,
                ageLow,
                distanceOff,
                searchByCountry,
                GsonForceNull(searchRange))
    }

    fun onAgeFilterChanged(ageLow: Int, ageHigh: Int) {
        // Old values are read before the copy below, and a null bound is logged as the string
        // "null".
        Analytics.track(
            "age_filter_changed",
            mapOf("age_low_new" to ageLow,
                "age_high_new" to ageHigh,
                "age_low_old" to filters.ageLow.toString(),
                "age_high_old" to filters.ageHigh.toString()),
            AnalyticsTrackerSelector.FIREBASE)

        this.filters = this.filters.copy(ageLow = ageLow, ageHigh = ageHigh)
        // Pushes the new bounds back through the age LiveData so every observer sees the same
        // values.
        this.toPresenterState(filters)
    }

    //live data
    //*****************ageLow************************
    private val ageLowItem = MutableLiveData<MutableState<Int?>>()
    /**
     * One MutableState instance is reused: addAgeLow changes its value at once, and postValue
     * hands that same instance to LiveData observers on the main thread.
     */
    private val ageLowItemImpl = mutableStateOf<Int?>(null)

    fun getAgeLow(): LiveData<MutableState<Int?>> {
        return ageLowItem
    }

    fun addAgeLow(item: Int?) {
        ageLowItemImpl.value = item
        ageLowItem.postValue(ageLowItemImpl)
    }
    //*********************************************


    //*****************ageHigh************************
    private val ageHighItem = MutableLiveData<MutableState<Int?>>()
    /**
     * Works like the ageLow pair, but for the upper bound.
     */
    private val ageHighItemImpl = mutableStateOf<Int?>(null)

    fun getAgeHigh(): LiveData<MutableState<Int?>> {
        return ageHighItem
    }

    fun addAgeHigh(item: Int?) {
        ageHighItemImpl.value = item
        ageHighItem.postValue(ageHighItemImpl)
    }
}
