/*
 * Edits one pair of range bounds (age, height or political alignment), chosen by screen?.dataType,
 * through a two-thumb slider screen. onStart loads the saved filters off the main thread and maps
 * them into the presenter's Filter and User copies. It records the loaded values as originals and
 * pushes the display strings and deal-breaker flag into State, which reaches the view only while
 * started. Slider callbacks change User and recompute valueWasEdited against the originals.
 * updateUser packs the current values into a JSON body, sends it, and resets the originals once
 * the request succeeds. screen must be set before onStart, otherwise every dataType branch falls
 * through and nothing is mapped.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE

import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToIn
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fields are read and written on the main thread; the background work (filter load, premium load,
 * save) hands its results back through the main-thread scheduler.
 */
class DoubleThumbedSliderPresenter @Inject constructor(
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val premiumRepo: PremiumRepository,
    val res: ResourceProvider,
    private val pref: SharedPreferences,
    @Named("user__id") val userId: String
) {

    /**
     * Replaced with a new instance on each onStart, because a disposed CompositeDisposable
     * disposes anything added to it later.
     */
    private var disposables: CompositeDisposable? = null

    lateinit var repoUser: com.prilaren.dataobjects.User
    var screen: ProfileScreen? = null
    var user = User()
    var filters = Filter()
    /**
     * Changed only by edit callbacks (setValueWasChanged(true)); a successful save passes false,
     * so this keeps its last value.
     */
    var shouldPropagateBack = false
    /**
     * The baseline for edit detection: the values from the last load or the last successful save.
     * For height the bounds are in inches, not centimetres.
     */
    var originalDealBreaker = false
    var originalHigh = 0
    var originalLow = 0
    var premiumModel: PremiumBalanceModel? = null
    /**
     * Set when the load finishes while the presenter is stopped, so setUserData runs on the next
     * onStart instead.
     */
    private var shouldSetUserDataOnStart = false

    /**
     * Each assignment replaces the whole State. While stopped, the new value is stored but not
     * pushed, and onStart does not resend it.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    var started = false
    var valueWasEdited = false

    fun onStart() {

        // Set before the load is started, so a result arriving later sees started and pushes state
        // to the view.
        started = true

        if (shouldSetUserDataOnStart) {
            shouldSetUserDataOnStart = false
            view.setUserData()
        }

        // Created before getPremium, so the premium subscription is tracked and disposed in
        // onStop.
        disposables = CompositeDisposable()

        getPremium()

        disposables?.add(
            Single.fromCallable { filtersRepo.getFilters(userId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Response<Filters>> {
                override fun accept(response: Response<Filters>) {
                    if(response is Response.Success) {

                        // Order matters: toPresenterUser reads the this.filters field that
                        // toPresenterFilters has just filled.
                        toPresenterFilters(response.data)

                        toPresenterUser(filters)

                        // For the three known types the original comes from User after defaults
                        // are applied, so a missing age high becomes 65 and an unmoved slider at
                        // 65 is not counted as an edit.
                        originalHigh = when(screen?.dataType) {
                            AdvancedFilteringDataTypes.AGE_PREF -> user.ageHigh
                            AdvancedFilteringDataTypes.HEIGHT_PREF -> user.heightMax
                            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> user.politicalAlignmentHigh
                            else -> filters.valueHigh?.value ?: 0
                        }
                        originalLow = when(screen?.dataType) {
                            AdvancedFilteringDataTypes.AGE_PREF -> user.ageLow
                            AdvancedFilteringDataTypes.HEIGHT_PREF -> user.heightMin
                            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> user.politicalAlignmentLow
                            else -> filters.valueLow?.value ?: 0
                        }

                        // The top age is shown with a plus, e.g. ageLow 25 and ageHigh 65 format
                        // as 25 and "65+". The age and height strings are built for every screen
                        // type.
                        val highValue = if(user.ageHigh == 65) "65+" else "${user.ageHigh}"

                        val age = res.getString(
                            R.string.filters_age_range,
                            user.ageLow,
                            highValue
                        )

                        state = state.copy(height = getHeightString(), age = age)

                        // If stopped, setUserData is deferred to the next onStart through
                        // shouldSetUserDataOnStart.
                        if(started) {
                            view.setUserData()
                        } else {
                            shouldSetUserDataOnStart = true
                        }

                        // The deal-breaker flag is read from the high bound only.
                        // shouldSetDealBreakerInitValue stays true until
                        // turnOffShouldSetDealBreakerInitValue is called.
                        state = state.copy(
                            dealBreaker = filters.valueHigh?.dealBreaker ?: false,
                            shouldSetDealBreakerInitValue = true
                        )

                        originalDealBreaker = state.dealBreaker
                    }
                }
            })
        )
    }

    // The full slider range means the user is open to any height
    private fun getHeightString(): String {
        // useMetric chooses the centimetre pair (full range 91..241) or the inch pair (36..95).
        // These match the defaults toPresenterUser uses when no value is stored.
        return if(useMetric){
            if(user.heightMinCm == 91 && user.heightMaxCm == 241) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(R.string.height_string_android,
                    heightToStringMetric(user.heightMinCm, res),
                    heightToStringMetric(user.heightMaxCm, res))
            }
        } else {
            if(user.heightMin == 36 && user.heightMax == 95) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(R.string.height_string_android,
                    heightToStringImperial(user.heightMin, res),
                    heightToStringImperial(user.heightMax, res))
            }
        }
    }

    /**
     * Disposing drops any load or premium result not yet delivered. The coroutine started by
     * updateUser is not tied to this and keeps running.
     */
    fun onStop() {
        started = false
        disposables?.dispose()
    }

    /**
     * take(2) accepts at most two emissions and then completes. Each success overwrites
     * premiumModel; a failure leaves the previous value.
     */
    private fun getPremium() {
        disposables?.add(
            premiumRepo.getForUser(userId)
            .take(2).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Consumer<Response<PremiumBalanceModel>>{
                override fun accept(response: Response<PremiumBalanceModel>) {
                    if(response is Response.Success) {
                        premiumModel = response.data
                    }
                }
            })
        )
    }

    /**
     * Copies the one pair matching dataType into this.filters; other types leave it unchanged. The
     * parameter shadows the field, hence this.filters.
     */
    private fun toPresenterFilters(filters: Filters) {
        when(screen?.dataType){
            AdvancedFilteringDataTypes.AGE_PREF -> {
                this.filters = this.filters.copy(
                    valueHigh = filters.prefAgeHigh,
                    valueLow = filters.prefAgeLow)
            }
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                this.filters = this.filters.copy(
                    valueHigh = filters.prefHeightMax,
                    valueLow = filters.prefHeightMin)
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                this.filters = this.filters.copy(
                    valueHigh = filters.prefPoliticalAlignmentHigh,
                    valueLow = filters.prefPoliticalAlignmentLow
                )
            }
            else -> {}
        }
    }

    /**
     * Fills in defaults where a bound is missing: age 18..65, political alignment 0..100, height
     * 36..95 inches and 91..241 cm.
     */
    private fun toPresenterUser(filters: Filter) {
        when(screen?.dataType){
            AdvancedFilteringDataTypes.AGE_PREF -> {
                user = user.copy(
                    ageLow = filters.valueLow?.value ?: 18,
                    ageHigh = filters.valueHigh?.value ?: 65
                )
            }
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {

                // Centimetre values cached in SharedPreferences win over converting the inch
                // value, with -1 meaning absent. E.g. no low_cm and a low of 60 inches gives
                // inToCm(60); a null filter value gives 91 whatever is cached.
                val low = pref.getInt("low_cm", -1)
                val high = pref.getInt("high_cm", -1)

                val heightLong = filters.valueLow?.value ?: 36
                val heightShort = filters.valueHigh?.value ?: 95
                val heightLongCm = filters.valueLow?.value?.let {
                    if (low == -1) inToCm(it) else low
                } ?: 91
                val heightShortCm = filters.valueHigh?.value?.let {
                    if (high == -1) inToCm(it) else high
                } ?: 241

                user = user.copy(
                    heightMin = heightLong,
                    heightMax = heightShort,
                    heightMinCm = heightLongCm,
                    heightMaxCm = heightShortCm
                )
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                user = user.copy(
                    politicalAlignmentLow = filters.valueLow?.value ?: 0,
                    politicalAlignmentHigh = filters.valueHigh?.value ?: 100
                )
            }
            else -> {}
        }
    }

    /**
     * Both bounds get the same current dealBreaker flag. Height is saved in inches
     * (heightMin/heightMax), never the cm fields.
     */
    fun updateUser(): Job {

        when(screen?.dataType){
            AdvancedFilteringDataTypes.AGE_PREF -> {
                filters = filters.copy(
                    valueHigh = FilterInt(state.dealBreaker, user.ageHigh),
                    valueLow = FilterInt(state.dealBreaker, user.ageLow)
                )
            }
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                filters = filters.copy(
                    valueHigh = FilterInt(state.dealBreaker, user.heightMax),
                    valueLow = FilterInt(state.dealBreaker, user.heightMin)
                )
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                filters = filters.copy(
                    valueHigh = FilterInt(state.dealBreaker, user.politicalAlignmentHigh),
                    valueLow = FilterInt(state.dealBreaker, user.politicalAlignmentLow)
                )
            }
            else -> {}
        }

        // Snapshot of what is sent, so edits made while the request is in flight are not recorded
        // as saved originals.
        val sent = filters
        val sentDealBreaker = state.dealBreaker
        // The returned Job lets callers wait for or cancel the save. On success the originals are
        // updated on the main thread, where the rest of the fields are touched.
        return GlobalScope.launch {
            val body = sent.toJsonObject()
            // An empty body, e.g. both values null or an unknown type, sends nothing and leaves
            // the originals unchanged.
            if(body.size() > 0) {
                val response = filtersRepo.updateFilters(userId, body)
                if(response is Response.Success) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        originalLow = sent.valueLow?.value ?: 0
                        originalHigh = sent.valueHigh?.value ?: 0
                        originalDealBreaker = sentDealBreaker
                        // Passing false recomputes valueWasEdited against the new originals
                        // without changing shouldPropagateBack.
                        setValueWasChanged(false)
                    }
                }
            }
        }
    }

    /**
     * The high bound is written under the data type's firstFilterPath and the low bound under
     * secondFilterPath, through addPref.
     */
    private fun Filter.toJsonObject(): JsonObject {
        val result = JsonObject()
        valueHigh?.let { addPref(result, screen?.dataType?.firstFilterPath ?: "", it) }
        valueLow?.let { addPref(result, screen?.dataType?.secondFilterPath ?: "", it) }
        return result
    }

    /**
     * Metric arguments are centimetres. Imperial arguments are inches, split by inToFtIn into a
     * feet and inches pair for the string.
     */
    fun formatHeight(minUnit: Int, maxUnit: Int): String {
        return if(useMetric){
            res.getString(R.string.height_metric, minUnit) +
                    " - " +
                    res.getString(R.string.height_metric, maxUnit)
        } else {
            val heightMinInicalized = inToFtIn(minUnit)
            val heightMaxInicalized = inToFtIn(maxUnit)
            res.getString(
                R.string.height_imperial,
                heightMinInicalized.first,
                heightMinInicalized.second
            ) + " - " +
                    res.getString(
                        R.string.height_imperial,
                        heightMaxInicalized.first,
                        heightMaxInicalized.second
                    )
        }
    }

    /**
     * Only the inch fields change; edit detection for height compares inches.
     */
    fun onImperialHeightFilterChanged(heightMin: Int, heightMax: Int) {
        Analytics.track("height_filter_changed", AnalyticsTrackerSelector.FIREBASE)
        user = user.copy(heightMin = heightMin, heightMax = heightMax)
        setValueWasChanged(true)
    }

    /**
     * Inches are derived with cmToIn, so whether a metric move counts as an edit depends on the
     * converted inch values.
     */
    fun onMetricHeightFilterChanged(heightMinCm: Int, heightMaxCm: Int) {
        Analytics.track("height_filter_changed", AnalyticsTrackerSelector.FIREBASE)
        user = user.copy(
            heightMin = cmToIn(heightMinCm),
            heightMax = cmToIn(heightMaxCm),
            heightMinCm = heightMinCm,
            heightMaxCm = heightMaxCm
        )
        setValueWasChanged(true)
    }

    /**
     * The old values are read from user before the copy below replaces them.
     */
    fun onAgeFilterChanged(ageLow: Int, ageHigh: Int) {
        Analytics.track(
            "age_filter_changed",
            mapOf(
                "age_low_new" to ageLow,
                "age_high_new" to ageHigh,
                "age_low_old" to user.ageLow,
                "age_high_old" to user.ageHigh
            ),
            AnalyticsTrackerSelector.FIREBASE
        )
        user = user.copy(ageLow = ageLow, ageHigh = ageHigh)
        setValueWasChanged(true)
    }

    /**
     * One flag covers both bounds and is compared with originalDealBreaker.
     */
    fun onDealBreakerChanged(dealBreaker: Boolean) {
        state = state.copy(dealBreaker = dealBreaker)
        setValueWasChanged(true)
    }

    fun onPoliticalAlignmentChanged(low: Int, high: Int) {
        user = user.copy(politicalAlignmentLow = low, politicalAlignmentHigh = high)
        setValueWasChanged(true)
    }

    /**
     * Example: originals 25..40 with dealBreaker false; moving to 25..45 gives valueWasEdited
     * true, and moving back to 40 gives false again, with shouldPropagateBack following it.
     * Unknown types leave valueWasEdited as it was.
     */
    private fun setValueWasChanged(setShouldPropagateBack: Boolean) {
        when(screen?.dataType){
            AdvancedFilteringDataTypes.AGE_PREF -> {
                valueWasEdited =    originalHigh != user.ageHigh ||
                                    originalLow != user.ageLow ||
                                    originalDealBreaker != state.dealBreaker
            }
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                valueWasEdited = originalHigh != user.heightMax ||
                        originalLow != user.heightMin ||
                        originalDealBreaker != state.dealBreaker
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                valueWasEdited = originalHigh != user.politicalAlignmentHigh ||
                        originalLow != user.politicalAlignmentLow ||
                        originalDealBreaker != state.dealBreaker
            }
            else -> {}
        }
        if(setShouldPropagateBack) {
            shouldPropagateBack = valueWasEdited
        }
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    fun turnOffShouldSetDealBreakerInitValue() {
        state = state.copy(shouldSetDealBreakerInitValue = false)
    }

    /**
     * Immutable snapshot handed whole to view.updateState; changes go through copy and the state
     * setter.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = GONE,
        val height: String = "",
        val searchRange: String = "",
        val dealBreaker: Boolean = false,
        val shouldSetDealBreakerInitValue: Boolean = false,
        val age: String = ""
    )

    /**
     * Working copy of the edited bounds. Height is held both in inches and in centimetres, and the
     * pair in use depends on useMetric.
     */
    data class User(
        val ageLow: Int = 0,
        val ageHigh: Int = 0,
        val heightMin: Int = 0,
        val heightMax: Int = 0,
        val heightMinCm: Int = 0,
        val heightMaxCm: Int = 0,
        val politicalAlignmentLow: Int = 0,
        val politicalAlignmentHigh: Int = 100,
        val accountStatus: AccountStatusEnum? = null
    )

    /**
     * Each bound is a FilterInt carrying its own deal-breaker flag, although updateUser writes the
     * same flag into both.
     */
    data class Filter(
        val valueHigh: FilterInt? = null,
        val valueLow: FilterInt? = null
    )

    /**
     * updateState is called on each state assignment while started; setUserData is called once per
     * completed load.
     */
    interface View {
        fun updateState(state: State)
        fun setUserData()
    }
}
