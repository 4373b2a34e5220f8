/*
 * Presenter that sits between a filters screen's View and the user, filter and premium
 * repositories. It keeps a State whose setter pushes each new value to the view, but only once
 * onStart has set started. onStart applies any pending user-data refresh, makes a new
 * CompositeDisposable, then calls getPremium with a callback that reloads the view's list, and
 * finally loadFilters.
 */
package com.prilaren.filters

import android.content.SharedPreferences
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.api.repos.PremiumRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import com.prilaren.C
import com.prilaren.getApplyFiltersBoolString
import com.prilaren.getApplyFiltersChurchActivityString
import com.prilaren.getApplyFiltersEducationString
import com.prilaren.getApplyFiltersFitnessString
import com.prilaren.getApplyFiltersStringEnumString
import com.prilaren.getHasChildrenStringFromEnum
import com.prilaren.getLanguagesStringFromEnum
import com.prilaren.getMaritalHistoryStringFromEnum
import com.prilaren.getPetsStringFromEnum
import com.prilaren.getRelationshipPlansStringFromEnum
import com.prilaren.getRelocationStringFromEnum
import com.prilaren.getSearchRadiusText
import com.prilaren.getServedMissionStringFromEnum
import com.prilaren.getTempleRecommendStringFromEnum
import com.prilaren.getWantsChildrenStringFromEnum
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.prilaren.getAlcoholStringFromEnum
import com.prilaren.getDenominationStringFromEnum
import com.prilaren.getSmokeStringFromEnum
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

class FiltersPresenter @Inject constructor(private val pref: SharedPreferences,
                                           private val view: View,
                                           private val userRepo: UserRepository,
                                           private val filtersRepo: FiltersRepository,
                                           private val premiumRepo: PremiumRepository,
                                           private val res: ResourceProvider,
                                           @Named("user__id") val userId: String) {
    /**
     * Pending request to call view.setUserData, honoured and cleared by the next onStart.
     */
    private var shouldSetUserDataOnStart: Boolean = false
    var started: Boolean = false
    /**
     * Null until the first onStart, which assigns a new instance each time it runs.
     */
    private var disposables: CompositeDisposable? = null
    var premiumModel: PremiumBalanceModel? = null
    lateinit var repoUser: com.prilaren.dataobjects.User

    var heightChanged: Boolean = false
    var politicalAlignmentChanged: Boolean = false
    var servedMissionChanged: Boolean = false
    var languagesChanged: Boolean = false
    var educationChanged: Boolean = false
    var maritalHistoryChanged: Boolean = false
    var fitnessLevelChanged: Boolean = false
    var petsChanged: Boolean = false
    var denominationChanged: Boolean = false
    var smokingChanged: Boolean = false
    var alcoholChanged: Boolean = false
    var templeRecommendChanged: Boolean = false
    var relationshipPlansChanged: Boolean = false
    var relocationChanged: Boolean = false
    var hasChildrenChanged: Boolean = false
    var wantsChildrenChanged: Boolean = false
    var churchActivityChanged: Boolean = false

    interface View {
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String, errorMessage: String): AlertDialog
        fun updateState(state: State)
        fun setUserData()
        fun postUserPrefChangedEvent()
        fun reloadList()
        fun finish()
        fun getSpeedDatingFiltersFromViewModel(): SpeedDatingFilters
        fun getIsSpeedDating(): Boolean
    }

    var user = User()

    var filters = Filter()

    /**
     * Values set before onStart are stored but not shown: setting state while started is false
     * reaches the view only if state is set again after onStart.
     */
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    fun onStart() {
        started = true
        // The flag is cleared before the view call, so one pending request leads to exactly one
        // setUserData.
        if (shouldSetUserDataOnStart) {
            shouldSetUserDataOnStart = false
            view.setUserData()
        }

        // Created before getPremium and loadFilters run, so it already exists when they are
        // called.
        disposables = CompositeDisposable()

        getPremium { view.reloadList() }
        loadFilters()
    }

    // Speed dating filters come from the view model; otherwise the saved filters are
    // fetched and turned into the display strings of the view state.
    fun loadFilters() {
        // The speed dating branch makes no repository call and records no tracking event; it
        // passes the view model's filters straight on.
        if (view.getIsSpeedDating()) {
            setSpeedDatingFilters(view.getSpeedDatingFiltersFromViewModel())
        }
        else {
            // Tracking runs before the fetch and regardless of its outcome, and it still runs when
            // disposables is null and no fetch is started.
            trackPotentialsFiltersViewed()
            disposables?.apply {
                // Adding the subscription to the composite means that disposing the composite
                // cancels a pending fetch, so no state update or setUserData call happens after
                // that.
                add(
                    Single.fromCallable {
                        // The repository call runs only when the Single is subscribed, on the io
                        // scheduler, and its result is delivered on the main thread, so state and
                        // view are only touched there.
                        filtersRepo.getFilters(userId)
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { result ->
                            if (result is Response.Success) {
                                // Both conversions run before the copy below, which reads filters,
                                // so each display string is built from the data just fetched; a
                                // result that is not Response.Success leaves state and the view
                                // unchanged.
                                toPresenterFilters(result.data)
                                toPresenterUser(result.data)
                                // The copy replaces only the listed preference strings and keeps
                                // every other field of state. Each enum-backed field is formatted
                                // against its full option list from C.advancedFiltersFullList, and
                                // prefJoinMobility is built from prefDatingDistance with the
                                // relocation list. For the search distance, missing values fall
                                // back to defaults: with prefSearchRadius, distanceOff,
                                // searchByCountry and searchByState all null, getSearchRadiusText
                                // receives 0, false, false, false.
                                state = state.copy(
                                    prefChurchActivity = getApplyFiltersChurchActivityString(
                                        res, filters.prefChurchActivity),
                                    prefEducation = getApplyFiltersEducationString(res, filters.prefEducation),
                                    prefFitnessLevel = getApplyFiltersFitnessString(res, filters.prefFitnessLevel),
                                    prefRelationshipPlans = getApplyFiltersStringEnumString(res,
                                        filters.prefRelationshipPlans, C.advancedFiltersFullList.relationshipPlansFullList,
                                        ::getRelationshipPlansStringFromEnum),
                                    prefJoinMobility = getApplyFiltersStringEnumString(res,
                                        filters.prefDatingDistance, C.advancedFiltersFullList.relocationFullList,
                                        ::getRelocationStringFromEnum),
                                    prefTempleRecommend = getApplyFiltersStringEnumString(res,
                                        filters.prefTempleRecommend, C.advancedFiltersFullList.templeRecommendFullList,
                                        ::getTempleRecommendStringFromEnum), prefPoliticalAlignment = getPoliticalAlignmentString(),
                                    prefServedMission = getApplyFiltersBoolString(res, filters.prefServedMission,
                                        C.advancedFiltersFullList.servedMissionFullList, ::getServedMissionStringFromEnum),
                                    prefMarriageHistory = getApplyFiltersStringEnumString(res,
                                        filters.prefMaritalHistory, C.advancedFiltersFullList.maritalHistoryFullList,
                                        ::getMaritalHistoryStringFromEnum),
                                    prefHasChildren = getApplyFiltersStringEnumString(res, filters.prefHasChildren,
                                        C.advancedFiltersFullList.hasChildrenFullList, ::getHasChildrenStringFromEnum),
                                    prefWantsChildren = getApplyFiltersStringEnumString(res,
                                        filters.prefWantsChildren, C.advancedFiltersFullList.wantsChildrenFullList,
                                        ::getWantsChildrenStringFromEnum),
                                    prefLanguages = getApplyFiltersStringEnumString(res,
                                        filters.prefLanguagesSpoken, C.advancedFiltersFullList.languagesFullList,
                                        ::getLanguagesStringFromEnum),
                                    prefPets = getApplyFiltersStringEnumString(res,
                                        filters.prefPets, C.advancedFiltersFullList.petsFullList,
                                        ::getPetsStringFromEnum),
                                    prefDenomination = getApplyFiltersStringEnumString(res,
                                        filters.prefDenomination, C.advancedFiltersFullList.denominationFullList,
                                        ::getDenominationStringFromEnum),
                                    prefAlcohol = getApplyFiltersStringEnumString(res,
                                        filters.prefAlcohol, C.advancedFiltersFullList.alcoholFullList,
                                        ::getAlcoholStringFromEnum),
                                    prefSmoking = getApplyFiltersStringEnumString(res,
                                        filters.prefSmoking, C.advancedFiltersFullList.smokingFullList,
                                        ::getSmokeStringFromEnum), prefAge = getAgeString(),
                                    prefHeight = getHeightString(), prefSearchDistance = getSearchRadiusText(
                                        false, res, filters.prefSearchRadius?.value ?: 0,
                                        filters.distanceOff?.value ?: false,
                                        filters.searchByCountry?.value ?: false,
                                        filters.searchByState?.value ?: false
                                    )
                                )
                                // When the screen has already started, the view is updated at
                                // once; otherwise the flag defers the update, so a fast response
                                // never reaches a view that has not started.
                                if (started)
                                    view.setUserData()
                                else
                                    shouldSetUserDataOnStart = true
                            }
                        }
                )
            }
        }
    }

    /**
     * Each preference becomes a copy of the existing filter entry with false as its first argument
     * and the user's current value as its second. Because of ?., a category that is null in
     * filters stays null and the user's value is dropped. For example, a null prefPets stays null
     * whatever userData.pets holds.
     */
    private fun toFiltersObject(userData: User) {
        val prefHeightMin: FilterInt? = filters.prefHeightMin?.copy(false, userData.heightMin)
        val prefHeightMax: FilterInt? = filters.prefHeightMax?.copy(false, userData.heightMax)
        val prefPoliticalAlignmentLow: FilterInt? = filters.prefPoliticalAlignmentLow?.copy(false, userData.politicalAlignmentLow)
        val prefPoliticalAlignmentHigh: FilterInt? = filters.prefPoliticalAlignmentHigh?.copy(false, userData.politicalAlignmentHigh)
        val prefServedMission: FilterListBool? = filters.prefServedMission?.copy(false, userData.servedMission)
        val prefLanguages: FilterListEnum? = filters.prefLanguagesSpoken?.copy(false, userData.languages)
        val prefEducation: FilterListInt? = filters.prefEducation?.copy(false, userData.education)
        val prefMaritalHistory: FilterListEnum? = filters.prefMaritalHistory?.copy(false, userData.maritalHistory)
        val prefFitnessLevel: FilterListInt? = filters.prefFitnessLevel?.copy(false, userData.fitnessLevel)
        val prefPets: FilterListEnum? = filters.prefPets?.copy(false, userData.pets)
        val prefDenomination: FilterListEnum? = filters.prefDenomination?.copy(false, userData.denomination)
        val prefAlcohol: FilterListEnum? = filters.prefAlcohol?.copy(false, userData.alcohol)
        val prefSmoking: FilterListEnum? = filters.prefSmoking?.copy(false, userData.smoking)
        val prefTempleRecommend: FilterListEnum? = filters.prefTempleRecommend?.copy(false, userData.templeRecommend)
        val prefRelationshipPlans: FilterListEnum? = filters.prefRelationshipPlans?.copy(false, userData.relationshipPlans)
        // The user's relocation value is stored in prefDatingDistance, which toJsonObject sends
        // under "pref_dating_distance" when relocationChanged is set.
        val prefRelocation: FilterListEnum? = filters.prefDatingDistance?.copy(false, userData.relocation)
        val prefHasChildren: FilterListEnum? = filters.prefHasChildren?.copy(false, userData.hasChildren)
        val prefWantsChildren: FilterListEnum? = filters.prefWantsChildren?.copy(false, userData.wantsChildren)
        val prefChurchActivity: FilterListInt? = filters.prefChurchActivity?.copy(false, userData.churchActivity)

        // The named-argument copy leaves every Filter field not listed here as it was.
        filters = filters.copy(prefHeightMin = prefHeightMin, prefHeightMax = prefHeightMax, prefPoliticalAlignmentLow = prefPoliticalAlignmentLow, prefPoliticalAlignmentHigh = prefPoliticalAlignmentHigh, prefServedMission = prefServedMission, prefLanguagesSpoken = prefLanguages, prefEducation = prefEducation, prefMaritalHistory = prefMaritalHistory, prefFitnessLevel = prefFitnessLevel, prefPets = prefPets, prefDenomination = prefDenomination, prefAlcohol = prefAlcohol, prefSmoking = prefSmoking, prefTempleRecommend = prefTempleRecommend, prefRelationshipPlans = prefRelationshipPlans, prefDatingDistance = prefRelocation, prefHasChildren = prefHasChildren, prefWantsChildren = prefWantsChildren, prefChurchActivity = prefChurchActivity)
    }

    /**
     * A key is added only when its flag is true and the filter field is non-null, so with no
     * flagged categories this returns an empty object. For example, if only petsChanged is set and
     * prefPets is non-null, the result holds the single key "pref_pets".
     */
    private fun toJsonObject(filter: Filter): JsonObject {
        val jsonObject = JsonObject()

        // Both height bounds share one flag, so they are always sent together or not at all.
        if (heightChanged) filter.prefHeightMin?.let {
            addPref(
                jsonObject,
                "pref_height_min",
                it
            )
        }
        if (heightChanged) filter.prefHeightMax?.let {
            addPref(
                jsonObject,
                "pref_height_max",
                it
            )
        }
        if (politicalAlignmentChanged) filter.prefPoliticalAlignmentHigh?.let {
            addPref(
                jsonObject,
                "pref_political_alignment_high",
                it
            )
        }
        // The low bound is gated by the same flag as the high bound above, keeping the pair
        // consistent on the server.
        if (politicalAlignmentChanged) filter.prefPoliticalAlignmentLow?.let {
            addPref(
                jsonObject,
                "pref_political_alignment_low",
                it
            )
        }
        if (servedMissionChanged) filter.prefServedMission?.let {
            addPref(
                jsonObject,
                "pref_served_mission",
                it
            )
        }
        if (languagesChanged) filter.prefLanguagesSpoken?.let {
            addPref(
                jsonObject,
                "pref_languages_spoken",
                it
            )
        }
        if (educationChanged) filter.prefEducation?.let {
            addPref(
                jsonObject,
                "pref_education",
                it
            )
        }
        if (maritalHistoryChanged) filter.prefMaritalHistory?.let {
            addPref(
                jsonObject,
                "pref_marital_history",
                it
            )
        }
        if (fitnessLevelChanged) filter.prefFitnessLevel?.let {
            addPref(
                jsonObject,
                "pref_fitness_level",
                it
            )
        }
        if (petsChanged) filter.prefPets?.let {
            addPref(
                jsonObject,
                "pref_pets",
                it
            )
        }
        if (denominationChanged) filter.prefDenomination?.let {
            addPref(
                jsonObject,
                "pref_denomination",
                it
            )
        }
        if (smokingChanged) filter.prefSmoking?.let {
            addPref(
                jsonObject,
                "pref_smoking",
                it
            )
        }
        if (alcoholChanged) filter.prefAlcohol?.let {
            addPref(
                jsonObject,
                "pref_alcohol",
                it
            )
        }
        if (templeRecommendChanged) filter.prefTempleRecommend?.let {
            addPref(
                jsonObject,
                "pref_temple_recommend",
                it
            )
        }
        if (relationshipPlansChanged) filter.prefRelationshipPlans?.let {
            addPref(
                jsonObject,
                "pref_relationship_plans",
                it
            )
        }
        // The flag named for relocation controls the dating-distance key, matching the mapping in
        // toFiltersObject.
        if (relocationChanged) filter.prefDatingDistance?.let {
            addPref(
                jsonObject,
                "pref_dating_distance",
                it
            )
        }
        if (hasChildrenChanged) filter.prefHasChildren?.let {
            addPref(
                jsonObject,
                "pref_has_children",
                it
            )
        }
        if (wantsChildrenChanged) filter.prefWantsChildren?.let {
            addPref(
                jsonObject,
                "pref_wants_children",
                it
            )
        }
        if (churchActivityChanged) filter.prefChurchActivity?.let {
            addPref(
                jsonObject,
                "pref_church_activity",
                it
            )
        }

        return jsonObject
    }

    /**
     * toFiltersObject runs synchronously before the launch, so filters already carries the user's
     * edits when the coroutine reads it. The Job is returned so a caller can join or cancel it,
     * and GlobalScope means the work is not cancelled with any screen.
     */
    fun updateUser(): Job {
        toFiltersObject(user)
        return GlobalScope.launch {
            // Only changed preferences are sent; the flags are reset once the server accepts them
            if (toJsonObject(filters).size() > 0) {
                // The object is built a second time for the request, from the same flags and
                // filters. Only Response.Success is handled; any other result leaves every flag
                // set, so the next updateUser call sends the same categories again. The string
                // argument is passed through as is.
                when (filtersRepo.updateFilters(userId, toJsonObject(filters), "filtersPresenter.28038298323")) {
                    is Response.Success -> {
                        heightChanged = false
                        politicalAlignmentChanged = false
                        servedMissionChanged = false
                        languagesChanged = false
                        educationChanged = false
                        maritalHistoryChanged = false
                        fitnessLevelChanged = false
                        petsChanged = false
                        denominationChanged = false
                        alcoholChanged = false
                        smokingChanged = false
                        templeRecommendChanged = false
                        relationshipPlansChanged = false
                        relocationChanged = false
                        hasChildrenChanged = false
                        wantsChildrenChanged = false
                        churchActivityChanged = false

                        // The view is told of the change only after success, and after the flags
                        // are cleared.
                        view.postUserPrefChangedEvent()
                    }
                }

            }
        }
    }

    /**
     * Produces "min - max", formatting each side with the same string resource. In metric mode
     * each number goes straight into the template; otherwise each is split by inToFtIn into two
     * parts for the imperial template. The caller must pass values in the unit that useMetric
     * selects.
     */
    fun formatHeight(minUnit: Int, maxUnit: Int): String {
        return if (useMetric) {
            "${res.getString(R.string.height_metric, minUnit)} - ${res.getString(
                R.string.height_metric,
                maxUnit
            )}"
        } else {
            val (ft1, in1) = minUnit.inToFtIn()
            val (ft2, in2) = maxUnit.inToFtIn()
            "${res.getString(R.string.height_imperial, ft1, in1)} - ${res.getString(
                R.string.height_imperial,
                ft2,
                in2
            )}"
        }
    }

    /**
     * Writes heightMin and heightMax, which are the user fields toFiltersObject copies into
     * prefHeightMin and prefHeightMax.
     */
    fun onImperialHeightFilterChanged(heightMin: Int, heightMax: Int) {
        Analytics.track(
            "height_filter_changed",
            listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
        )
        user = user.copy(heightMin = heightMin, heightMax = heightMax)
        setState(state.copy(userHeight = heightString))

    }

    /**
     * Logs the same event name as the imperial handler, so analytics cannot tell the two unit
     * paths apart.
     */
    fun onMetricHeightFilterChanged(heightMin: Int, heightMax: Int) {
        Analytics.track(
            "height_filter_changed",
            listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
        )
        // Stores the bounds in the separate metric fields, leaving heightMin and heightMax
        // untouched.
        user = user.copy(heightMinMetric = heightMin, heightMaxMetric = heightMax)
        setState(state.copy(userHeight = heightString))
    }

    /**
     * The old age values are read from user before it is replaced below; moving the copy above
     * this call would log the new values as the old ones.
     */
    fun onAgeFilterChanged(ageLow: Int, ageHigh: Int) {
        Analytics.track(
            "age_filter_changed",
            mapOf(
                Pair("age_low_new", ageLow),
                Pair("age_high_new", ageHigh),
                Pair("age_low_old", user.ageLow),
                Pair("age_high_old", user.ageHigh)
            ),
            listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP)
        )

        user = user.copy(ageLow = ageLow, ageHigh = ageHigh)
        setState(state.copy(userAge = ageString))

    }

    /**
     * Unlike the height and age handlers, this records no analytics event.
     */
    fun onPoliticalAlignmentChanged(low: Int, high: Int) {
        user = user.copy(
            politicalAlignmentHigh = high,
            politicalAlignmentLow = low
        )
        setState(state.copy(userPoliticalAlignment = politicalAlignmentString))
    }

    fun onChurchActivityChanged(filterIntList: FilterListInt) {
        // The display string is built from the argument itself, not from user, so it does not
        // depend on the copy that follows.
        setState(
            state.copy(
                userChurchActivity = getApplyFiltersChurchActivityString(res, filterIntList)
            )
        )
        // A null value list is stored as an empty list, so user.churchActivity is never null after
        // this call.
        user = user.copy(churchActivity = filterIntList.value ?: listOf())
    }

    /**
     * Builds the summary by matching the selected values against the full options list. The
     * formatter ignores its first argument and joins the option labels, so labels A and B read as
     * "A, B". The other enum handlers below follow the same shape, each with its own options list
     * and state field.
     */
    fun onLanguagesChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefLanguagesSpoken = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.languagesFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        // A null selection is stored as an empty list, so after this call the user's languages are
        // never null and an empty list stands for nothing selected.
        user = user.copy(languagesSpoken = filterEnumList.value ?: emptyList())
    }

    fun onPetsChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefPets = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.petsFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(pets = filterEnumList.value ?: emptyList())
    }

    fun onAlcoholChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefAlcohol = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.alcoholFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(alcohol = filterEnumList.value ?: emptyList())
    }

    fun onSmokingChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefSmoking = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.smokingFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(smoking = filterEnumList.value ?: emptyList())
    }

    fun onDenominationChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefDenomination = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.denominationFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(denomination = filterEnumList.value ?: emptyList())
    }

    /**
     * Same pattern as the enum handlers, but the selection is a list of booleans read through the
     * boolean string builder, which still takes a labelled options list and a formatter.
     */
    fun onServedMissionChanged(filterBoolList: FilterListBool){
        state = state.copy(
            prefServedMission = getApplyFiltersBoolString(
                    res = res,
                    filterBoolList = filterBoolList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.servedMissionFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(servedMission = filterBoolList.value ?: emptyList())
    }

    fun onWantsChildrenChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefWantsChildren = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.wantsChildrenFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(wantsChildren = filterEnumList.value ?: emptyList())
    }

    fun onHasChildrenChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefHasChildren = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.hasChildrenFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(hasChildren = filterEnumList.value ?: emptyList())
    }

    fun onMaritalHistoryChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefMaritalHistory = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.maritalHistoryFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(maritalHistory = filterEnumList.value ?: emptyList())
    }

    /**
     * Unlike its siblings, this writes to a state field named relocation, without the pref prefix,
     * and to the user field of the same name.
     */
    fun onRelocationChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            relocation = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.relocationFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(relocation = filterEnumList.value ?: emptyList())
    }

    fun onRelationshipPlansChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefRelationshipPlans = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.relationshipPlansFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(relationshipPlans = filterEnumList.value ?: emptyList())
    }

    /**
     * Education and fitness selections are integer lists. Their summary helpers take no options
     * list or formatter, so their labels come from those helpers alone.
     */
    fun onEducationChanged(filterIntList: FilterListInt){
        state = state.copy(
            prefEducation = getApplyFiltersEducationString(
                    res = res,
                    filterIntList = filterIntList
            )
        )
        user = user.copy(education = filterIntList.value ?: emptyList())
    }

    fun onFitnessLevelChanged(filterIntList: FilterListInt){
        state = state.copy(
            prefFitnessLevel = getApplyFiltersFitnessString(
                    res = res,
                    filterIntList = filterIntList
            )
        )
        user = user.copy(fitnessLevel = filterIntList.value ?: emptyList())
    }

    fun onTempleRecommendChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            prefTempleRecommend = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    optionsStringAndEnumList = C.advancedFiltersFullList.templeRecommendFullList,
                    optionsToStringFormatter = { _, options -> options.joinToString(", ") }
            )
        )
        user = user.copy(templeRecommend = filterEnumList.value ?: emptyList())
    }

    /**
     * Takes the radius in miles. metricWasEngaged is passed as false in every distance handler
     * here, so the text is always built from the miles value.
     */
    fun onImperialDistanceFilterChanged(searchRadiusMi: Int) {
        // Both radius fields are written together, so the kilometre value is always derived from
        // the new miles value and cannot drift from it.
        user = user.copy(
            searchRadiusMi = searchRadiusMi,
            searchRadiusKm = searchRadiusMi.miToKm()
        )

        // The radius argument comes from the parameter, while the other flags are read from the
        // user just copied. This call leaves those flags unchanged, so both sources agree.
        state = state.copy(
            prefSearchRadius = getSearchRadiusText(
                metricWasEngaged = false,
                res = res,
                searchRadiusMi = searchRadiusMi,
                isDistanceOff = user.isDistanceOff,
                searchByCountry = user.searchByCountry,
                searchByState = user.searchByState
            )
        )
    }

    /**
     * user is copied before the text is built because getSearchRadiusText receives isDistanceOff
     * from user. Swapping the two steps would render the previous setting.
     */
    fun onDistanceOffChanged(distanceOff: Boolean){
        user = user.copy(
            isDistanceOff = distanceOff
        )
        state = state.copy(
            prefSearchRadius = getSearchRadiusText(
                metricWasEngaged = false,
                res = res,
                searchRadiusMi = user.searchRadiusMi,
                isDistanceOff = user.isDistanceOff,
                searchByCountry = user.searchByCountry,
                searchByState = user.searchByState
            )
        )
    }

    /**
     * Same order as onDistanceOffChanged: store the flag, then rebuild the radius text from user
     * so that the new country flag is included.
     */
    fun onSearchByCountryChanged(searchByCountry: Boolean) {
        user = user.copy(searchByCountry = searchByCountry)

        state = state.copy(
            prefSearchRadius = getSearchRadiusText(
                metricWasEngaged = false,
                res = res,
                searchRadiusMi = user.searchRadiusMi,
                isDistanceOff = user.isDistanceOff,
                searchByCountry = user.searchByCountry,
                searchByState = user.searchByState
            )
        )
    }

    /**
     * Only turning the option on is tracked, once per call; turning it off records nothing. The
     * event fires before the user copy and the text update.
     */
    fun onSearchByStateChanged(searchByState: Boolean) {
        if (searchByState) {
            Analytics.track("search_by_state", AnalyticsTrackerSelector.FIREBASE)
        }
        user = user.copy(searchByState = searchByState)

        state = state.copy(
            prefSearchRadius = getSearchRadiusText(
                metricWasEngaged = false,
                res = res,
                searchRadiusMi = user.searchRadiusMi,
                isDistanceOff = user.isDistanceOff,
                searchByCountry = user.searchByCountry,
                searchByState = user.searchByState
            )
        )
    }

    /**
     * loading holds an Android view visibility constant rather than a boolean, so the value can be
     * applied to a view directly. hideLoader uses GONE, which takes the loader out of the layout
     * instead of only making it invisible.
     */
    fun showLoader() {
        state = state.copy(loading = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loading = android.view.View.GONE)
    }

    /**
     * errorCode and errorMessage may be null, and they are handed through unchanged as the modal's
     * action and data.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dismiss callback reads state when it runs, not when the modal is built. It therefore
        // clears only error and keeps any other state changes made while the modal was open.
        state = state.copy(
            error = view.getSupportModal(
                messageId = messageId,
                onDismiss = {
                    state = state.copy(error = null)
                },
                action = errorCode,
                data = errorMessage
            )
        )
    }

    /**
     * Every property is nullable and defaults to null, so callers set only the filters they use.
     * Being a data class, copy(prefAgeLow = x) changes one setting and keeps the rest. Low/high
     * and min/max bounds are separate fields, and nothing here checks that low is at most high.
     */
    data class Filter(

            val distanceOff: FilterBool? = null,

            val prefAgeHigh: FilterInt? = null,

            val prefAgeLow: FilterInt? = null,

            val prefChurchActivity: FilterListInt? = null,

            val prefEducation: FilterListInt? = null,

            val prefFitnessLevel: FilterListInt? = null,

            val prefHasChildren: FilterListEnum? = null,

            val prefHeightMax: FilterInt? = null,

            val prefHeightMin: FilterInt? = null,

            val prefLanguagesSpoken: FilterListEnum? = null,

            val prefMaritalHistory: FilterListEnum? = null,

            val prefPets: FilterListEnum? = null,

            val prefDenomination: FilterListEnum? = null,

            val prefAlcohol: FilterListEnum? = null,

            val prefSmoking: FilterListEnum? = null,

            val prefPoliticalAlignmentHigh: FilterInt? = null,

            val prefPoliticalAlignmentLow: FilterInt? = null,

            val prefRelationshipPlans: FilterListEnum? = null,

            val prefSearchRadius: FilterInt? = null,

            val prefServedMission: FilterListBool? = null,

            val prefTempleRecommend: FilterListEnum? = null,

            val prefWantsChildren: FilterListEnum? = null,

            val prefDatingDistance: FilterListEnum? = null,

            val searchByCountry: FilterBool? = null,

            val searchByState: FilterBool? = null,

            val prefSearchRadiusKm: FilterInt? = null // the maximum distance away another user can be

    )

    // Every parameter has a default, so User() is valid. Text fields are nullable but start as
    // empty strings, accountStatus alone starts null, and photos gets a new ArrayList on each
    // construction. Paired values such as searchRadiusKm and searchRadiusMi, or heightMin and
    // heightMinCm, are stored separately, and nothing here keeps them in agreement. Ranges such as
    // ageLow to ageHigh start at 0 to 0, and their order is not checked. The copy method reuses
    // the same photos ArrayList, so changes to that list show in both the original and the copy.
    data class User(val location:String?="",
                    val lat:Float = 0.toFloat(),
                    val lng:Float = 0.toFloat(),
                    val locality:String?="",
                    val adminArea:String?="",
                    val country:String?="",
                    val countryCode:String?="",
                    val searchRadiusKm:Int = 0,
                    val searchRadiusMi:Int = 0,
                    val ageLow:Int = 0,
                    val ageHigh:Int = 0,
                    val photos:ArrayList<Photo>? = ArrayList(),
                    val heightMin:Int = 0,
                    val heightMax:Int = 0,
                    val heightMinCm:Int = 0,
                    val heightMaxCm:Int = 0,
                    val churchActivity:List<Int> = listOf(),
                    val education:List<Int> = listOf(),
                    val fitnessLevel:List<Int> = listOf(),
                    val hasChildren:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val wantsChildren:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val languages:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val maritalHistory:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val pets:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val denomination:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val smoking:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val alcohol:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val relationshipPlans:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val relocation:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val servedMission:List<Boolean> = listOf(),
                    val templeRecommend:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val politicalAlignmentLow:Int = 0,
                    val politicalAlignmentHigh:Int = 0,
                    val isDistanceOff:Boolean = false,
                    val searchByCountry:Boolean = false,
                    val searchByState:Boolean = false,
                    val accountStatus:Int? = null)

    /**
     * Every field has a default, so State() alone gives a starting state with no dialog, the
     * loader hidden and each category string empty. As a data class it gets value equality, so two
     * States with the same fields compare equal.
     */
    data class State(
        val dialog: Dialog? = null,
        // 8 is View.GONE: the loader starts hidden
        val loaderVisibility: Int = 8,
        val churchActivity: String = "",
        val education: String = "",
        val fitnessLevel: String = "",
        val hasChildren: String = "",
        val wantsChildren: String = "",
        val languages: String = "",
        val maritalHistory: String = "",
        val pets: String = "",
        val denomination: String = "",
        val alcohol: String = "",
        val smoking: String = "",
        val politicalAlignment: String = "",
        val relationshipPlans: String = "",
        val height: String = "",
        val searchRange: String = "",
        val age: String = "",
        val relocation: String = "",
        val servedMission: String = "",
        val templeRecommend: String = ""
    )
}
