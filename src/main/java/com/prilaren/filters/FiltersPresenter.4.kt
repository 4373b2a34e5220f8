/*
 * Keeps a working copy of a user's match preferences, tracks which preference categories were
 * edited, and sends only those to the server. The UI handlers replace the immutable user with a
 * data-class copy holding the new values. Some of them also log an analytics event, and each
 * pushes a refreshed display string through setState. updateUser then folds the user's values into
 * filters via toFiltersObject and serializes just the flagged categories with toJsonObject. It
 * sends them on a background coroutine. The user, filters and state lateinit fields must all be
 * assigned before any handler or updateUser runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.prilaren.filters

import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.getApplyFiltersChurchActivityString
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * userId is passed unchanged as the target of every updateFilters request.
 */
class FiltersPresenter(
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val res: ResourceProvider,
    val userId: String
) {


    /**
     * Every handler replaces this wholesale with a copy, so any other holder of an earlier
     * reference keeps the old values.
     */
    private lateinit var user: User
    /**
     * Public and lateinit, so it must be seeded from outside before updateUser; toFiltersObject
     * then reassigns it with a copy.
     */
    lateinit var filters: Filter
    private lateinit var state: State


    /**
     * Each flag gates one category in toJsonObject; heightChanged covers both height bounds and
     * politicalAlignmentChanged covers both alignment bounds. In this class the flags are only
     * cleared, after a successful update.
     */
    var heightChanged: Boolean = false
    var politicalAlignmentChanged: Boolean = false
    var servedMissionChanged: Boolean = false
    var languagesChanged: Boolean = false
    var educationChanged: Boolean = false
    var maritalHistoryChanged: Boolean = false
    var fitnessLevelChanged: Boolean = false
    var petsChanged: Boolean = false
    var denominationChanged: Boolean = false
    var alcoholChanged: Boolean = false
    var smokingChanged: Boolean = false
    var templeRecommendChanged: Boolean = false
    var relationshipPlansChanged: Boolean = false
    var relocationChanged: Boolean = false
    var hasChildrenChanged: Boolean = false
    var wantsChildrenChanged: Boolean = false
    var churchActivityChanged: Boolean = false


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

}
