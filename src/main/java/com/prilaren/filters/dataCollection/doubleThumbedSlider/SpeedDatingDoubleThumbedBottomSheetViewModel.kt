/*
 * Holds the age-range state for the speed-dating double-thumbed bottom sheet. It exposes the low
 * age, the high age and the whole filter object as Compose MutableState values, each wrapped in
 * LiveData. Construction injects dependencies, reads the user id, then calls filtersInit(true)
 * from SpeedDatingFiltersInterface. onAgeFilterChanged logs the change, stores a copy of the
 * filters with the new range, and republishes both ages. Each add method sets its MutableState
 * value and then posts that same state object to its LiveData.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.DistanceFilterType
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.di.Injection
import com.prilaren.filters.FiltersViewModelInterface
import com.prilaren.filters.SpeedDatingFiltersInterface
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.util.ResourceProvider
import com.prilaren.speedDating.network.SpeedDatingRepository
import dagger.Lazy
import javax.inject.Inject

class SpeedDatingDoubleThumbedBottomSheetViewModel : ViewModel(),
    SpeedDatingFiltersInterface {

    override var userId: String = ""

    @Inject
    lateinit var filtersRepository: Lazy<SpeedDatingRepository>

    @Inject
    lateinit var potentialFiltersRepository: Lazy<FiltersRepository>

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var userRepository: Lazy<UserRepository>

    override val potentialFiltersRepo: Lazy<FiltersRepository>

    override val userRepo: Lazy<UserRepository>

    override val filtersRepo: Lazy<SpeedDatingRepository>

    override val sharedPref: SharedPreferences

    override val res: ResourceProvider

    override val type: DistanceFilterType

    /**
     * Injection.inject must run first, because pref and the other lateinit fields are read right
     * after it; reading them earlier throws UninitializedPropertyAccessException.
     */
    init {
        Injection.inject(this)
        // When no id is stored under "user__id", the id becomes an empty string.
        userId = pref.getString("user__id", "") ?: ""
        potentialFiltersRepo = potentialFiltersRepository
        userRepo = userRepository
        filtersRepo = filtersRepository
        sharedPref = pref
        res = resourceProvider
        type = DistanceFilterType.SPEED_DATING
        filtersInit(true)
    }

    // On the initial call the stored potentials filters take precedence over the speed dating ones
    override fun SpeedDatingFilters.toViewModelState(
        isInitCall: Boolean,
        potentialsFilters: com.prilaren.dataobjects.Filters?,
    ) {
        // For example, on the initial call with a stored prefAgeLow of 25, the low age becomes 25
        // whatever minAge is. On later calls, or when no stored value exists, minAge is used
        // instead.
        addAgeLow(potentialsFilters?.takeIf { isInitCall }?.prefAgeLow?.value ?:
        minAge)
        addAgeHigh(potentialsFilters?.takeIf { isInitCall }?.prefAgeHigh?.value ?:
        maxAge)
    }

    /**
     * This private overload republishes ageLow and ageHigh from a Filters object; it is the
     * overload that onAgeFilterChanged reaches through its safe call.
     */
    private fun FiltersViewModelInterface.Filters.toViewModelState() {
        addAgeLow(ageLow)
        addAgeHigh(ageHigh)
    }

    fun onAgeFilterChanged(ageLow: Int, ageHigh: Int) {
        // The old values are read before addFilters replaces them and are sent as strings ("null"
        // when no filters exist), while the new values are sent as Ints.
        Analytics.track("age_filter_changed", mapOf(
            "age_low_new" to ageLow,
            "age_high_new" to ageHigh,
            "age_low_old" to filtersItemImpl.value?.ageLow.toString(),
            "age_high_old" to filtersItemImpl.value?.ageHigh.toString()
        ), listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM,
            AnalyticsTrackerSelector.CLEVERTAP))
        // When no filters are set, the copy is null, so null is stored and the safe call on the
        // next line skips updating the age states.
        addFilters(filtersItemImpl.value?.copy(ageLow = ageLow, ageHigh = ageHigh))
        filtersItemImpl.value?.toViewModelState()
    }

    private val ageLowItem = MutableLiveData<MutableState<Int?>>()
    private val ageLowItemImpl = mutableStateOf<Int?>(null)

    fun getAgeLow(): LiveData<MutableState<Int?>> = ageLowItem

    fun addAgeLow(item: Int?) {
        ageLowItemImpl.value = item
        // The same MutableState instance is posted every time, so Compose readers holding it see
        // the new value directly. postValue delivers to LiveData observers on the main thread, so
        // this method can be called from any thread.
        ageLowItem.postValue(ageLowItemImpl)
    }

    private val ageHighItem =
        MutableLiveData<MutableState<Int?>>()
    private val ageHighItemImpl = mutableStateOf<Int?>(null)

    fun getAgeHigh(): LiveData<MutableState<Int?>> = ageHighItem

    fun addAgeHigh(item: Int?) {
        ageHighItemImpl.value = item
        ageHighItem.postValue(ageHighItemImpl)
    }

    private val filtersItem = MutableLiveData<MutableState<FiltersViewModelInterface.Filters?>>()

    override val filters: LiveData<MutableState<FiltersViewModelInterface.Filters?>> get() = filtersItem

    /**
     * This is the current filter object that onAgeFilterChanged copies from; addFilters is the one
     * place that replaces it.
     */
    override val filtersItemImpl = mutableStateOf<FiltersViewModelInterface.Filters?>(null)

    override fun addFilters(item: FiltersViewModelInterface.Filters?) {
        filtersItemImpl.value = item
        filtersItem.postValue(filtersItemImpl)
    }

}
