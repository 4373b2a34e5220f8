/*
 * Presenter that sits between a filters screen's View and the user, filter and premium
 * repositories. It keeps a State whose setter pushes each new value to the view, but only once
 * onStart has set started. onStart applies any pending user-data refresh, makes a new
 * CompositeDisposable, then calls getPremium with a callback that reloads the view's list, and
 * finally loadFilters.
 */
/*
 * Turns stored search filters, either general Filters or SpeedDatingFilters, into two snapshots:
 * filters keeps the raw wrappers, and user keeps plain values with open-to-all defaults filled in.
 * Display text is built from user and filters and stored in State, and the View is then told to
 * refresh. Filters must be copied before the view is refreshed, and a refresh that comes before
 * start is deferred through a flag. Premium balance arrives through an RxJava stream that is
 * fetched on the io scheduler and delivered on the main thread; onStop disposes it and clears
 * started.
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
import com.prilaren.dataobjects.Filters
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToIn
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.isInUS
import io.reactivex.rxjava3.functions.Consumer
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
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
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
                                    churchActivity = getApplyFiltersChurchActivityString(
                                        res, filters.prefChurchActivity),
                                    education = getApplyFiltersEducationString(res, filters.prefEducation),
                                    fitnessLevel = getApplyFiltersFitnessString(res, filters.prefFitnessLevel),
                                    relationshipPlans = getApplyFiltersStringEnumString(res,
                                        filters.prefRelationshipPlans, C.advancedFiltersFullList.relationshipPlansFullList,
                                        RelationshipPlansStringFunction),
                                    relocation = getApplyFiltersStringEnumString(res,
                                        filters.prefDatingDistance, C.advancedFiltersFullList.relocationFullList,
                                        RelocationStringFunction),
                                    templeRecommend = getApplyFiltersStringEnumString(res,
                                        filters.prefTempleRecommend, C.advancedFiltersFullList.templeRecommendFullList,
                                        TempleRecommendStringFunction), politicalAlignment = getPoliticalAlignmentString(),
                                    servedMission = getApplyFiltersBoolString(res, filters.prefServedMission,
                                        C.advancedFiltersFullList.servedMissionFullList, ServedMissionStringFunction),
                                    maritalHistory = getApplyFiltersStringEnumString(res,
                                        filters.prefMaritalHistory, C.advancedFiltersFullList.maritalHistoryFullList,
                                        MaritalHistoryStringFunction),
                                    hasChildren = getApplyFiltersStringEnumString(res, filters.prefHasChildren,
                                        C.advancedFiltersFullList.hasChildrenFullList, HasChildrenStringFunction),
                                    wantsChildren = getApplyFiltersStringEnumString(res,
                                        filters.prefWantsChildren, C.advancedFiltersFullList.wantsChildrenFullList,
                                        WantsChildrenStringFunction),
                                    languages = getApplyFiltersStringEnumString(res,
                                        filters.prefLanguagesSpoken, C.advancedFiltersFullList.languagesFullList,
                                        LanguagesStringFunction),
                                    pets = getApplyFiltersStringEnumString(res,
                                        filters.prefPets, C.advancedFiltersFullList.petsFullList,
                                        PetsStringFunction),
                                    denomination = getApplyFiltersStringEnumString(res,
                                        filters.prefDenomination, C.advancedFiltersFullList.denominationFullList,
                                        DenominationStringFunction),
                                    alcohol = getApplyFiltersStringEnumString(res,
                                        filters.prefAlcohol, C.advancedFiltersFullList.alcoholFullList,
                                        AlcoholStringFunction),
                                    smoking = getApplyFiltersStringEnumString(res,
                                        filters.prefSmoking, C.advancedFiltersFullList.smokingFullList,
                                        SmokeStringFunction), age = getAgeString(),
                                    height = getHeightString(), searchRange = getSearchRadiusText(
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
            jsonObject.addPref("pref_height_min",
                it
            )
        }
        if (heightChanged) filter.prefHeightMax?.let {
            jsonObject.addPref("pref_height_max",
                it
            )
        }
        if (politicalAlignmentChanged) filter.prefPoliticalAlignmentHigh?.let {
            jsonObject.addPref("pref_political_alignment_high",
                it
            )
        }
        // The low bound is gated by the same flag as the high bound above, keeping the pair
        // consistent on the server.
        if (politicalAlignmentChanged) filter.prefPoliticalAlignmentLow?.let {
            jsonObject.addPref("pref_political_alignment_low",
                it
            )
        }
        if (servedMissionChanged) filter.prefServedMission?.let {
            jsonObject.addPref("pref_served_mission",
                it
            )
        }
        if (languagesChanged) filter.prefLanguagesSpoken?.let {
            jsonObject.addPref("pref_languages_spoken",
                it
            )
        }
        if (educationChanged) filter.prefEducation?.let {
            jsonObject.addPref("pref_education",
                it
            )
        }
        if (maritalHistoryChanged) filter.prefMaritalHistory?.let {
            jsonObject.addPref("pref_marital_history",
                it
            )
        }
        if (fitnessLevelChanged) filter.prefFitnessLevel?.let {
            jsonObject.addPref("pref_fitness_level",
                it
            )
        }
        if (petsChanged) filter.prefPets?.let {
            jsonObject.addPref("pref_pets",
                it
            )
        }
        if (denominationChanged) filter.prefDenomination?.let {
            jsonObject.addPref("pref_denomination",
                it
            )
        }
        if (smokingChanged) filter.prefSmoking?.let {
            jsonObject.addPref("pref_smoking",
                it
            )
        }
        if (alcoholChanged) filter.prefAlcohol?.let {
            jsonObject.addPref("pref_alcohol",
                it
            )
        }
        if (templeRecommendChanged) filter.prefTempleRecommend?.let {
            jsonObject.addPref("pref_temple_recommend",
                it
            )
        }
        if (relationshipPlansChanged) filter.prefRelationshipPlans?.let {
            jsonObject.addPref("pref_relationship_plans",
                it
            )
        }
        // The flag named for relocation controls the dating-distance key, matching the mapping in
        // toFiltersObject.
        if (relocationChanged) filter.prefDatingDistance?.let {
            jsonObject.addPref("pref_dating_distance",
                it
            )
        }
        if (hasChildrenChanged) filter.prefHasChildren?.let {
            jsonObject.addPref("pref_has_children",
                it
            )
        }
        if (wantsChildrenChanged) filter.prefWantsChildren?.let {
            jsonObject.addPref("pref_wants_children",
                it
            )
        }
        if (churchActivityChanged) filter.prefChurchActivity?.let {
            jsonObject.addPref("pref_church_activity",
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
                    else -> {}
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
            val (ft1, in1) = inToFtIn(minUnit)
            val (ft2, in2) = inToFtIn(maxUnit)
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
        setState(state.copy(height = getHeightString()))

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
        // Stores the bounds in the metric fields and their inches in heightMin and heightMax, which
        // toFiltersObject sends.
        user = user.copy(heightMin = cmToIn(heightMin), heightMax = cmToIn(heightMax), heightMinCm = heightMin, heightMaxCm = heightMax)
        setState(state.copy(height = getHeightString()))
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
        setState(state.copy(age = getAgeString()))

    }

    /**
     * Unlike the height and age handlers, this records no analytics event.
     */
    fun onPoliticalAlignmentChanged(low: Int, high: Int) {
        user = user.copy(
            politicalAlignmentHigh = high,
            politicalAlignmentLow = low
        )
        setState(state.copy(politicalAlignment = getPoliticalAlignmentString()))
    }

    fun onChurchActivityChanged(filterIntList: FilterListInt) {
        // The display string is built from the argument itself, not from user, so it does not
        // depend on the copy that follows.
        setState(
            state.copy(
                churchActivity = getApplyFiltersChurchActivityString(res, filterIntList)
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
            languages = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.languagesFullList,
                    getStringFromEnumCompletion = LanguagesStringFunction
            )
        )
        // A null selection is stored as an empty list, so after this call the user's languages are
        // never null and an empty list stands for nothing selected.
        user = user.copy(languages = filterEnumList.value ?: emptyList())
    }

    fun onPetsChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            pets = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.petsFullList,
                    getStringFromEnumCompletion = PetsStringFunction
            )
        )
        user = user.copy(pets = filterEnumList.value ?: emptyList())
    }

    fun onAlcoholChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            alcohol = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.alcoholFullList,
                    getStringFromEnumCompletion = AlcoholStringFunction
            )
        )
        user = user.copy(alcohol = filterEnumList.value ?: emptyList())
    }

    fun onSmokingChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            smoking = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.smokingFullList,
                    getStringFromEnumCompletion = SmokeStringFunction
            )
        )
        user = user.copy(smoking = filterEnumList.value ?: emptyList())
    }

    fun onDenominationChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            denomination = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.denominationFullList,
                    getStringFromEnumCompletion = DenominationStringFunction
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
            servedMission = getApplyFiltersBoolString(
                    res = res,
                    filterBoolList = filterBoolList,
                    fullList = C.advancedFiltersFullList.servedMissionFullList,
                    getStringFromEnumCompletion = ServedMissionStringFunction
            )
        )
        user = user.copy(servedMission = filterBoolList.value ?: emptyList())
    }

    fun onWantsChildrenChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            wantsChildren = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.wantsChildrenFullList,
                    getStringFromEnumCompletion = WantsChildrenStringFunction
            )
        )
        user = user.copy(wantsChildren = filterEnumList.value ?: emptyList())
    }

    fun onHasChildrenChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            hasChildren = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.hasChildrenFullList,
                    getStringFromEnumCompletion = HasChildrenStringFunction
            )
        )
        user = user.copy(hasChildren = filterEnumList.value ?: emptyList())
    }

    fun onMaritalHistoryChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            maritalHistory = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.maritalHistoryFullList,
                    getStringFromEnumCompletion = MaritalHistoryStringFunction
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
                    fullList = C.advancedFiltersFullList.relocationFullList,
                    getStringFromEnumCompletion = RelocationStringFunction
            )
        )
        user = user.copy(relocation = filterEnumList.value ?: emptyList())
    }

    fun onRelationshipPlansChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            relationshipPlans = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.relationshipPlansFullList,
                    getStringFromEnumCompletion = RelationshipPlansStringFunction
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
            education = getApplyFiltersEducationString(
                    res = res,
                    filterIntList = filterIntList
            )
        )
        user = user.copy(education = filterIntList.value ?: emptyList())
    }

    fun onFitnessLevelChanged(filterIntList: FilterListInt){
        state = state.copy(
            fitnessLevel = getApplyFiltersFitnessString(
                    res = res,
                    filterIntList = filterIntList
            )
        )
        user = user.copy(fitnessLevel = filterIntList.value ?: emptyList())
    }

    fun onTempleRecommendChanged(filterEnumList: FilterListEnum){
        state = state.copy(
            templeRecommend = getApplyFiltersStringEnumString(
                    res = res,
                    filterEnumList = filterEnumList,
                    fullList = C.advancedFiltersFullList.templeRecommendFullList,
                    getStringFromEnumCompletion = TempleRecommendStringFunction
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
            searchRadiusKm = miToKm(searchRadiusMi)
        )

        // The radius argument comes from the parameter, while the other flags are read from the
        // user just copied. This call leaves those flags unchanged, so both sources agree.
        state = state.copy(
            searchRange = getSearchRadiusText(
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
            searchRange = getSearchRadiusText(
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
            searchRange = getSearchRadiusText(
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
            searchRange = getSearchRadiusText(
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
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    /**
     * errorCode and errorMessage may be null, and they are handed through unchanged as the modal's
     * action and data.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dismiss callback reads state when it runs, not when the modal is built. It therefore
        // clears only error and keeps any other state changes made while the modal was open.
        state = state.copy(
            dialog = view.getSupportModal(
                messageId = messageId,
                dismissCallback = {
                    state = state.copy(dialog = null)
                },
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    }

    // Merged from the piece FiltersPresenter.3:
    /**
     * These four bounds must match the User defaults, because the height text treats exact
     * equality with them as open to all.
     */
    private val maxHeightCM = 241
    private val maxHeightIn = 95
    private val minHeightCM = 91
    private val minHeightIn = 36

    /**
     * toPresenterFilters runs first because the radius text reads filters.prefSearchRadius. For
     * example, maxDistance 50 with both country and state false passes searchRadius 50 to
     * getSearchRadiusText.
     */
    private fun setSpeedDatingFilters(it: SpeedDatingFilters) {
        toPresenterFilters(it)
        toPresenterUser(it)
        setState(
            state.copy(
                age = getAgeString(),
                searchRange = getSearchRadiusText(
                    metricWasEngaged = false,
                    res = res,
                    searchRadiusMi = filters.prefSearchRadius?.value ?: 0,
                    isDistanceOff = false,
                    searchByCountry = filters.searchByCountry?.value ?: false,
                    searchByState = filters.searchByState?.value ?: false,
                )
            )

        )
        // If stopped, only the flag is set, and state already holds the new text for when the view
        // is refreshed.
        if (started) {
            view.setUserData()
        } else {
            shouldSetUserDataOnStart = true
        }
    }


    /**
     * Sends the viewed event only when the chosen location is in the US.
     */
    private fun trackPotentialsFiltersViewed(
    ) {
        val currentGPSLocation = userRepo.getCurrentGPSLocationFromCache()
        val wardhopLocation = userRepo.getWardhopLocationFromCache()

        // A ward-hop location that is present but not populated falls back to GPS, just like a
        // null one.
        val isInUs =
            // Prefer the ward-hop location when it is populated, otherwise use the GPS location
            if (
                wardhopLocation != null
                && wardhopLocation.isPopulated()
            ) {
                isInUS(wardhopLocation)
            } else {
                isInUS(currentGPSLocation)
            }
        if (isInUs) {
            Analytics.track(
                "potential_filters_viewed",
                AnalyticsTrackerSelector.FIREBASE
            )
        }
    }

    /**
     * take(2) ends the stream after two emissions, so completion can run up to twice, once for
     * each Success. Responses other than Success are ignored and completion is not called for
     * them.
     */
    fun getPremium(completion: () -> Unit) {
        disposables?.add(
            premiumRepo
                .getForUser(userId).take(2).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Consumer<Response<PremiumBalanceModel>> {
                        // Runs on the main thread because of observeOn, so setPremiumModel and
                        // completion can touch the view.
                        override fun accept(response: Response<PremiumBalanceModel>) {
                            when (response) {
                                is Response.Success -> {
                                    premiumModel = response.data
                                    completion()
                                }
                                else -> {
                                    // ignore
                                }
                            }
                        }
                    }
                )
        )
    }

    /**
     * Picks the unit system from useMetric and reads only that system's pair of fields.
     */
    private fun getHeightString(): String {
        return if (useMetric) {
            // Open to all only when both ends sit at the bounds. For example, 91–200 cm is
            // formatted as a range even though its minimum is at the bound.
            if (user.heightMinCm == minHeightCM && user.heightMaxCm == maxHeightCM) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(
                    R.string.height_string_android,
                    heightToStringMetric(
                        user.heightMinCm,
                        res
                    ),
                    heightToStringMetric(
                        user.heightMaxCm,
                        res
                    )
                )
            }
        } else {
            if (user.heightMin == minHeightIn && user.heightMax == maxHeightIn) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(
                    R.string.height_string_android,
                    heightToStringImperial(
                        user.heightMin,
                        res
                    ),
                    heightToStringImperial(
                        user.heightMax,
                        res
                    )
                )
            }
        }
    }

    /**
     * The upper bound 65 is shown as "65+" to mean no upper limit. For example, ageLow 25 with
     * ageHigh 65 gives the arguments 25 and "65+", while ageHigh 40 gives "40".
     */
    private fun getAgeString(): String {
        return res.getString(
            R.string.filters_age_range,
            user.ageLow,
            if (user.ageHigh == 65) {
                "65+"
            } else {
                "${user.ageHigh}"
            }
        )
    }

    /**
     * Any range other than exactly 0–100 shows the custom label without numbers. For example, 0–99
     * counts as custom.
     */
    private fun getPoliticalAlignmentString(): String {
        return if (user.politicalAlignmentLow == 0
            && user.politicalAlignmentHigh == 100
        ) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            res.getString(R.string.custom)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a getPremium call
     * after onStop gets no results unless disposables is replaced.
     */
    fun onStop() {
        started = false
        disposables?.dispose()
    }

    /**
     * The keys low_cm and high_cm use -1 as the marker for nothing saved.
     */
    private fun toPresenterUser(source: Filters) {
        val possibleMinHeightCm = pref.getInt("low_cm", -1)
        val possibleMaxHeightCm = pref.getInt("high_cm", -1)
        val sourcePrefSearchRadius = source.prefSearchRadius?.value

        // searchRadiusKm is derived from the miles value here, not copied from prefSearchRadiusKm.
        // A missing radius becomes 0 miles and 0 km.
        user = user.copy(
            searchRadiusKm = miToKm(sourcePrefSearchRadius ?: 0),
            searchRadiusMi = sourcePrefSearchRadius ?: 0,
            ageLow = source.prefAgeLow?.value ?: 18,
            ageHigh = source.prefAgeHigh?.value ?: 65,

            heightMin = source.prefHeightMin?.value ?: 36,
            heightMax = source.prefHeightMax?.value ?: maxHeightIn,

            heightMinCm = source.prefHeightMin?.value?.let { userMin ->
                if (possibleMinHeightCm == -1) {
                    inToCm(userMin)
                } else {
                    possibleMinHeightCm
                }
            } ?: minHeightCM, // if the default defaults null then make it no filter (open to all)
            heightMaxCm = source.prefHeightMax?.value?.let { userMax ->
                if (possibleMaxHeightCm == -1) {
                    inToCm(userMax)
                } else {
                    possibleMaxHeightCm
                }
            } ?: maxHeightCM, // if the default defaults null then make it no filter (open to all)

            churchActivity = source.prefChurchActivity?.value ?: listOf(),
            education = source.prefEducation?.value ?: listOf(),
            fitnessLevel = source.prefFitnessLevel?.value ?: listOf(),
            hasChildren = source.prefHasChildren?.value ?: listOf(),
            wantsChildren = source.prefWantsChildren?.value ?: listOf(),
            languages = source.prefLanguagesSpoken?.value ?: listOf(),
            maritalHistory = source.prefMaritalHistory?.value ?: listOf(),
            pets = source.prefPets?.value ?: listOf(),

            denomination = source.prefDenomination?.value ?: listOf(),
            alcohol = source.prefAlcohol?.value ?: listOf(),

            smoking = source.prefSmoking?.value ?: listOf(),
            relationshipPlans = source.prefRelationshipPlans?.value ?: listOf(),
            relocation = source.prefDatingDistance?.value ?: listOf(),
            servedMission = source.prefServedMission?.value ?: listOf(),
            templeRecommend = source.prefTempleRecommend?.value ?: listOf(),

            politicalAlignmentLow = source.prefPoliticalAlignmentLow?.value ?: 0,
            politicalAlignmentHigh = source.prefPoliticalAlignmentHigh?.value ?: 100,

            isDistanceOff = source.distanceOff?.value ?: false,

            searchByCountry = source.searchByCountry?.value ?: false,
            searchByState = source.searchByState?.value ?: false,
        )
    }

    /**
     * Copies every wrapper unchanged, nulls included, so a field missing from the source clears
     * the value held before.
     */
    private fun toPresenterFilters(source: Filters) {
        filters = filters.copy(
            distanceOff = source.distanceOff,
            prefAgeHigh = source.prefAgeHigh,
            prefAgeLow = source.prefAgeLow,
            prefChurchActivity = source.prefChurchActivity,
            prefEducation = source.prefEducation,
            prefFitnessLevel = source.prefFitnessLevel,
            prefHasChildren = source.prefHasChildren,
            prefHeightMax = source.prefHeightMax,
            prefHeightMin = source.prefHeightMin,
            prefLanguagesSpoken = source.prefLanguagesSpoken,
            prefMaritalHistory = source.prefMaritalHistory,
            prefPets = source.prefPets,

            prefAlcohol = source.prefAlcohol,
            prefDenomination = source.prefDenomination,
            prefSmoking = source.prefSmoking,
            prefPoliticalAlignmentHigh = source.prefPoliticalAlignmentHigh,
            prefPoliticalAlignmentLow = source.prefPoliticalAlignmentLow,
            prefRelationshipPlans = source.prefRelationshipPlans,
            prefSearchRadius = source.prefSearchRadius,
            prefServedMission = source.prefServedMission,
            prefTempleRecommend = source.prefTempleRecommend,
            prefWantsChildren = source.prefWantsChildren,
            prefDatingDistance = source.prefDatingDistance,

            searchByCountry = source.searchByCountry,
            searchByState = source.searchByState,
            prefSearchRadiusKm = source.prefSearchRadiusKm
        )
    }

    /**
     * Fills only radius, age and the country and state flags; copy keeps every other User field
     * from earlier calls.
     */
    private fun toPresenterUser(
        source: SpeedDatingFilters
    ) {
        user = user.copy(
            searchRadiusKm = miToKm(source.maxDistance),
            searchRadiusMi = source.maxDistance,
            ageLow = source.minAge,
            ageHigh = source.maxAge,

            searchByCountry = source.searchByCountry,
            searchByState = source.searchByState,
        )
    }

    /**
     * Wraps the speed-dating values with updated set to false; the Filter fields not listed here
     * keep their previous wrappers.
     */
    private fun toPresenterFilters(source: SpeedDatingFilters) {
        filters = filters.copy(
            prefAgeHigh = FilterInt(dealBreaker = false, value = source.maxAge),
            prefAgeLow = FilterInt(dealBreaker = false, value = source.minAge),
            prefSearchRadius = FilterInt(dealBreaker = false, value = source.maxDistance),
            searchByCountry = FilterBool(dealBreaker = false, value = source.searchByCountry),
            searchByState = FilterBool(dealBreaker = false, value = source.searchByState),
        )
    }

    @JvmName("applyState")
    private fun setState(newState: State) {
        state = newState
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
