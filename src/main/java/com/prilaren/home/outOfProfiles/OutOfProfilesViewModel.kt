/*
 * Loads the user's saved age and distance filters, works out a wider proposal from them, and shows
 * that proposal as text through LiveData that wraps Compose state. getFilters fetches on the IO
 * scheduler, copies the values into filters, and then calls toViewModelState, which builds the
 * display strings and also writes the proposed values into changeFilters. The checkbox setters
 * record which options the user ticked. updateFilters then sends a resurrect request, a filter
 * update built by toBody from changeFilters, or both at once. changeFilters only holds values
 * after getFilters has succeeded, so updateFilters is meant to run after it.
 */
package com.prilaren.home.outOfProfiles

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.AGE_PREF
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.DISTANCE_PREF
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.helper.mutualcommonandnetworking.utils.roundToTheNearestMultipleOfX
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class OutOfProfilesViewModel : ViewModel() {
    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var pref: SharedPreferences

    /**
     * Read from preferences in init. It falls back to an empty string when the key is missing, and
     * is passed unchanged to every repository call.
     */
    var userId = ""
    var filters = Filters()
    /**
     * Holds the proposed wider values. Only getDistanceString and getAgeString write it, and only
     * toBody reads it.
     */
    private var changeFilters = Filters()

    init {
        // Must run before the preference read below, because the lateinit fields are unset until
        // injection fills them.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * completion runs only for Response.Success. Any other response is ignored, and errors are
     * only logged, so callers waiting on completion get no callback in those cases.
     */
    fun getFilters(completion: () -> Unit) {
        Single.fromCallable { filtersRepo.getFilters(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    val filters = it.data as com.prilaren.dataobjects.Filters
                    toViewModelFilters(filters)
                    // Must follow toViewModelFilters, because the string builders read the filters
                    // field that it has just replaced.
                    toViewModelState()
                    completion()
                }
            }, { Timber.e(it) })
    }

    private fun toViewModelFilters(dataFilters: com.prilaren.dataobjects.Filters) {
        // Each stored preference may be absent and then stays null here. The string builders later
        // substitute defaults for null.
        val ageHigh = dataFilters.prefAgeHigh?.value
        val ageLow = dataFilters.prefAgeLow?.value
        val searchRadius = dataFilters.prefSearchRadius?.value
        val searchByCountry = dataFilters.searchByCountry?.value
        val distanceOff = dataFilters.distanceOff?.value

        filters = filters.copy(
            ageLow = ageLow,
            ageHigh = ageHigh,
            searchRange = searchRadius,
            searchByCountry = searchByCountry,
            distanceOff = distanceOff
        )
    }

    /**
     * Every field defaults to null. sortOption is never assigned anywhere in this class.
     */
    data class Filters(
        val ageLow: Int? = null,
        val ageHigh: Int? = null,
        val sortOption: AdmirerSortOption? = null,
        val searchRange: Int? = null,
        val searchByCountry: Boolean? = null,
        val distanceOff: Boolean? = null,
    )

    private fun toViewModelState() {
        /**
         * Besides posting text, both getters update changeFilters, so this call also prepares the
         * body for updateFilters.
         */
        addAge(getAgeString())
        addSearchRange(getDistanceString())
    }

    private fun getDistanceString(): String {
        // The proposal adds 50 to the stored range, or to 300 when none is stored. For example,
        // 300 gives 350. A stored 980 gives 1030, which is above 1000, so the proposal becomes
        // range 1000 with distanceOff true.
        val filtersValue = filters.searchRange ?: 300
        val searchRange = filtersValue + 50

        // searchByCountry is always proposed as false, whatever is currently stored.
        changeFilters = changeFilters.copy(searchRange = if (searchRange <= 1000) searchRange else 1000,
            distanceOff = if (searchRange > 1000) true else false, searchByCountry = false)

        // The traveling message appears when the cap is exceeded or when country search is already
        // on. In the second case changeFilters still carries a numeric range.
        return if (searchRange > 1000 || filters.searchByCountry == true) {
            res.getString(R.string.traveling_traveling_message)
        } else {
            if (useMetric.not()) {
                res.getString(R.string.actions_change_to, "$searchRange ${res.getString(R.string.general_miles)}")
            } else {
                // Metric mode converts the stored range and the 50 step separately, rounds each to
                // the nearest multiple of 5, and then adds them. The shown kilometres can
                // therefore differ from a rounding of the converted total.
                var searchRangeKm = roundToTheNearestMultipleOfX(miToKm((filters.searchRange ?: 300)), 5)
                searchRangeKm += roundToTheNearestMultipleOfX(miToKm((50)), 5)
                res.getString(R.string.actions_change_to, "$searchRangeKm ${res.getString(R.string.general_kilometers)}")
            }

        }
    }

    private fun getAgeString(): String? {
        // The upper bound is raised by one and labelled "65+" at 65 or above. For example, 40
        // shows "41", 64 shows "65+", and a missing value (65) becomes 66, which also shows "65+".
        val filtersValue: Int = filters.ageHigh ?: 65
        val preferencesAgeHigh: String = (filtersValue).inc().let {
            if (it >= 65) {
                "65+"
            } else {
                it.toString()
            }
        }

        // The lower bound is lowered by one and floored at 18. For example, 25 shows "24", and 18
        // becomes 17, which shows "18".
        val filtersValueLow: Int = filters.ageLow ?: 18
        val preferencesAgeLow: String = (filtersValueLow).dec()
            .let {
                if (it < 18) {
                    "18"
                } else {
                    "$it"
                }
            }

        // Applies the same clamp to the stored numbers, so a missing pair is proposed as 18 to 65.
        val ageLow = if (filtersValueLow.dec() < 18) 18 else filtersValueLow.dec()
        val ageHigh = if (filtersValue.inc() > 65) 65 else filtersValue.inc()
        changeFilters = changeFilters.copy(ageLow = ageLow, ageHigh = ageHigh )

        // Returns null when neither bound is stored, leaving the age row without text even though
        // changeFilters was filled with defaults.
        return if (filters.ageLow != null || filters.ageHigh != null) {
            res.getString(R.string.actions_change_to, "$preferencesAgeLow - $preferencesAgeHigh")
        } else {
            null
        }
    }

    /**
     * Adds only the sections whose checkbox is ticked. The age section writes high and low, and
     * the distance section writes range, distanceOff and searchByCountry.
     */
    private fun toBody(changes: Filters): JsonObject {
        val json = JsonObject()

        //skip addPref on each section the user has not selected
        if (ageIsCheckedItemImpl.value) {
            json.addPref(
                AGE_PREF.firstFilterPath ?: "",
                FilterInt(dealBreaker = false, value = changes.ageHigh)
            )
            json.addPref(
                AGE_PREF.secondFilterPath ?: "",
                FilterInt(dealBreaker = false, value = changes.ageLow)
            )
        }
        if (distanceIsCheckedItemImpl.value) {
            val mDistanceOff = FilterBool(dealBreaker = false, value = changes.distanceOff)
            val searchRange = FilterInt(dealBreaker = false, value = changes.searchRange)
            val searchByCountry = FilterBool(dealBreaker = false, value = changes.searchByCountry)

            json.addPref(
                DISTANCE_PREF.firstFilterPath ?: "",
                searchRange
            )
            json.addPref(
                DISTANCE_PREF.secondFilterPath ?: "",
                mDistanceOff
            )
            json.addPref(
                DISTANCE_PREF.thirdFilterPath ?: "",
                searchByCountry
            )
        }

        return json
    }

    fun updateFilters(completion: () -> Unit) {
        // The branches are tested in order, so the combined case must come before the single
        // resurrect and single filter cases.
        when {
            resurrectIsCheckedItemImpl.value && (distanceIsCheckedItemImpl.value || ageIsCheckedItemImpl.value) -> {
                // Runs both calls in parallel on IO and continues once both emit. An error from
                // either one goes to the error handler, which still calls completion so the screen
                // can move on.
                Observable.zip(
                    Observable
                        .fromCallable {
                            userRepo.resurrect100(userId)
                        }
                        .subscribeOn(AppSchedulers.IO),
                    Observable
                        .fromCallable {
                            filtersRepo.updateFilters(userId, toBody(changeFilters))
                        }
                        .subscribeOn(AppSchedulers.IO),
                    { _, _ ->
                        Unit
                    }
                )
                    .observeOn(AppSchedulers.UI)
                    .subscribe({
                        // The repository results are not inspected, so completion fires whatever
                        // Response type comes back.
                        completion.invoke()
                    },{
                        completion.invoke()
                        Timber.e(it)
                    })
            }
            // Reached only when resurrect is ticked and neither filter box is ticked.
            resurrectIsCheckedItemImpl.value -> {
                Single.fromCallable {
                    userRepo.resurrect100(userId)
                }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({
                        completion.invoke()
                    },{
                        completion.invoke()
                        Timber.e(it)
                    })
            }
            // Reached only when resurrect is not ticked and at least one filter box is.
            distanceIsCheckedItemImpl.value || ageIsCheckedItemImpl.value -> {
                Single.fromCallable {
                    filtersRepo.updateFilters(userId, toBody(changeFilters))
                }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe ({
                        completion.invoke()
                    },{
                        completion.invoke()
                        Timber.e(it)
                    })
            }
            else -> {
                //nothing selected
            }
        }
    }

    /**
     * Composables
     */

    //ageItem
    private val ageItem = MutableLiveData<MutableState<String?>>()
    /**
     * The same MutableState instance is posted each time, so Compose readers holding it see new
     * values through the state itself.
     */
    private val ageItemImpl = mutableStateOf<String?>(null)
    val age: LiveData<MutableState<String?>>
        get() = ageItem

    private fun addAge(item: String?) {
        ageItemImpl.value = item
        // postValue delivers to observers later on the main thread, while ageItemImpl is updated
        // immediately.
        ageItem.postValue(ageItemImpl)
    }

    //searchRangeItem
    private val searchRangeItem = MutableLiveData<MutableState<String?>>()
    private val searchRangeItemImpl = mutableStateOf<String?>(null)
    val searchRange: LiveData<MutableState<String?>>
        get() = searchRangeItem

    private fun addSearchRange(item: String?) {
        searchRangeItemImpl.value = item
        searchRangeItem.postValue(searchRangeItemImpl)
    }

    //ageIsChecked
    private val ageIsCheckedItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts unchecked. toBody and updateFilters read this state directly rather than the
     * LiveData, so a change takes effect immediately.
     */
    private val ageIsCheckedItemImpl = mutableStateOf(false)
    val ageIsChecked: LiveData<MutableState<Boolean>>
        get() = ageIsCheckedItem

    /**
     * Called by the UI when the age option is toggled, and decides whether age is sent in
     * updateFilters.
     */
    fun addAgeIsChecked(item: Boolean) {
        ageIsCheckedItemImpl.value = item
        ageIsCheckedItem.postValue(ageIsCheckedItemImpl)
    }

    //distanceIsChecked
    private val distanceIsCheckedItem = MutableLiveData<MutableState<Boolean>>()
    private val distanceIsCheckedItemImpl = mutableStateOf(false)
    val distanceIsChecked: LiveData<MutableState<Boolean>>
        get() = distanceIsCheckedItem

    /**
     * Controls whether the distance section is included in the update body.
     */
    fun addDistanceIsChecked(item: Boolean) {
        distanceIsCheckedItemImpl.value = item
        distanceIsCheckedItem.postValue(distanceIsCheckedItemImpl)
    }

    //resurrectIsChecked
    private val resurrectIsCheckedItem = MutableLiveData<MutableState<Boolean>>()
    private val resurrectIsCheckedItemImpl = mutableStateOf(false)
    val resurrectIsChecked: LiveData<MutableState<Boolean>>
        get() = resurrectIsCheckedItem

    /**
     * When true, updateFilters calls resurrect100, either alone or alongside the filter update.
     */
    fun addResurrectIsChecked(item: Boolean) {
        resurrectIsCheckedItemImpl.value = item
        resurrectIsCheckedItem.postValue(resurrectIsCheckedItemImpl)
    }
}
