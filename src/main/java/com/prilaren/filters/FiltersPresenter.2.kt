package com.prilaren.filters

import com.prilaren.C
import com.prilaren.api.repos.FiltersRepository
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
import com.prilaren.util.ResourceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.prilaren.getAlcoholStringFromEnum
import com.prilaren.getDenominationStringFromEnum
import com.prilaren.getSmokeStringFromEnum

/**
 * Presenter that builds the filter screen's display state, either from the speed dating filters
 * the view supplies or from the saved filters fetched through the repository for userId and turned
 * into text through res.
 */
class FiltersPresenter(private val view: View, private val filtersRepo: FiltersRepository,
    private val res: ResourceProvider, private val userId: String) {

    /**
     * Container for the fetch subscription; while it is null, loadFilters skips the fetch entirely
     * and the state is not refreshed, so it must be assigned before loadFilters is called.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Set to true when the fetched data arrives before started is true, recording that
     * view.setUserData was not called for that result.
     */
    private var shouldSetUserDataOnStart: Boolean = false

    // Speed dating filters come from the view model; otherwise the saved filters are
    // fetched and turned into the display strings of the view state.
    fun loadFilters() {
        // The speed dating branch makes no repository call and records no tracking event; it
        // passes the view model's filters straight on.
        if (view.getIsSpeedDating()) {
            setSpeedDatingFilters(view.speedDatingFiltersFromViewModel)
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

}
