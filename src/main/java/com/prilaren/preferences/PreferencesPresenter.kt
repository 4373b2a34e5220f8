/*
 * Presents and edits a user's search-filter preferences: on start it loads the saved filters and
 * premium data, and it exposes edit handlers that update a local model and re-render summary text.
 * Fetched filter wrappers are kept as-is in `filters`, while `user` holds flattened plain values
 * with defaults filled in. Summary strings built from both go into `state`, whose setter forwards
 * each new state to the view only between onStart and onStop. `updateUser` copies `user` back into
 * `filters` and sends only the fields whose matching `...Changed` flag is set, clearing those
 * flags after a successful response.
 */
package com.prilaren.preferences

import android.content.SharedPreferences
import com.prilaren.api.FiltersRepository
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import com.prilaren.C
import com.prilaren.getAlcoholStringFromEnum
import com.prilaren.getApplyFiltersBoolString
import com.prilaren.getApplyFiltersChurchActivityString
import com.prilaren.getApplyFiltersEducationString
import com.prilaren.getApplyFiltersFitnessString
import com.prilaren.getApplyFiltersShortenedEducationString
import com.prilaren.getApplyFiltersStringEnumString
import com.prilaren.getDenominationStringFromEnum
import com.prilaren.getHasChildrenStringFromEnum
import com.prilaren.getLanguagesStringFromEnum
import com.prilaren.getMaritalHistoryStringFromEnum
import com.prilaren.getPetsStringFromEnum
import com.prilaren.getRelationshipPlansStringFromEnum
import com.prilaren.getRelocationStringFromEnum
import com.prilaren.getServedMissionStringFromEnum
import com.prilaren.getSmokeStringFromEnum
import com.prilaren.getTempleRecommendStringFromEnum
import com.prilaren.getWantsChildrenStringFromEnum
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.prilaren.R
import com.prilaren.dataobjects.Filters
import com.prilaren.heightToStringImperial
import com.prilaren.heightToStringMetric
import com.prilaren.helper.mutualcommonandnetworking.utils.cmToIn
import com.prilaren.helper.mutualcommonandnetworking.utils.inToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import com.google.gson.JsonObject
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import android.view.View
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import java.util.ArrayList

/**
 * Inside this class the name View resolves to the nested View interface declared below, which is
 * why State spells out android.view.View to reach GONE. userId is the injected value bound under
 * the name "user__id" and is passed to every repository call.
 */
class PreferencesPresenter @Inject constructor(
    private val pref: SharedPreferences,
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val premiumRepo: PremiumRepository,
    private val res: ResourceProvider,
    @param:Named("user__id") val userId: String,

) {
    // Pushes every new state to the view once the presenter has started.
    var state: State = State()
        set(value) {
            // The field is assigned even while stopped, so the newest state is never lost. onStart
            // does not re-push it, though, so the view only sees it at the next assignment after
            // start.
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    /**
     * Flattened editable values. The defaults are all zero until toPresenterUser fills them from
     * the fetched filters with real range defaults.
     */
    var user: User = User()

    /**
     * Raw filter wrappers as last fetched. toFiltersObject writes edited values back into them,
     * and toJsonObject serialises them.
     */
    var filters: Filter = Filter()

    /**
     * lateinit, so reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var repoUser: com.prilaren.dataobjects.User

    /**
     * Null until getPremium receives its first Response.Success.
     */
    var premiumModel: PremiumBalanceModel? = null

    /**
     * Recreated on each onStart and disposed in onStop. Before the first onStart it is null, so
     * calls made through ?. in that window register nothing.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Dirty flags: toJsonObject includes a filter only when its flag is true, and updateUser
     * resets all of them after a successful update, so a failed update leaves them set and the
     * next call sends the same fields again.
     */
    var churchActivityChanged = false

    var hasChildrenChanged = false

    var wantsChildrenChanged = false

    var templeRecommendChanged = false

    var educationChanged = false

    var smokingChanged = false

    var alcoholChanged = false

    /**
     * One flag gates both pref_height_min and pref_height_max.
     */
    var heightChanged = false

    var denominationChanged = false

    /**
     * Gates the pref_dating_distance key, which carries the relocation values.
     */
    var relocationChanged = false

    var petsChanged = false

    /**
     * One flag gates both the high and low political alignment keys.
     */
    var politicalAlignmentChanged = false

    var servedMissionChanged = false

    var fitnessLevelChanged = false

    var languagesChanged = false

    var relationshipPlansChanged = false

    var maritalHistoryChanged = false

    /**
     * Set when filters arrive while the presenter is stopped, and consumed by the next onStart so
     * setUserData runs exactly once for that load.
     */
    private var shouldSetUserDataOnStart = false

    /**
     * True only between onStart and onStop. It gates both the state push and the immediate
     * setUserData call.
     */
    var started = false

    /**
     * Contract the screen implements. Every call below is made from this presenter in response to
     * loads, edits or errors.
     */
    interface View {

        /**
         * Receives each new State while the presenter is started.
         */
        fun updateState(state: State)

        /**
         * Called once the fetched filters have been applied to user, filters and state.
         */
        fun setUserData()

        /**
         * Called from the getPremium completion passed in onStart, once per successful premium
         * emission.
         */
        fun reloadList()

        /**
         * Called after updateFilters succeeds and the dirty flags have been cleared.
         */
        fun postUserPrefChangedEvent()

        fun finish()

        /**
         * The returned modal is cast to Dialog? in onError and stored in state. The dismiss
         * callback clears it from state again.
         */
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?

    }

    /*
        State
     */

    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.GONE,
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

    /*
        View
     */

    fun onStart() {
        /**
         * Set before anything else so that state changes made later in this method and in the
         * callbacks reach the view.
         */
        started = true
        /**
         * Replays a setUserData that was deferred because filters loaded while the presenter was
         * stopped. The flag is cleared first so it cannot fire twice.
         */
        if (shouldSetUserDataOnStart) {
            shouldSetUserDataOnStart = false
            view.setUserData()
        }
        /**
         * A fresh composite is required: the previous one was disposed in onStop, and RxJava's
         * CompositeDisposable disposes anything added to it after disposal.
         */
        disposables = CompositeDisposable()

        /**
         * Must run after the composite exists, because getPremium adds its subscription through ?.
         * and would otherwise drop it.
         */
        getPremium {
            view.reloadList()
        }

        /**
         * Fetches on the io scheduler and handles the result on the main thread. Any Response
         * other than Success leaves user, filters and state unchanged.
         */
        disposables?.add(
            Single.fromCallable { filtersRepo.getFilters(userId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response is Response.Success) {
                        // Both conversions must run before the state copy: age, height, distance
                        // and political alignment read `user`, while the list summaries read
                        // `filters` directly.
                        val data = response.data
                        toPresenterFilters(data)
                        toPresenterUser(data)
                        state = state.copy(
                            age = getAgeString(),
                            height = getHeightString(),
                            searchRange = getDistanceString(),
                            churchActivity = getApplyFiltersChurchActivityString(res, filters.prefChurchActivity),
                            education = if (pref.getBoolean("some_college_enabled", false))
                                getApplyFiltersEducationString(res, filters.prefEducation)
                            else getApplyFiltersShortenedEducationString(res, filters.prefEducation),
                            fitnessLevel = getApplyFiltersFitnessString(res, filters.prefFitnessLevel),
                            relationshipPlans = getApplyFiltersStringEnumString(
                                res, filters.prefRelationshipPlans,
                                C.advancedFiltersFullList.relationshipPlansFullList, { value, res -> getRelationshipPlansStringFromEnum(value, res) }),
                            relocation = getApplyFiltersStringEnumString(
                                res, filters.prefDatingDistance,
                                C.advancedFiltersFullList.relocationFullList, { value, res -> getRelocationStringFromEnum(value, res) }),
                            templeRecommend = getApplyFiltersStringEnumString(
                                res, filters.prefTempleRecommend,
                                C.advancedFiltersFullList.templeRecommendFullList, { value, res -> getTempleRecommendStringFromEnum(value, res) }),
                            politicalAlignment = getPoliticalAlignmentString(),
                            servedMission = getApplyFiltersBoolString(
                                res, filters.prefServedMission,
                                C.advancedFiltersFullList.servedMissionFullList, { value, res -> getServedMissionStringFromEnum(value, res) }),
                            maritalHistory = getApplyFiltersStringEnumString(
                                res, filters.prefMaritalHistory,
                                C.advancedFiltersFullList.maritalHistoryFullList, { value, res -> getMaritalHistoryStringFromEnum(value, res) }),
                            hasChildren = getApplyFiltersStringEnumString(
                                res, filters.prefHasChildren,
                                C.advancedFiltersFullList.hasChildrenFullList, { value, res -> getHasChildrenStringFromEnum(value, res) }),
                            wantsChildren = getApplyFiltersStringEnumString(
                                res, filters.prefWantsChildren,
                                C.advancedFiltersFullList.wantsChildrenFullList, { value, res -> getWantsChildrenStringFromEnum(value, res) }),
                            languages = getApplyFiltersStringEnumString(
                                res, filters.prefLanguagesSpoken,
                                C.advancedFiltersFullList.languagesFullList, { value, res -> getLanguagesStringFromEnum(value, res) }),
                            pets = getApplyFiltersStringEnumString(
                                res, filters.prefPets,
                                C.advancedFiltersFullList.petsFullList, { value, res -> getPetsStringFromEnum(value, res) }),
                            denomination = getApplyFiltersStringEnumString(
                                res, filters.prefDenomination,
                                C.advancedFiltersFullList.denominationFullList, { value, res -> getDenominationStringFromEnum(value, res) }),
                            smoking = getApplyFiltersStringEnumString(
                                res, filters.prefSmoking,
                                C.advancedFiltersFullList.smokingFullList, { value, res -> getSmokeStringFromEnum(value, res) }),
                            alcohol = getApplyFiltersStringEnumString(
                                res, filters.prefAlcohol,
                                C.advancedFiltersFullList.alcoholFullList, { value, res -> getAlcoholStringFromEnum(value, res) })
                        )
                        // The subscription is disposed in onStop, but this branch still covers a
                        // result handled while started is false, deferring setUserData to the next
                        // onStart.
                        if (started) {
                            view.setUserData()
                        } else {
                            shouldSetUserDataOnStart = true
                        }
                    }
                }
        )
    }


    /**
     * take(2) keeps at most two emissions. Each successful one replaces premiumModel and runs
     * completion, so reloadList can run twice per start. Nothing is subscribed if disposables is
     * still null.
     */
    fun getPremium(completion: () -> Unit) {
        disposables?.add(
            premiumRepo.getForUser(userId)
                .take(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{ res ->
                    if (res is Response.Success) {
                        // A Success whose data is not a PremiumBalanceModel throws
                        // ClassCastException here.
                        premiumModel = res.data as PremiumBalanceModel
                        completion()
                    }
                }
        )
    }

    /**
     * Reads the cm fields in metric mode and the inch fields otherwise. The bounds tested are the
     * same full-range defaults that toPresenterUser fills in (91–241 cm, 36–95 in), which show as
     * the open-to-all text. For example, imperial 60 and 72 are passed to height_string_android as
     * two formatted heights.
     */
    private fun getHeightString(): String {
        return if (useMetric) {
            if (user.heightMinCm == 91 && user.heightMaxCm == 241) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(
                    R.string.height_string_android,
                    heightToStringMetric(user.heightMinCm, res),
                    heightToStringMetric(user.heightMaxCm, res)
                )
            }
        } else {
            if (user.heightMin == 36 && user.heightMax == 95) {
                res.getString(R.string.distance_relocate_open_to_all)
            } else {
                res.getString(
                    R.string.height_string_android,
                    heightToStringImperial(user.heightMin, res),
                    heightToStringImperial(user.heightMax, res)
                )
            }
        }
    }

    /**
     * An upper bound of exactly 65 is shown as "65+". For example, ageLow 25 and ageHigh 65 format
     * as 25 and "65+", while 25 and 40 format as 25 and "40".
     */
    private fun getAgeString(): String {
        val highAge = if (user.ageHigh == 65) "65+" else user.ageHigh.toString()
        return res.getString(R.string.filters_age_range, user.ageLow, highAge)
    }

    /**
     * There are only two outcomes: the full 0–100 range shows the open-to-all text, and any
     * narrower range, such as 10–100, shows the custom text without numbers.
     */
    private fun getPoliticalAlignmentString(): String {
        return if (user.politicalAlignmentLow == 0 && user.politicalAlignmentHigh == 100) {
            res.getString(R.string.distance_relocate_open_to_all)
        } else {
            res.getString(R.string.custom)
        }
    }

    /**
     * The checks run in priority order: distance off, then search by country, then a locally
     * stored special distance, where -1 means none is stored. Only after those does the user's own
     * radius apply. A stored 50 shows 50 and miToKm(50), overriding searchRadiusMi.
     */
    private fun getDistanceString(): String {
        val wardhopDistance = pref.getInt("wardhop_special_distance_value", -1)
        return when {
            user.isDistanceOff -> res.getString(R.string.anywhere_in_the_world)
            user.searchByCountry -> res.getString(R.string.within_country)
            wardhopDistance != -1 -> res.getString(R.string.distance_string_imperial_android, wardhopDistance, miToKm(wardhopDistance))
            else -> res.getString(R.string.distance_string_imperial_android, user.searchRadiusMi, user.searchRadiusKm)
        }
    }

    /**
     * started is cleared first so nothing disposed afterwards can still push state. The composite
     * is left in place and replaced by the next onStart.
     */
    fun onStop() {
        started = false
        disposables?.dispose()
    }

    /**
     * Missing filters fall back to full-range defaults: age 18–65, height 36–95 in and 91–241 cm,
     * political alignment 0–100, radius 0, flags false and empty lists.
     */
    private fun toPresenterUser(source: Filters) {
        // Heights in cm are stored locally; without a stored value they are derived from the inches filter
        val lowCm = pref.getInt("low_cm", -1)
        // -1 is the "not stored" sentinel for both keys.
        val highCm = pref.getInt("high_cm", -1)
        // For the cm heights: with a server inch value of 60 and low_cm of -1, heightMinCm is
        // inToCm(60); with low_cm of 170 it is 170. If the server has no inch value, 91 and 241
        // are used no matter what is stored locally.
        user = user.copy(
                searchRadiusKm = miToKm(source.prefSearchRadius?.value ?: 0),
                searchRadiusMi = source.prefSearchRadius?.value ?: 0,
                ageLow = source.prefAgeLow?.value ?: 18,
                ageHigh = source.prefAgeHigh?.value ?: 65,
                heightMin = source.prefHeightMin?.value ?: 36,
                heightMax = source.prefHeightMax?.value ?: 95,
                heightMinCm = if (source.prefHeightMin?.value != null) { if (lowCm == -1) inToCm(source.prefHeightMin?.value ?: 36) else lowCm } else 91,
                heightMaxCm = if (source.prefHeightMax?.value != null) { if (highCm == -1) inToCm(source.prefHeightMax?.value ?: 95) else highCm } else 241,
                isDistanceOff = source.distanceOff?.value ?: false,
                searchByCountry = source.searchByCountry?.value ?: false,
                servedMission = source.prefServedMission?.value ?: emptyList(),
                languages = source.prefLanguagesSpoken?.value ?: emptyList(),
                education = source.prefEducation?.value ?: emptyList(),
                maritalHistory = source.prefMaritalHistory?.value ?: emptyList(),
                fitnessLevel = source.prefFitnessLevel?.value ?: emptyList(),
                pets = source.prefPets?.value ?: emptyList(),
                denomination = source.prefDenomination?.value ?: emptyList(),
                smoking = source.prefSmoking?.value ?: emptyList(),
                alcohol = source.prefAlcohol?.value ?: emptyList(),
                templeRecommend = source.prefTempleRecommend?.value ?: emptyList(),
                relationshipPlans = source.prefRelationshipPlans?.value ?: emptyList(),
                relocation = source.prefDatingDistance?.value ?: emptyList(),
                hasChildren = source.prefHasChildren?.value ?: emptyList(),
                wantsChildren = source.prefWantsChildren?.value ?: emptyList(),
                churchActivity = source.prefChurchActivity?.value ?: emptyList(),
                politicalAlignmentHigh = source.prefPoliticalAlignmentHigh?.value ?: 100,
                politicalAlignmentLow = source.prefPoliticalAlignmentLow?.value ?: 0
            )
    }

    /**
     * Replaces each wrapper with the fetched one, including nulls, so a filter missing from the
     * response becomes null here and stays null through toFiltersObject.
     */
    private fun toPresenterFilters(source: Filters) {
        filters = filters.copy(
            distanceOff = source.distanceOff,
            prefAgeHigh = source.prefAgeHigh,
            prefAgeLow = source.prefAgeLow,
            prefHeightMin = source.prefHeightMin,
            prefHeightMax = source.prefHeightMax,
            prefServedMission = source.prefServedMission,
            prefDatingDistance = source.prefDatingDistance,
            prefLanguagesSpoken = source.prefLanguagesSpoken,
            prefEducation = source.prefEducation,
            prefMaritalHistory = source.prefMaritalHistory,
            prefFitnessLevel = source.prefFitnessLevel,
            prefPets = source.prefPets,
            prefDenomination = source.prefDenomination,
            prefAlcohol = source.prefAlcohol,
            prefSmoking = source.prefSmoking,
            prefTempleRecommend = source.prefTempleRecommend,
            prefRelationshipPlans = source.prefRelationshipPlans,
            prefWantsChildren = source.prefWantsChildren,
            prefHasChildren = source.prefHasChildren,
            prefChurchActivity = source.prefChurchActivity,
            prefPoliticalAlignmentLow = source.prefPoliticalAlignmentLow,
            prefPoliticalAlignmentHigh = source.prefPoliticalAlignmentHigh,
            prefSearchRadius = source.prefSearchRadius,
            searchByCountry = source.searchByCountry,
            prefSearchRadiusKm = source.prefSearchRadiusKm
        )
    }

    /**
     * Null wrappers stay null because of ?.copy, so a filter the server never returned cannot be
     * created or sent. Heights always go back in inches, converted from the cm fields via cmToIn
     * in metric mode. Age, search radius, distance-off and search-by-country are not written back
     * here.
     */
    private fun toFiltersObject(target: User) {
        // Each copied filter has its leading flag reset to false
        filters = filters.copy(
            prefHeightMin =  filters.prefHeightMin?.copy(false, value = if (useMetric) cmToIn(target.heightMinCm) else target.heightMin),
            prefHeightMax =  filters.prefHeightMax?.copy(false, value = if (useMetric) cmToIn(target.heightMaxCm) else target.heightMax),
            prefWantsChildren =  filters.prefWantsChildren?.copy(false, value = target.wantsChildren),
            prefChurchActivity =  filters.prefChurchActivity?.copy(false, value = target.churchActivity),
            prefPoliticalAlignmentLow = filters.prefPoliticalAlignmentLow?.copy(false, value = target.politicalAlignmentLow),
            prefPoliticalAlignmentHigh = filters.prefPoliticalAlignmentHigh?.copy(false, value = target.politicalAlignmentHigh),
            prefServedMission = filters.prefServedMission?.copy(false, value = target.servedMission),
            prefLanguagesSpoken = filters.prefLanguagesSpoken?.copy(false, value = target.languages),
            prefEducation = filters.prefEducation?.copy(false, value = target.education),
            prefMaritalHistory = filters.prefMaritalHistory?.copy(false, value = target.maritalHistory),
            prefFitnessLevel = filters.prefFitnessLevel?.copy(false, value = target.fitnessLevel),
            prefPets = filters.prefPets?.copy(false, value = target.pets),
            prefDenomination = filters.prefDenomination?.copy(false, value = target.denomination),
            prefSmoking =  filters.prefSmoking?.copy(false, value = target.smoking),
            prefAlcohol =  filters.prefAlcohol?.copy(false, value = target.alcohol),
            prefTempleRecommend = filters.prefTempleRecommend?.copy(false, value = target.templeRecommend),
            prefRelationshipPlans = filters.prefRelationshipPlans?.copy(false, value = target.relationshipPlans),
            prefDatingDistance =  filters.prefDatingDistance?.copy(false, value =  target.relocation),
            prefHasChildren = filters.prefHasChildren?.copy(false, value =  target.hasChildren)
        )
    }

    // Holds only the filters changed since the last successful update.
    private fun Filter.toJsonObject(): JsonObject {
        // This extension reads the presenter's dirty flags, so the result depends on both the
        // Filter and the current flag values. It returns an empty object when no flag is set or
        // every flagged wrapper is null.
        val jsonObject = JsonObject()
        // Both height bounds are sent together under one flag.
        if (heightChanged) {
            prefHeightMin?.let { jsonObject.addPref("pref_height_min", it) }
        }
        if (heightChanged) {
            prefHeightMax?.let { jsonObject.addPref("pref_height_max", it) }
        }
        // Both alignment bounds are sent together under one flag.
        if (politicalAlignmentChanged) {
            prefPoliticalAlignmentHigh?.let { jsonObject.addPref("pref_political_alignment_high", it) }
        }
        if (politicalAlignmentChanged) {
            prefPoliticalAlignmentLow?.let { jsonObject.addPref("pref_political_alignment_low", it) }
        }
        if (servedMissionChanged) {
            prefServedMission?.let { jsonObject.addPref("pref_served_mission", it) }
        }
        if (languagesChanged) {
            prefLanguagesSpoken?.let { jsonObject.addPref("pref_languages_spoken", it) }
        }
        if (educationChanged) {
            prefEducation?.let { jsonObject.addPref("pref_education", it) }
        }
        if (maritalHistoryChanged) {
            prefMaritalHistory?.let { jsonObject.addPref("pref_marital_history", it) }
        }
        if (fitnessLevelChanged) {
            prefFitnessLevel?.let { jsonObject.addPref("pref_fitness_level", it) }
        }
        if (petsChanged) {
            prefPets?.let { jsonObject.addPref("pref_pets", it) }
        }
        if (denominationChanged) {
            prefDenomination?.let { jsonObject.addPref("pref_denomination", it) }
        }
        if (smokingChanged) {
            prefSmoking?.let { jsonObject.addPref("pref_smoking", it) }
        }
        if (alcoholChanged) {
            prefAlcohol?.let { jsonObject.addPref("pref_alcohol", it) }
        }
        if (templeRecommendChanged) {
            prefTempleRecommend?.let { jsonObject.addPref("pref_temple_recommend", it) }
        }
        if (relationshipPlansChanged) {
            prefRelationshipPlans?.let { jsonObject.addPref("pref_relationship_plans", it) }
        }
        // The relocation edit is stored in prefDatingDistance, so it goes out under this key.
        if (relocationChanged) {
            prefDatingDistance?.let { jsonObject.addPref("pref_dating_distance", it) }
        }
        if (hasChildrenChanged) {
            prefHasChildren?.let { jsonObject.addPref("pref_has_children", it) }
        }
        if (wantsChildrenChanged) {
            prefWantsChildren?.let { jsonObject.addPref("pref_wants_children", it) }
        }
        if (churchActivityChanged) {
            prefChurchActivity?.let { jsonObject.addPref("pref_church_activity", it) }
        }
        // Keys use the snake_case names the update endpoint receives, and each value is added
        // through addPref.
        return jsonObject
    }

    /**
     * toFiltersObject runs synchronously on the caller's thread before the coroutine starts, so
     * the edits are captured at call time. The returned Job lets the caller wait for or cancel the
     * request.
     */
    fun updateUser(): Job {
        toFiltersObject(user)
        return GlobalScope.launch {
            // An empty payload skips the network call entirely, leaving the flags and view
            // untouched.
            if (filters.toJsonObject().size() > 0) {
                val result = filtersRepo.updateFilters(userId, filters.toJsonObject())
                if (result is Response.Success) {
                    // Flags are cleared only on Success. Any other result keeps them set, so the
                    // same fields are resent on the next call.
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
                    // Runs inside the launched coroutine after all flags are reset.
                    view.postUserPrefChangedEvent()
                }
            }
        }
    }

    /**
     * Formats a min–max pair in the active unit system. Metric passes each value straight to
     * height_metric. Imperial splits each value with inToFtIn and feeds the pair's first and
     * second parts to height_imperial, joining the two results with " - ".
     */
    fun formatHeight(minUnit: Int, maxUnit: Int): String {
        val output: String
        if (useMetric) {
            output = (res.getString(R.string.height_metric, minUnit)
                    + " - "
                    + res.getString(R.string.height_metric, maxUnit))
        } else {
            val minUnitInches = inToFtIn(minUnit)
            val maxUnitInches = inToFtIn(maxUnit)

            output = (res.getString(R.string.height_imperial, minUnitInches.first, minUnitInches.second)
                    + " - "
                    + res.getString(R.string.height_imperial, maxUnitInches.first, maxUnitInches.second))
        }
        return output
    }

    /**
     * Changes only the inch fields, leaving the cm fields as they were. getHeightString then reads
     * whichever pair matches useMetric.
     */
    fun onImperialHeightFilterChanged(heightMin: Int, heightMax: Int) {
        Analytics.track("height_filter_changed")
        user = user.copy(heightMin = heightMin, heightMax = heightMax)
        state = state.copy(height = getHeightString())
    }

    /**
     * Changes only the cm fields. In metric mode toFiltersObject converts these back to inches
     * before sending.
     */
    fun onMetricHeightFilterChanged(heightMin: Int, heightMax: Int) {
        Analytics.track("height_filter_changed")
        user = user.copy(heightMinCm = heightMin, heightMaxCm = heightMax)
        state = state.copy(height = getHeightString())
    }

    /**
     * The old values are read from user before it is replaced, so the event records both before
     * and after values.
     */
    fun onAgeFilterChanged(ageLow: Int, ageHigh: Int) {
        Analytics.track("age_filter_changed", mapOf(
                "age_low_new" to ageLow,
                "age_high_new" to ageHigh,
                "age_low_old" to user.ageLow,
                "age_high_old" to user.ageHigh
        ))
        user = user.copy(ageHigh = ageHigh, ageLow = ageLow)
        state = state.copy(age = getAgeString())
    }

    /**
     * No analytics event here. The summary collapses to either open-to-all or custom.
     */
    fun onPoliticalAlignmentChanged(low: Int, high: Int) {
        user = user.copy(politicalAlignmentLow = low, politicalAlignmentHigh = high)
        state = state.copy(politicalAlignment = getPoliticalAlignmentString())
    }

    /**
     * A null list in the incoming filter is stored as an empty list in user, while the summary is
     * built from the filter itself.
     */
    fun onChurchActivityChanged(filterIntList: FilterListInt) {
        state = state.copy(churchActivity = getApplyFiltersChurchActivityString(res, filterIntList))
        user = user.copy(churchActivity = filterIntList.value ?: emptyList())
    }

    /**
     * This and the following list handlers share one pattern: render the summary with the option's
     * full list and its enum-to-text mapper, then store the values, or an empty list for null.
     */
    fun onLanguagesChanged(filterEnumList: FilterListEnum) {
        state = state.copy(languages = getApplyFiltersStringEnumString(res, filterEnumList, C.advancedFiltersFullList.languagesFullList, { value, res -> getLanguagesStringFromEnum(value, res) }))
        user = user.copy(languages = filterEnumList.value ?: emptyList())
    }

    fun onPetsChanged(filterEnumList: FilterListEnum) {
        state = state.copy(pets = getApplyFiltersStringEnumString(res, filterEnumList, C.advancedFiltersFullList.petsFullList, { value, res -> getPetsStringFromEnum(value, res) }))
        user = user.copy(pets = filterEnumList.value ?: emptyList())
    }

    fun onAlcoholChanged(filterEnumList: FilterListEnum) {
        state = state.copy(alcohol = getApplyFiltersStringEnumString(res, filterEnumList, C.advancedFiltersFullList.alcoholFullList, { value, res -> getAlcoholStringFromEnum(value, res) }))
        user = user.copy(alcohol = filterEnumList.value ?: emptyList())
    }

    fun onSmokingChanged(filterEnumList: FilterListEnum) {
        state = state.copy(smoking = getApplyFiltersStringEnumString(res, filterEnumList, C.advancedFiltersFullList.smokingFullList, { value, res -> getSmokeStringFromEnum(value, res) }))
        user = user.copy(smoking = filterEnumList.value ?: emptyList())
    }

    fun onDenominationChanged(filterEnumList: FilterListEnum) {
        state = state.copy(denomination = getApplyFiltersStringEnumString(res, filterEnumList, C.advancedFiltersFullList.denominationFullList, { value, res -> getDenominationStringFromEnum(value, res) }))
        user = user.copy(denomination = filterEnumList.value ?: emptyList())
    }

    /**
     * Served mission holds Boolean values, so it uses the Boolean summary formatter instead of the
     * enum one.
     */
    fun onServedMissionChanged(filterBoolList: FilterListBool) {
        state = state.copy(
                servedMission = getApplyFiltersBoolString(
                        res,
                        filterBoolList,
                        C.advancedFiltersFullList.servedMissionFullList,
                        { value, res -> getServedMissionStringFromEnum(value, res) }
                )
        )
        user = user.copy(
                servedMission = filterBoolList.value ?: emptyList()
        )
    }

    fun onWantsChildrenChanged(filterEnumList: FilterListEnum) {
        state = state.copy(
                wantsChildren = getApplyFiltersStringEnumString(
                        res,
                        filterEnumList,
                        C.advancedFiltersFullList.wantsChildrenFullList,
                        { value, res -> getWantsChildrenStringFromEnum(value, res) }
                )
        )
        user = user.copy(
                wantsChildren = filterEnumList.value ?: emptyList()
        )
    }

    fun onHasChildrenChanged(filterEnumList: FilterListEnum) {
        state = state.copy(
                hasChildren = getApplyFiltersStringEnumString(
                        res,
                        filterEnumList,
                        C.advancedFiltersFullList.hasChildrenFullList,
                        { value, res -> getHasChildrenStringFromEnum(value, res) }
                )
        )
        user = user.copy(
                hasChildren = filterEnumList.value ?: emptyList()
        )
    }

    fun onMaritalHistoryChanged(filterEnumList: FilterListEnum) {
        state = state.copy(
                maritalHistory = getApplyFiltersStringEnumString(
                        res,
                        filterEnumList,
                        C.advancedFiltersFullList.maritalHistoryFullList,
                        { value, res -> getMaritalHistoryStringFromEnum(value, res) }
                )
        )
        user = user.copy(
                maritalHistory = filterEnumList.value ?: emptyList()
        )
    }

    fun onRelocationChanged(filterEnumList: FilterListEnum) {
        state = state.copy(
                relocation = getApplyFiltersStringEnumString(
                        res,
                        filterEnumList,
                        C.advancedFiltersFullList.relocationFullList,
                        { value, res -> getRelocationStringFromEnum(value, res) }
                )
        )
        user = user.copy(
                relocation = filterEnumList.value ?: emptyList()
        )
    }

    fun onRelationshipPlansChanged(filterEnumList: FilterListEnum) {
        state = state.copy(
                relationshipPlans = getApplyFiltersStringEnumString(
                        res,
                        filterEnumList,
                        C.advancedFiltersFullList.relationshipPlansFullList,
                        { value, res -> getRelationshipPlansStringFromEnum(value, res) }
                )
        )
        user = user.copy(
                relationshipPlans = filterEnumList.value ?: emptyList()
        )
    }

    /**
     * Uses the same local flag as onStart to choose between the full and shortened education
     * summary, so both paths render alike.
     */
    fun onEducationChanged(filterIntList: FilterListInt) {
        val education = if (pref.getBoolean("some_college_enabled", false)) {
            getApplyFiltersEducationString(res, filterIntList)
        } else {
            getApplyFiltersShortenedEducationString(res, filterIntList)
        }
        state = state.copy(
                education = education
        )
        user = user.copy(
                education = filterIntList.value ?: emptyList()
        )
    }

    /**
     * The fitness summary has its own formatter and takes no full list.
     */
    fun onFitnessLevelChanged(filterIntList: FilterListInt) {
        val education = getApplyFiltersFitnessString(res, filterIntList)
        state = state.copy(
                fitnessLevel = education
        )
        user = user.copy(
                fitnessLevel = filterIntList.value ?: emptyList()
        )
    }

    fun onTempleRecommendChanged(filterEnumList: FilterListEnum) {
        state = state.copy(
                templeRecommend = getApplyFiltersStringEnumString(
                        res,
                        filterEnumList,
                        C.advancedFiltersFullList.templeRecommendFullList,
                        { value, res -> getTempleRecommendStringFromEnum(value, res) }
                )
        )
        user = user.copy(
                templeRecommend = filterEnumList.value ?: emptyList()
        )
    }

    /**
     * The km value is derived from the miles value, for example miToKm(30) for 30 mi. The
     * displayed range can still show distance-off, country, or the stored special distance
     * instead, because getDistanceString checks those first.
     */
    fun onImperialDistanceFilterChanged(searchRadiusMi: Int) {
        Analytics.track(
                "distance_filter_changed",
                mapOf("distance_old" to user.searchRadiusMi, "distance_new" to searchRadiusMi)
        )
        user = user.copy(
                searchRadiusKm = miToKm(searchRadiusMi),
                searchRadiusMi = searchRadiusMi
        )
        state = state.copy(
                searchRange = getDistanceString()
        )
    }

    /**
     * The old value is logged as a Boolean and the new one as a labelled string.
     */
    fun onDistanceOffChanged(distanceOff: Boolean) {
        Analytics.track(
                "distance_filter_changed",
                mapOf("distance_old" to user.isDistanceOff, "distance_new" to "distanceOff $distanceOff")
        )
        user = user.copy(
                isDistanceOff = distanceOff
        )
        state = state.copy(
                searchRange = getDistanceString()
        )
    }

    /**
     * Search by country outranks the radius in getDistanceString, but only when distance-off is
     * false.
     */
    fun onSearchByCountryChanged(searchByCountry: Boolean) {
        Analytics.track(
                "distance_filter_changed",
                mapOf("distance_old" to user.searchByCountry, "distance_new" to "searchByCountry $searchByCountry")
        )
        user = user.copy(
                searchByCountry = searchByCountry
        )
        state = state.copy(
                searchRange = getDistanceString()
        )
    }

    // Loader visibility: 0 shows it, 8 hides it
    fun showLoader() {
        // Written as a raw number rather than a View constant.
        state = state.copy(
                loaderVisibility = 0
        )
    }

    /**
     * Matches the GONE default that State starts with.
     */
    fun hideLoader() {
        state = state.copy(
                loaderVisibility = 8
        )
    }

    /**
     * The modal is stored in state so the view shows it through updateState. A non-null result
     * that is not a Dialog throws ClassCastException at the cast.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(
                dialog = view.getSupportModal(messageId, {
                    // Dismissal clears the dialog through a new state copy, which pushes to the
                    // view only if the presenter is still started.
                    state = state.copy(
                            dialog = null
                    )
                }, errorCode, errorMessage) as Dialog?
        )
    }

    // Groups the user's search preference filters; every filter is optional.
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
        val prefSearchRadiusKm: FilterInt? = null
    )

    /**
     * Plain values with zero and empty defaults. In this presenter they are filled only through
     * toPresenterUser and the on...Changed handlers.
     */
    data class User(
        val location: String? = "",
        val lat: Float = 0f,
        val lng: Float = 0f,
        val locality: String? = "",
        val adminArea: String? = "",
        val country: String? = "",
        val countryCode: String? = "",
        val searchRadiusKm: Int = 0,
        val searchRadiusMi: Int = 0,
        val ageLow: Int = 0,
        val ageHigh: Int = 0,
        val photos: ArrayList<Photo>? = ArrayList(),
        val heightMin: Int = 0,
        val heightMax: Int = 0,
        val heightMinCm: Int = 0,
        val heightMaxCm: Int = 0,
        val churchActivity: List<Int> = listOf(),
        val education: List<Int> = listOf(),
        val fitnessLevel: List<Int> = listOf(),
        val hasChildren: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val wantsChildren: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val languages: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val maritalHistory: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val pets: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val denomination: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val smoking: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val alcohol: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val relationshipPlans: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val relocation: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val servedMission: List<Boolean> = listOf(),
        val templeRecommend: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val politicalAlignmentLow: Int = 0,
        val politicalAlignmentHigh: Int = 0,
        val isDistanceOff: Boolean = false,
        val searchByCountry: Boolean = false,
        val accountStatus: Int? = null
    )
}
