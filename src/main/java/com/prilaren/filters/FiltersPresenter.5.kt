/*
 * Keeps a filter screen's display state and a working copy of the user's preferences in step as
 * the person edits search filters. Every handler takes the new value from the UI, rebuilds the
 * matching summary text in state through shared formatting helpers, and replaces user with a copy
 * holding the new raw value. The distance handlers update user first and then read the radius text
 * from it, so the text reflects the combined radius, distance-off, country and state settings. The
 * loader and error methods only touch state, and an error modal removes itself from state when
 * dismissed.
 */
package com.prilaren.filters

import com.prilaren.C
import com.prilaren.getApplyFiltersBoolString
import com.prilaren.getApplyFiltersEducationString
import com.prilaren.getApplyFiltersFitnessString
import com.prilaren.getApplyFiltersStringEnumString
import com.prilaren.getSearchRadiusText
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm

/**
 * The presenter holds user as a var, and handlers never change it in place; they swap in a copied
 * instance, so the object the caller passed in stays unchanged and the latest preferences live
 * only here.
 */
class FiltersPresenter(
    private val view: View,
    private val res: ResourceProvider,
    private var user: User
) {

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
     * Groups every advanced filter setting as typed wrappers: single ints for bounds, int or enum
     * lists for multi-choice options, and booleans for the distance and region switches. Age,
     * height and political alignment each come as a low and high pair, and the search radius
     * appears both in miles and in kilometres. All properties are private constructor values.
     */
    class Filter(
        private val distanceOff: FilterBool,
        private val prefAgeHigh: FilterInt,
        private val prefAgeLow: FilterInt,
        private val prefChurchActivity: FilterListInt,
        private val prefEducation: FilterListInt,
        private val prefFitnessLevel: FilterListInt,
        private val prefHasChildren: FilterListEnum,
        private val prefHeightMax: FilterInt,
        private val prefHeightMin: FilterInt,
        private val prefLanguagesSpoken: FilterListEnum,
        private val prefMaritalHistory: FilterListEnum,
        private val prefPets: FilterListEnum,
        private val prefDenomination: FilterListEnum,
        private val prefAlcohol: FilterListEnum,
        private val prefSmoking: FilterListEnum,
        private val prefPoliticalAlignmentHigh: FilterInt,
        private val prefPoliticalAlignmentLow: FilterInt,
        private val prefRelationshipPlans: FilterListEnum,
        private val prefSearchRadius: FilterInt,
        private val prefServedMission: FilterListBool,
        private val prefTempleRecommend: FilterListEnum,
        private val prefWantsChildren: FilterListEnum,
        private val prefDatingDistance: FilterListEnum,
        private val searchByCountry: FilterBool,
        private val searchByState: FilterBool,
        private val prefSearchRadiusKm: FilterInt,
    )
}
