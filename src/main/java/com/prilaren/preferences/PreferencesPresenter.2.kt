package com.prilaren.preferences

import android.content.SharedPreferences
import com.prilaren.C
import com.prilaren.api.FiltersRepository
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
import com.prilaren.util.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the user's saved filters and turns each one into a display string for the preferences
 * screen, handing results to the view only once it has started.
 */
class PreferencesPresenter(
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val res: ResourceProvider,
    private val pref: SharedPreferences,
    private val userId: String
) {

    /*
        State
     */

    data class State(
        val firstName: String?,
        val profilePicLink: Int,
        val churchActivity: String?,
        val education: String?,
        val fitness: String?,
        val hasChildren: String?,
        val wantsChildren: String?,
        val languagesSpoken: String?,
        val maritalHistory: String?,
        val pets: String?,
        val denomination: String?,
        val alcohol: String?,
        val smoking: String?,
        val politicalAlignment: String?,
        val relationshipPlans: String?,
        val height: String?,
        val distance: String?,
        val age: String?,
        val relocation: String?,
        val servedMission: String?,
        val templeRec: String?
    )

    /**
     * lateinit: reading state before its first assignment throws, so the copy in onStart relies on
     * state having already been set.
     */
    lateinit var state: State

    /*
        View
     */

    interface View {
        fun setUserData()
        fun reloadList()
    }

    /**
     * Readable from outside but only written here; onStart sets it to true.
     */
    var started = false
        private set
    /**
     * Set when filter data arrives while the presenter is not started, so the next onStart can
     * push it to the view.
     */
    private var shouldSetUserDataOnStart = false
    private var disposables: CompositeDisposable? = null

    /**
     * A deferred setUserData runs first, before any new fetch, so the view shows data that arrived
     * earlier without waiting for the network.
     */
    fun onStart() {
        started = true
        if (shouldSetUserDataOnStart) {
            shouldSetUserDataOnStart = false
            view.setUserData()
        }
        // A fresh container for each start; the subscription added below is tracked in it.
        disposables = CompositeDisposable()

        getPremium {
            view.reloadList()
        }

        // The repository call runs on the io scheduler, and the result comes back on the main
        // thread so every view call happens there.
        disposables?.add(
            Single.fromCallable { filtersRepo.getFilters(userId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response is Response.Success) {
                        // Only a Success response changes state; any other response leaves the
                        // screen as it was.
                        val data = response.data
                        // Both conversions run before the copy, which reads filters and the age,
                        // height, distance and political strings.
                        toPresenterFilters(data)
                        toPresenterUser(data)
                        // copy keeps firstName and profilePicLink and replaces every filter
                        // string. Education uses the full label only when the some_college_enabled
                        // flag is true; the flag defaults to false when unset.
                        state = state.copy(
                            age = ageString,
                            height = heightString,
                            distance = distanceString,
                            churchActivity = getApplyFiltersChurchActivityString(res, filters.prefChurchActivity),
                            education = if (pref.getBoolean("some_college_enabled", false))
                                getApplyFiltersEducationString(res, filters.prefEducation)
                            else getApplyFiltersShortenedEducationString(res, filters.prefEducation),
                            fitness = getApplyFiltersFitnessString(res, filters.prefFitnessLevel),
                            relationshipPlans = getApplyFiltersStringEnumString(
                                res, filters.prefRelationshipPlans,
                                C.advancedFiltersFullList.relationshipPlansFullList, ::getRelationshipPlansStringFromEnum),
                            relocation = getApplyFiltersStringEnumString(
                                res, filters.prefDatingDistance,
                                C.advancedFiltersFullList.relocationFullList, ::getRelocationStringFromEnum),
                            templeRec = getApplyFiltersStringEnumString(
                                res, filters.prefTempleRecommend,
                                C.advancedFiltersFullList.templeRecommendFullList, ::getTempleRecommendStringFromEnum),
                            politicalAlignment = politicalAlignmentString,
                            servedMission = getApplyFiltersBoolString(
                                res, filters.prefServedMission,
                                C.advancedFiltersFullList.servedMissionFullList, ::getServedMissionStringFromEnum),
                            maritalHistory = getApplyFiltersStringEnumString(
                                res, filters.prefMaritalHistory,
                                C.advancedFiltersFullList.maritalHistoryFullList, ::getMaritalHistoryStringFromEnum),
                            hasChildren = getApplyFiltersStringEnumString(
                                res, filters.prefHasChildren,
                                C.advancedFiltersFullList.hasChildrenFullList, ::getHasChildrenStringFromEnum),
                            wantsChildren = getApplyFiltersStringEnumString(
                                res, filters.prefWantsChildren,
                                C.advancedFiltersFullList.wantsChildrenFullList, ::getWantsChildrenStringFromEnum),
                            languagesSpoken = getApplyFiltersStringEnumString(
                                res, filters.prefLanguagesSpoken,
                                C.advancedFiltersFullList.languagesFullList, ::getLanguagesStringFromEnum),
                            pets = getApplyFiltersStringEnumString(
                                res, filters.prefPets,
                                C.advancedFiltersFullList.petsFullList, ::getPetsStringFromEnum),
                            denomination = getApplyFiltersStringEnumString(
                                res, filters.prefDenomination,
                                C.advancedFiltersFullList.denominationFullList, ::getDenominationStringFromEnum),
                            smoking = getApplyFiltersStringEnumString(
                                res, filters.prefSmoking,
                                C.advancedFiltersFullList.smokingFullList, ::getSmokeStringFromEnum),
                            alcohol = getApplyFiltersStringEnumString(
                                res, filters.prefAlcohol,
                                C.advancedFiltersFullList.alcoholFullList, ::getAlcoholStringFromEnum)
                        )
                        // If the view is not started, the update waits until the next onStart
                        // instead of being dropped.
                        if (started) {
                            view.setUserData()
                        } else {
                            shouldSetUserDataOnStart = true
                        }
                    }
                }
        )
    }

}
