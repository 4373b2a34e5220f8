package com.prilaren.preferences

import android.content.SharedPreferences
import com.prilaren.C
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.getApplyFiltersBoolString
import com.prilaren.getApplyFiltersEducationString
import com.prilaren.getApplyFiltersFitnessString
import com.prilaren.getApplyFiltersShortenedEducationString
import com.prilaren.getApplyFiltersStringEnumString
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm

class PreferencesPresenter(
        private val pref: SharedPreferences,
        private val view: View,
        private val res: ResourceProvider
) {
    /**
     * Must be assigned before any handler runs, since each handler reads or copies it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var user: User
    /**
     * Every assignment renders at once, so each handler below pushes one frame to the view per
     * state copy, and the dismiss callback in onError renders again when it clears the dialog.
     */
    var state: State
        set(value) {
            field = value
            view.render(value)
        }

    /**
     * The view text is built from the full option list and labeler, while user keeps only the
     * selected values.
     */
    fun onServedMissionChanged(filterBoolList: FilterListBool) {
        state = state.copy(
                servedMission = getApplyFiltersBoolString(
                        res,
                        filterBoolList,
                        C.advancedFiltersFullList.servedMissionFullList,
                        Filters.servedMissionLabeler
                )
        )
        // A null selection is stored as an empty list, so user never holds null for this filter.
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
                        Filters.wantsChildrenLabeler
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
                        Filters.hasChildrenLabeler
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
                        Filters.maritalHistoryLabeler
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
                        Filters.relocationLabeler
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
                        Filters.relationshipPlansLabeler
                )
        )
        user = user.copy(
                relationshipPlans = filterEnumList.value ?: emptyList()
        )
    }

    fun onEducationChanged(filterIntList: FilterListInt) {
        // A missing flag reads as false, so the shortened education text is the default.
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
                        Filters.templeRecommendLabeler
                )
        )
        user = user.copy(
                templeRecommend = filterEnumList.value ?: emptyList()
        )
    }

    fun onImperialDistanceFilterChanged(searchRadiusMi: Int) {
        // This event reads user.searchRadiusMi before the copy below, so distance_old is the
        // previous radius and distance_new is the one just chosen.
        Analytics.track(
                "distance_filter_changed",
                mapOf("distance_old" to user.searchRadiusMi, "distance_new" to searchRadiusMi)
        )
        // Both radius fields are set from the same mile value in one copy, so the km and mile
        // radius stay in step.
        user = user.copy(
                searchRadiusKm = miToKm(searchRadiusMi),
                searchRadiusMi = searchRadiusMi
        )
        // The text is rebuilt only after user holds the new radius, matching the order in the
        // other distance handlers.
        state = state.copy(
                distance = getDistanceString()
        )
    }

    fun onDistanceOffChanged(distanceOff: Boolean) {
        // distance_old is the raw Boolean while distance_new is a labelled string such as
        // "distanceOff true", so the two values differ in type.
        Analytics.track(
                "distance_filter_changed",
                mapOf("distance_old" to user.isDistanceOff, "distance_new" to "distanceOff $distanceOff")
        )
        user = user.copy(
                isDistanceOff = distanceOff
        )
        state = state.copy(
                distance = getDistanceString()
        )
    }

    fun onSearchByCountryChanged(searchByCountry: Boolean) {
        Analytics.track(
                "distance_filter_changed",
                mapOf("distance_old" to user.searchByCountry, "distance_new" to "searchByCountry $searchByCountry")
        )
        user = user.copy(
                searchByCountry = searchByCountry
        )
        state = state.copy(
                distance = getDistanceString()
        )
    }

    // Loader visibility: 0 shows it, 8 hides it
    fun showLoader() {
        state = state.copy(
                showLoader = 0
        )
    }

    fun hideLoader() {
        state = state.copy(
                showLoader = 8
        )
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The view's modal is cast to Dialog, so a return of any other type throws
        // ClassCastException here. Its callback clears supportDialog, which renders the state
        // again without the dialog.
        state = state.copy(
                supportDialog = view.getSupportModal(messageId, {
                    state = state.copy(
                            supportDialog = null
                    )
                }, errorCode, errorMessage) as Dialog
        )
    }

    /**
     * Every field is nullable and defaults to null, so a Filter can carry any subset of
     * preferences. prefSearchRadius and prefSearchRadiusKm are separate fields, so a radius can be
     * given in either one.
     */
    class Filter(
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
}
