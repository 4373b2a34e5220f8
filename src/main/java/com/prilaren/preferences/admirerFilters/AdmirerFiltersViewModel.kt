/*
 * Loads a user's admirer filters, turns them into display strings for the age and distance rows,
 * builds the row list for a filters screen, and sends edits back to the repository. Filters is the
 * working copy: the fetch fills it, each on...Changed method replaces it with a copy and refreshes
 * one display string, and toBody serialises it for the update. Every displayed value lives in a
 * MutableState that a matching LiveData reposts. getFilters should finish before filterWasApplied
 * is asked, because its constructList call with isInitCall true records the original values.
 */
package com.prilaren.preferences.admirerFilters

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.C
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.api.GsonForceNull
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.AdmirerFilters
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class AdmirerFiltersViewModel : ViewModel() {

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var res: ResourceProvider

    var userId = ""

    /**
     * Snapshots of the displayed values, written only by constructList when isInitCall is true;
     * filterWasApplied compares the current values against them.
     */
    var originalSortOption: AdmirerSortOption? = null
    var originalAgeString: String? = null
    var originalDistanceString: String? = null

    /**
     * A null field means the value is unset; the display strings and toBody supply their own
     * defaults or clamping for it.
     */
    data class Filters(
        val ageLow: Int? = null,
        val ageHigh: Int? = null,
        val sortOption: AdmirerSortOption? = null,
        val searchRange: Int? = null,
        val searchByCountry: Boolean? = null,
        val distanceOff: Boolean? = null
    )

    var filters = Filters()

    init {
        /**
         * Must run before pref is read on the next line, because reading a lateinit property that
         * has not been set throws.
         */
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Each wrapper value is cast to its nullable type, and a missing wrapper gives null. copy
     * keeps the existing sortOption, because the fetched filters are not read for it here.
     */
    private fun toPresenterFilters(adminerFilters: AdmirerFilters) {
        val ageHigh = adminerFilters.prefAgeHigh?.value as Int?
        val ageLow = adminerFilters.prefAgeLow?.value as Int?
        val searchRange = adminerFilters.prefSearchRadius?.value as Int?
        val searchByCountry = adminerFilters.searchByCountry?.value as Boolean?
        val distanceOff = adminerFilters.distanceOff?.value as Boolean?

        this.filters = filters.copy(
            ageLow = ageLow,
            ageHigh = ageHigh,
            searchRange = searchRange,
            searchByCountry = searchByCountry,
            distanceOff = distanceOff
        )
    }

    private fun toPresenterState() {
        addAge(getAgeString())
        addSearchRange(getDistanceString())
    }

    private fun getAgeString(): String? {
        // ageHigh null or 70 gives "65+", and ageHigh 40 gives "40".
        val ageHighRange = if ((filters.ageHigh ?: 65) >= 65) "65+" else (filters.ageHigh ?: 65).toString()
        // Null only when both bounds are unset. With ageLow null and ageHigh 30, the string is
        // formatted with 18 and "30".
        return if (filters.ageLow != null || filters.ageHigh != null) {
            res.getString(R.string.filters_age_range, filters.ageLow ?: 18, ageHighRange)
        } else null
    }

    private fun getDistanceString(): String? {
        // distanceOff true hides the distance entirely, and searchByCountry true takes precedence
        // over any radius. A radius of 50 is formatted as 50 miles together with miToKm(50).
        return if (filters.distanceOff != true && (filters.searchByCountry == true || filters.searchRange != null)) {
            if (filters.searchByCountry == true) {
                res.getString(R.string.within_country)
            } else {
                res.getString(
                    R.string.distance_string_imperial_android,
                    filters.searchRange ?: 300,
                    miToKm(filters.searchRange ?: 300)
                )
            }
        } else null
    }

    @SuppressLint("CheckResult")
    fun getFilters(
        onClick: (screen: ProfileScreen) -> Unit,
        clearFilters: (AdvancedFilteringDataTypes) -> Unit
    ) {
        // The repository call runs on the IO scheduler and the result is handled on the UI
        // scheduler. Non-success responses are ignored, and errors are only logged.
        Single.fromCallable { filtersRepo.getAdmirerFilters(userId, true) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                if (it is Response.Success) {
                    toPresenterFilters(it.data)
                    toPresenterState()
                    // true makes this first build record the original values.
                    constructList(true, onClick, clearFilters)
                }
            }, Timber::e)
    }

    /**
     * Only the sort, age and distance screens produce rows, in the order of C.admirerFiltersRows;
     * every other data type is skipped.
     */
    fun constructList(
        isInitCall: Boolean = false,
        onClick: (screen: ProfileScreen) -> Unit,
        clearFilters: (AdvancedFilteringDataTypes) -> Unit
    ) {
        val listItems = mutableListOf<ComposeCommonComponentListItem>()
        C.admirerFiltersRows.forEach { screen ->
            when (screen.dataType) {
                AdvancedFilteringDataTypes.ADMIRER_SORT,
                AdvancedFilteringDataTypes.AGE_PREF,
                AdvancedFilteringDataTypes.DISTANCE_PREF -> {
                    val listItemSubtitle = when (screen.dataType) {
                        AdvancedFilteringDataTypes.ADMIRER_SORT -> {
                            // Subtitles come from the current state values, not from filters, so
                            // the on...Changed methods must have refreshed those states first.
                            if (isInitCall) originalSortOption = sortOptionItemImpl.value
                            res.getString(sortOptionItemImpl.value.title)
                        }
                        AdvancedFilteringDataTypes.AGE_PREF -> {
                            if (isInitCall) originalAgeString = ageItemImpl.value
                            ageItemImpl.value
                        }
                        AdvancedFilteringDataTypes.DISTANCE_PREF -> {
                            if (isInitCall) originalDistanceString = searchRangeItemImpl.value
                            searchRangeItemImpl.value
                        }
                        else -> null
                    }
                    // The clear icon appears only on age or distance rows whose subtitle is
                    // non-empty, never on the sort row. Its action calls clearFilters, and tapping
                    // the row calls onClick with that screen.
                    listItems.add(
                        ActionItem(
                            titleId = screen.headerTitleId,
                            iconId = screen.headerIconId,
                            subtitle = listItemSubtitle,
                            actionIcon1Id = if (listItemSubtitle.isNullOrEmpty() || screen.dataType == AdvancedFilteringDataTypes.ADMIRER_SORT) null else R.drawable.ic_pink_close,
                            action1Onclick = { clearFilters(screen.dataType) },
                            action2Onclick = { onClick(screen) }
                        )
                    )
                }
                else -> {}
            }
        }
        addList(listItems)
    }

    private fun toBody(filters: Filters): AdmirerFilters {
        // An unset radius stays null. With no country search and distance on, null ?: 10 is not
        // below 10 and null ?: 1000 is not above 1000, so the radius falls through to searchRange.
        return AdmirerFilters(
            prefAgeHigh = GsonForceNull(filters.ageHigh),
            prefAgeLow = GsonForceNull(filters.ageLow),
            distanceOff = GsonForceNull(filters.distanceOff),
            searchByCountry = GsonForceNull(filters.searchByCountry),
            // The radius is dropped when searching by country or with distance off, else clamped to 10..1000
            prefSearchRadius = GsonForceNull(
                if (filters.searchByCountry == true || filters.distanceOff == true) null
                else if ((filters.searchRange ?: 10) < 10) 10
                else if ((filters.searchRange ?: 1000) > 1000) 1000
                else filters.searchRange
            )
        )
    }

    @SuppressLint("CheckResult")
    fun updateAdmirerFilters(completion: () -> Unit) {
        // toBody runs inside the callable, so it reads filters at subscription time on the IO
        // thread. completion is called only on a success response.
        Single.fromCallable { filtersRepo.updateAdmirerFilters(userId, toBody(filters)) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) completion()
            }, Timber::e)
    }

    /**
     * Age and distance are compared as display strings, not raw values. Moving ageLow from null to
     * 18 with ageHigh 30 gives the same string, so it does not count as a change.
     */
    fun filterWasApplied(): Boolean {
        return originalSortOption != sortOptionItemImpl.value
                || originalAgeString != ageItemImpl.value
                || originalDistanceString != searchRangeItemImpl.value
    }

    fun onAgeFilterChanged(ageLow: Int?, ageHigh: Int?) {
        this.filters = filters.copy(ageLow = ageLow, ageHigh = ageHigh)
        addAge(getAgeString())
    }

    /**
     * The radius is in miles; the kilometre figure is derived only when the distance string is
     * built.
     */
    fun onImperialDistanceFilterChanged(searchRadiusMi: Int?) {
        this.filters = filters.copy(searchRange = searchRadiusMi)
        addSearchRange(getDistanceString())
    }

    fun onDistanceOffChanged(distanceOff: Boolean?) {
        this.filters = filters.copy(distanceOff = distanceOff)
        addSearchRange(getDistanceString())
    }

    fun onSearchByCountryChanged(searchByCountry: Boolean?) {
        this.filters = filters.copy(searchByCountry = searchByCountry)
        addSearchRange(getDistanceString())
    }

    /**
     * Until addSortOption is first called, getSortOption emits a separate state object holding
     * DISTANCE. After that call, it carries sortOptionItemImpl.
     */
    private val sortOptionItem = MutableLiveData(mutableStateOf(AdmirerSortOption.DISTANCE))
    private val sortOptionItemImpl: MutableState<AdmirerSortOption> = mutableStateOf(AdmirerSortOption.DISTANCE)
    fun getSortOption(): LiveData<MutableState<AdmirerSortOption>> = sortOptionItem
    fun addSortOption(sortOption: AdmirerSortOption) {
        sortOptionItemImpl.value = sortOption
        // postValue hands the value to the main thread. The same state object is posted each time,
        // with its value already updated.
        sortOptionItem.postValue(sortOptionItemImpl)
    }

    /**
     * Holds no value until addAge is first called, either from the fetch or from
     * onAgeFilterChanged.
     */
    private val ageItem = MutableLiveData<MutableState<String?>>()
    private val ageItemImpl: MutableState<String?> = mutableStateOf(null)
    fun getAge(): LiveData<MutableState<String?>> = ageItem
    private fun addAge(item: String?) {
        ageItemImpl.value = item
        ageItem.postValue(ageItemImpl)
    }

    private val searchRangeItem = MutableLiveData<MutableState<String?>>()
    private val searchRangeItemImpl: MutableState<String?> = mutableStateOf(null)
    fun getSearchRange(): LiveData<MutableState<String?>> = searchRangeItem
    /**
     * The fetch and the distance, country and distance-off changes all go through here.
     */
    private fun addSearchRange(item: String?) {
        searchRangeItemImpl.value = item
        searchRangeItem.postValue(searchRangeItemImpl)
    }

    private val showBottomSheetItem = MutableLiveData<MutableState<Boolean>>()
    /**
     * Starts as true, but getShowBottomSheet emits nothing until addShowBottomSheet is first
     * called.
     */
    private val showBottomSheetItemImpl: MutableState<Boolean> = mutableStateOf(true)
    fun getShowBottomSheet(): LiveData<MutableState<Boolean>> = showBottomSheetItem
    fun addShowBottomSheet(item: Boolean) {
        showBottomSheetItemImpl.value = item
        showBottomSheetItem.postValue(showBottomSheetItemImpl)
    }

    private val listItem = MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>>()
    private val listItemImpl: MutableState<List<ComposeCommonComponentListItem>> = mutableStateOf(listOf())
    fun getList(): LiveData<MutableState<List<ComposeCommonComponentListItem>>> = listItem
    /**
     * Replaces the whole list; constructList always passes a freshly built one.
     */
    fun addList(item: List<ComposeCommonComponentListItem>) {
        listItemImpl.value = item
        listItem.postValue(listItemImpl)
    }
}
