/*
 * Presenter for a two-thumb range slider that edits a single advanced filter (age, height or
 * political alignment), chosen by screen.dataType, which must be set before onStart because every
 * mapping branches on it. onStart loads stored values on an IO thread, from the speed dating
 * repository or the filters repository, maps them into filters, then into the slider-side user
 * values, records them as originals and publishes display text through state. The change callbacks
 * update user and compare it with those originals, and updateUser turns user back into filters and
 * hands them to the view's view model or to the server. onStop ends the subscriptions that onStart
 * created.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider

import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.AccountStatusEnum
import com.prilaren.dataobjects.Filters
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToIn
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric
import com.prilaren.speedDating.network.SpeedDatingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DoubleThumbedSliderPresenter @Inject constructor(
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val premiumRepo: PremiumRepository,
    private val speedDatingRepo: SpeedDatingRepository,
    private val userRepo: UserRepository,
    val res: ResourceProvider,
    private val pref: SharedPreferences,
    @Named("user__id") val userId: String,
) {
    /**
     * Created anew in each onStart and disposed in onStop, so each start owns its subscriptions;
     * getPremium adds to it, so it has to run after that assignment.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Set from valueWasEdited only by the user-driven change callbacks; the recomputation after a
     * save passes false and leaves this flag untouched.
     */
    var shouldPropagateBack = false
    var valueWasEdited = false
    /**
     * originalHigh, originalLow and originalDealBreaker are the baseline from the last load or
     * successful save; setValueWasChanged compares the current user values and dealbreaker against
     * them.
     */
    var originalHigh = 0
    var originalLow = 0
    var originalDealBreaker = false
    /**
     * When null or of another data type, every when block keyed on it falls to Unit, so nothing is
     * mapped, saved or compared.
     */
    var screen: ProfileScreen? = null
    /**
     * Records that data arrived while stopped, so the next onStart calls view.setUserData before
     * reloading.
     */
    private var shouldSetUserDataOnStart = false
    /**
     * Kept so toSpeedDatingFilter can carry distance and search scope through unchanged when only
     * ages are edited.
     */
    var repoSDFilters: SpeedDatingFilters? = null

    lateinit var repoUser: com.prilaren.dataobjects.User
    var premiumModel: PremiumBalanceModel? = null

    /**
     * Slider-side values for all three filter kinds, of which only the current screen type's
     * fields are read; height is held in inches (heightMin/heightMax) and in centimetres
     * (heightMinCm/heightMaxCm).
     */
    data class User (
        val ageLow: Int = 0,
        val ageHigh: Int = 0,
        val heightMin: Int = 0,
        val heightMax: Int = 0,
        val heightMinCm: Int = 0,
        val heightMaxCm: Int = 0,
        val politicalAlignmentLow: Int  = 0,
        val politicalAlignmentHigh: Int = 100,
        val accountStatus: AccountStatusEnum? = null
    )

    /**
     * Bounds as stored remotely, each FilterInt holding a dealbreaker flag and a value; null means
     * that bound is not set.
     */
    data class Filter(
        val valueHigh: FilterInt? = null,
        val valueLow: FilterInt? = null
    )

    //for the initial use of the filter.
    var user = User()
    var filters = Filter()

    /**
     * Everything the view renders; it is always replaced through copy so each change passes the
     * setter, and loaderVisibility holds android View visibility constants.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.GONE,
        val height: String = "",
        val searchRange: String = "",
        val dealBreaker: Boolean = false,
        val shouldSetDealBreakerInitValue: Boolean = false,
        val age: String = ""
    )

    var started = false
    var state = State()
        set(value) {
            field = value

            if (started) { view.updateState(state) }
        }

    fun onStart() {
        started = true
        if (shouldSetUserDataOnStart) {
            shouldSetUserDataOnStart = false
            view.setUserData()
        }
        // getPremium and the filter load below both add to this container, so both are cancelled
        // together by onStop.
        disposables = CompositeDisposable()
        getPremium()
        if (view.getIsSpeedDating()) {
            disposables?.add(
                Single.fromCallable { speedDatingRepo.getFilters() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Failed responses are ignored, leaving filters, user and the originals as
                        // they were.
                        if (it is Response.Success) {
                            repoSDFilters = it.data
                            // Speed dating mapping fills filters only for AGE_PREF; for other
                            // types filters keeps its previous contents.
                            repoSDFilters?.let {
                                toPresenterFilters(it)
                            }
                            toPresenterUser(filters)
                            setOriginalsFromUser()

                            state = state.copy(
                                age = "${res.getString(
                                    R.string.filters_age_range,
                                    user.ageLow,
                                    if (user.ageHigh == 65) "65+" else "${user.ageHigh}"
                                )}"
                            )

                            // Calling setUserData only while started keeps the view from being
                            // touched after onStop; otherwise the call is deferred to onStart.
                            if (started) {
                                view.setUserData()
                            }
                            else {
                                shouldSetUserDataOnStart = true
                            }

                        }
                    }
            )
        }
        else {
            disposables?.add(
                Single.fromCallable { filtersRepo.getFilters(userId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it is Response.Success) {
                            val remoteFilters = it.data

                            toPresenterFilters(remoteFilters)
                            toPresenterUser(filters)
                            setOriginalsFromUser()

                            state = state.copy(
                                height = getHeightString(),
                                age = "${res.getString(
                                    R.string.filters_age_range,
                                    user.ageLow,

                                    if(user.ageHigh == 65) "65+" else "${user.ageHigh}"
                                )}"
                            )

                            if (started) {
                                view.setUserData()
                            }
                            else {
                                shouldSetUserDataOnStart = true
                            }
                            // The toggle is taken from the high bound's flag only; the low bound's
                            // flag is not read.
                            val dealBreaker = filters.valueHigh?.dealBreaker ?: false
                            // shouldSetDealBreakerInitValue tells the view to apply this initial
                            // toggle; the view clears it through
                            // turnOffShouldSetDealBreakerInitValue.
                            state = state.copy(
                                dealBreaker = dealBreaker,
                                shouldSetDealBreakerInitValue = true
                            )
                            // Read after the copy so the baseline matches exactly what state now
                            // holds.
                            originalDealBreaker = state.dealBreaker
                        }
                    }
            )
        }
    }

    /**
     * Both bounds must equal the pair that toPresenterUser assigns for unset bounds (91 and 241 in
     * metric, 36 and 95 in imperial) to show the open-to-all text; for example 91 and 200 is still
     * formatted as a range.
     */
    private fun getHeightString(): String {
        return when {
            useMetric -> {
                when {
                    user.heightMinCm == 91 && user.heightMaxCm == 241 ->
                        res.getString(R.string.distance_relocate_open_to_all)
                    else -> res.getString(
                        R.string.height_string_android,
                        heightToStringMetric(user.heightMinCm, res),
                        heightToStringMetric(user.heightMaxCm, res)
                    )
                }
            }
            else -> {
                when {
                    user.heightMin == 36 && user.heightMax == 95 ->
                        res.getString(R.string.distance_relocate_open_to_all)
                    else -> res.getString(
                        R.string.height_string_android,
                        heightToStringImperial(user.heightMin, res),
                        heightToStringImperial(user.heightMax, res)
                    )
                }
            }
        }
    }

    /**
     * Clearing started first stops the state setter and the load callbacks from reaching the view.
     */
    fun onStop() {
        started = false
        disposables?.dispose()
    }

    /**
     * take(2) accepts at most two emissions and then completes; only successes replace
     * premiumModel, and nothing in this class reads it.
     */
    private fun getPremium() {
        disposables?.add(
            premiumRepo.getForUser(userId)
                .take(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { when (it) {
                    is Response.Success -> premiumModel = it.data
                    else -> {}
                } }
        )
    }

    /**
     * High and low come from the matching pref fields of the server filters; unknown types leave
     * filters unchanged.
     */
    private fun toPresenterFilters(remoteFilters: Filters) {
        when (screen?.dataType) {
            AdvancedFilteringDataTypes.AGE_PREF ->
                filters = filters.copy(
                    valueHigh = remoteFilters.prefAgeHigh,
                    valueLow = remoteFilters.prefAgeLow)
            AdvancedFilteringDataTypes.HEIGHT_PREF ->
                filters = filters.copy(
                    valueHigh = remoteFilters.prefHeightMax,
                    valueLow = remoteFilters.prefHeightMin)
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT ->
                filters = filters.copy(
                    valueHigh = remoteFilters.prefPoliticalAlignmentHigh,
                    valueLow = remoteFilters.prefPoliticalAlignmentLow)
            else -> Unit
        }
    }

    //take the data you found from the server and assign it to the correct object
    private fun toPresenterUser(
        filter: Filter
    ) {
        // Missing bounds fall back to full ranges: ages 18 to 65, political alignment 0 to 100,
        // height 36 to 95 inches.
        when (screen?.dataType) {
            AdvancedFilteringDataTypes.AGE_PREF -> {
                val low = filter.valueLow?.value ?: 18
                val high = filter.valueHigh?.value ?: 65
                user = user.copy(
                    ageLow = low,
                    ageHigh = high)
            }
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                // Stored centimetre values win over converting inches, with -1 marking an absent
                // preference.
                var lowCm = pref.getInt("low_cm", -1)
                var highCm = pref.getInt("high_cm", -1)

                val valueLow = filter.valueLow?.value
                val valueHigh = filter.valueHigh?.value

                val heightMin = valueLow ?: 36
                val heightMax = valueHigh ?: 95

                // A missing bound always uses the sentinel, ignoring preferences; for example
                // valueLow 60 with no stored low_cm gives lowCm = inToCm(60), while a stored
                // low_cm is kept as is.
                if (valueLow == null) lowCm = 91 // Display No Restrictions if the value is not searched for.
                else if (lowCm == -1) lowCm = inToCm(valueLow)

                if (valueHigh == null) highCm = 241 // Display No Restrictions if the value is not searched for.
                else if (highCm == -1) highCm = inToCm(valueHigh)

                user = user.copy(
                    heightMin = heightMin,
                    heightMax = heightMax,
                    heightMinCm = lowCm,
                    heightMaxCm = highCm,
                )
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                val low = filter.valueLow?.value ?: 0
                val high = filter.valueHigh?.value ?: 100
                user = user.copy(
                    politicalAlignmentLow = low,
                    politicalAlignmentHigh = high
                )
            }
            else -> Unit
        }
    }

    /**
     * Speed dating filters carry only ages, so the dealbreaker flag is always false here.
     */
    private fun toPresenterFilters(remoteFilters: SpeedDatingFilters) {
        if (screen?.dataType == AdvancedFilteringDataTypes.AGE_PREF) {
            filters = filters.copy(
                valueHigh = FilterInt(false, remoteFilters.maxAge),
                valueLow = FilterInt(false, remoteFilters.minAge))
        }
    }

    // send the changes you made to the server, or to the view model when speed dating
    fun updateUser(): Job {
        // Both bounds take the current dealbreaker toggle, overwriting any flags the loaded
        // filters had.
        when (screen?.dataType) {
            AdvancedFilteringDataTypes.AGE_PREF -> {
                val high = user.ageHigh
                val low = user.ageLow
                filters = filters.copy(
                    valueHigh = FilterInt(state.dealBreaker, high),
                    valueLow = FilterInt(state.dealBreaker, low)
                )
            }
            AdvancedFilteringDataTypes.HEIGHT_PREF -> {
                val high = user.heightMax
                val low = user.heightMin
                filters = filters.copy(
                    valueHigh = FilterInt(state.dealBreaker, high),
                    valueLow = FilterInt(state.dealBreaker, low)
                )
            }
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> {
                val high = user.politicalAlignmentHigh
                val low = user.politicalAlignmentLow
                filters = filters.copy(
                    valueHigh = FilterInt(state.dealBreaker, high),
                    valueLow = FilterInt(state.dealBreaker, low)
                )
            }
            else -> Unit
        }
        // The Job is returned so callers can wait for or cancel the save.
        return if (view.getIsSpeedDating()) {
            GlobalScope.launch(Dispatchers.Main) {
                val speedDatingFilters = toSpeedDatingFilter(filters)

                // In speed dating the baseline is reset before handing off, because no server
                // response is awaited.
                originalLow = filters.valueLow?.value ?: 0
                originalHigh = filters.valueHigh?.value ?: 0
                originalDealBreaker = state.dealBreaker
                // false leaves shouldPropagateBack as the user callbacks last set it.
                setValueWasChanged(shouldSetShouldPropagateBack = false)

                view.updateFiltersOnViewModel(speedDatingFilters)
            }
        } else {
            val sent = filters
            val sentDealBreaker = state.dealBreaker
            GlobalScope.launch {
                val json = toJsonObject(sent)
                // When both bounds are null the object is empty and no request is made.
                if (json.size() > 0) {
                    val response = filtersRepo.updateFilters(
                        userId,
                        json,
                        "doubleThumbedSlider.930429038234"
                    )

                    // The baseline moves only on success; after a failure valueWasEdited still
                    // reports the unsaved change.
                    if (response is Response.Success) {
                        AndroidSchedulers.mainThread().scheduleDirect {
                            originalLow = sent.valueLow?.value ?: 0
                            originalHigh = sent.valueHigh?.value ?: 0
                            originalDealBreaker = sentDealBreaker
                            setValueWasChanged(shouldSetShouldPropagateBack = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Without loaded speed dating filters, distance defaults to 999 and both search scopes to
     * false; ages default to 18 and 65.
     */
    private fun toSpeedDatingFilter(filter: Filter): SpeedDatingFilters {
        val maxDistance = repoSDFilters?.maxDistance ?: 999

        val minAge = filter.valueLow?.value ?: 18
        val maxAge = filter.valueHigh?.value ?: 65

        val searchByCountry = repoSDFilters?.searchByCountry ?: false
        val searchByState = repoSDFilters?.searchByState ?: false

        return SpeedDatingFilters(
            searchByState,
            searchByCountry,
            maxDistance,
            minAge,
            maxAge
        )
    }

    /**
     * The high bound goes under firstFilterPath and the low bound under secondFilterPath; a null
     * bound adds nothing.
     */
    private fun toJsonObject(filter: Filter): JsonObject {
        val ret = JsonObject()

        filter.valueHigh?.let {
            val path = screen?.dataType?.firstFilterPath ?: ""
            ret.addPref(
                path,
                it
            )
        }

        filter.valueLow?.let {
            val path = screen?.dataType?.secondFilterPath ?: ""
            ret.addPref(
                path,
                it,
            )
        }

        return ret
    }

    /**
     * Arguments are centimetres when useMetric holds, otherwise inches that inToFtIn splits into a
     * feet and inches pair for each end.
     */
    fun formatHeight(minUnit: Int, maxUnit: Int): String {
        return when {
            useMetric -> {
                "${res.getString(R.string.height_metric, minUnit)} - " +
                        "${res.getString(R.string.height_metric, maxUnit)}"
            }
            else -> {
                val (ftLowMin, inchLowMin) = inToFtIn(minUnit)
                val (ftLowMax, inchLowMax) = inToFtIn(maxUnit)
                "${res.getString(R.string.height_imperial, ftLowMin, inchLowMin)} - " +
                        res.getString(R.string.height_imperial, ftLowMax, inchLowMax)
            }
        }
    }

    /**
     * Only the inch fields change here; the centimetre fields keep their earlier values.
     */
    fun onImperialHeightFilterChanged(heightMin: Int, heightMax: Int) {
        user = user.copy(
            heightMin = heightMin,
            heightMax = heightMax
        )
        setValueWasChanged(shouldSetShouldPropagateBack = true)
    }

    fun onMetricHeightFilterChanged(heightMinCm: Int, heightMaxCm: Int) {
        // Inch fields are derived through cmToIn because setValueWasChanged and updateUser read
        // only the inch values, so a metric drag still counts as an edit and is saved.
        user = user
                    .copy(
                        heightMin = cmToIn(heightMinCm),
                        heightMax = cmToIn(heightMaxCm)
                    )
                    .copy(
                        heightMinCm = heightMinCm,
                        heightMaxCm = heightMaxCm
                    )
        setValueWasChanged(shouldSetShouldPropagateBack = true)
    }

    /**
     * Ages arrive as the slider's thumb values and are stored as given.
     */
    fun onAgeFilterChanged(ageLow: Int, ageHigh: Int) {
        user = user.copy(
            ageLow = ageLow,
            ageHigh = ageHigh
        )
        setValueWasChanged(shouldSetShouldPropagateBack = true)
    }

    /**
     * A toggle alone can mark the screen edited, since setValueWasChanged also compares the
     * dealbreaker.
     */
    fun onDealBreakerChanged(dealBreaker: Boolean) {
        state = state.copy(dealBreaker = dealBreaker)
        setValueWasChanged(shouldSetShouldPropagateBack = true)
    }

    /**
     * Low and high are stored as given and later compared with the loaded baseline.
     */
    fun onPoliticalAlignmentChanged(low: Int, high: Int) {
        user = user.copy(
            politicalAlignmentLow = low,
            politicalAlignmentHigh = high
        )
        setValueWasChanged(shouldSetShouldPropagateBack = true)
    }

    // The baseline is what toPresenterUser set, so a missing bound counts as its full-range default.
    private fun setOriginalsFromUser() {
        originalHigh = when (screen?.dataType) {
            AdvancedFilteringDataTypes.AGE_PREF -> user.ageHigh
            AdvancedFilteringDataTypes.HEIGHT_PREF -> user.heightMax
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> user.politicalAlignmentHigh
            else -> filters.valueHigh?.value ?: 0
        }
        originalLow = when (screen?.dataType) {
            AdvancedFilteringDataTypes.AGE_PREF -> user.ageLow
            AdvancedFilteringDataTypes.HEIGHT_PREF -> user.heightMin
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> user.politicalAlignmentLow
            else -> filters.valueLow?.value ?: 0
        }
    }

    private fun setValueWasChanged(shouldSetShouldPropagateBack: Boolean) {
        // Example for AGE_PREF: originals 25, 40 and false with user 25, 45 gives true; moving the
        // high thumb back to 40 gives false again.
        when (screen?.dataType) {
            AdvancedFilteringDataTypes.AGE_PREF ->
                valueWasEdited = originalHigh != user.ageHigh ||
                        originalLow != user.ageLow ||
                        originalDealBreaker != state.dealBreaker
            AdvancedFilteringDataTypes.HEIGHT_PREF ->
                valueWasEdited = originalHigh != user.heightMax ||
                        originalLow != user.heightMin ||
                        originalDealBreaker != state.dealBreaker
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT ->
                valueWasEdited = originalHigh != user.politicalAlignmentHigh ||
                        originalLow != user.politicalAlignmentLow ||
                        originalDealBreaker != state.dealBreaker
            else -> Unit
        }

        // User callbacks pass true so shouldPropagateBack follows the edited flag; saves pass
        // false so it is left alone.
        if (shouldSetShouldPropagateBack) {
            shouldPropagateBack = valueWasEdited
        }
    }

    /**
     * Visibility changes flow through the state setter, so they reach the view only while started.
     */
    fun showLoader() {
        state = state.copy(
            loaderVisibility = android.view.View.VISIBLE
        )
    }

    fun hideLoader() {
        state = state.copy(
            loaderVisibility = android.view.View.GONE
        )
    }

    /**
     * Called by the view after applying the initial dealbreaker so later state updates do not
     * reapply it.
     */
    fun turnOffShouldSetDealBreakerInitValue() {
        state = state.copy(
            shouldSetDealBreakerInitValue = false
        )
    }

    /**
     * Implemented by the screen; getIsSpeedDating picks the load and save path in onStart and
     * updateUser.
     */
    interface View {
        fun updateFiltersOnViewModel(filters: SpeedDatingFilters)
        fun setUserData()
        fun updateState(state: State)
        fun getIsSpeedDating(): Boolean
    }
}
