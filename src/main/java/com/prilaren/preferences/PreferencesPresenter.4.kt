package com.prilaren.preferences

import com.google.gson.JsonObject
import com.prilaren.C
import com.prilaren.R
import com.prilaren.getApplyFiltersChurchActivityString
import com.prilaren.getApplyFiltersStringEnumString
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PreferencesPresenter(
    private val view: View,
    private val filtersRepo: FiltersRepository,
    private val res: ResourceProvider,
    val userId: String
) {

    private var user = User("")
    var state = State()

    /**
     * Each flag adds its fields to the object built by toJsonObject. All flags are reset together,
     * only after a successful update.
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
    var smokingChanged: Boolean = false
    var alcoholChanged: Boolean = false
    var templeRecommendChanged: Boolean = false
    var relationshipPlansChanged: Boolean = false
    var relocationChanged: Boolean = false
    var hasChildrenChanged: Boolean = false
    var wantsChildrenChanged: Boolean = false
    var churchActivityChanged: Boolean = false


    // Holds only the filters changed since the last successful update.
    private fun Filter.toJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        // Min and max share heightChanged, so both bounds are sent together. A null bound is left
        // out of the object rather than written.
        if (heightChanged) {
            prefHeightMin?.let { jsonObject.addPref("pref_height_min", it) }
        }
        if (heightChanged) {
            prefHeightMax?.let { jsonObject.addPref("pref_height_max", it) }
        }
        // High and low share one flag, like the height bounds.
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
        // The relocation flag gates the pref_dating_distance key.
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
        return jsonObject
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the update. Because it runs on
     * GlobalScope, it is not cancelled when the presenter goes away.
     */
    fun updateUser(): Job {
        user.toFiltersObject()
        return GlobalScope.launch {
            // The payload is built twice, once to test and once to send. A request goes out only
            // when at least one flagged filter has a non-null value, so an empty object never
            // reaches the repository.
            if (filters.toJsonObject().size() > 0) {
                val result = filtersRepo.updateFilters(userId, filters.toJsonObject())
                // Flags are cleared only on Response.Success. On any other result they stay set,
                // so the same fields are included again on the next call.
                if (result is Response.Success) {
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
                    view.postUserPrefChangedEvent()
                }
            }
        }
    }

    /**
     * In metric mode both values go straight into height_metric. Otherwise each is converted with
     * inToFtIn, and its first and second parts fill height_imperial. The result is always the min
     * text, " - ", then the max text.
     */
    fun formatHeight(minUnit: Int, maxUnit: Int): String {
        val output: String
        if (useMetric) {
            output = (res.getString(R.string.height_metric, minUnit)
                    + " - "
                    + res.getString(R.string.height_metric, maxUnit))
        } else {
            val minUnitInches = minUnit.inToFtIn()
            val maxUnitInches = maxUnit.inToFtIn()

            output = (res.getString(R.string.height_imperial, minUnitInches.first, minUnitInches.second)
                    + " - "
                    + res.getString(R.string.height_imperial, maxUnitInches.first, maxUnitInches.second))
        }
        return output
    }

    /**
     * Writes only the inch fields. The centimetre fields are left as they were, and the reverse
     * holds for the metric handler.
     */
    fun onImperialHeightFilterChanged(heightMin: Int, heightMax: Int) {
        Analytics.track("height_filter_changed")
        user = user.copy(heightPrefMinIn = heightMin, heightPrefMaxIn = heightMax)
        state = state.copy(heightString = heightString)
    }

    fun onMetricHeightFilterChanged(heightMin: Int, heightMax: Int) {
        Analytics.track("height_filter_changed")
        user = user.copy(heightPrefMinCm = heightMin, heightPrefMaxCm = heightMax)
        state = state.copy(heightString = heightString)
    }

    /**
     * The old values are read from user before the copy below replaces it. Moving the tracking
     * call after the copy would log the new values as old.
     */
    fun onAgeFilterChanged(ageLow: Int, ageHigh: Int) {
        Analytics.track("age_filter_changed", mapOf(
                "age_low_new" to ageLow,
                "age_high_new" to ageHigh,
                "age_low_old" to user.ageLow,
                "age_high_old" to user.ageHigh
        ))
        user = user.copy(ageHigh = ageHigh, ageLow = ageLow)
        state = state.copy(ageString = ageString)
    }

    fun onPoliticalAlignmentChanged(low: Int, high: Int) {
        user = user.copy(politicalAlignmentLow = low, politicalAlignmentHigh = high)
        state = state.copy(politicalAlignmentString = politicalAlignmentString)
    }


    /**
     * The label is built from the list as given. A null value is stored as an empty list, so the
     * user field is never null. The other list handlers below follow the same pattern.
     */
    fun onChurchActivityChanged(filterIntList: FilterListInt) {
        state = state.copy(churchActivityString = res.getApplyFiltersChurchActivityString(filterIntList))
        user = user.copy(churchActivity = filterIntList.value ?: emptyList())
    }

    fun onLanguagesChanged(filterEnumList: FilterListEnum) {
        // Option labels are resolved through each option's stringRes against the full languages
        // list.
        state = state.copy(languagesString = res.getApplyFiltersStringEnumString(filterEnumList, C.advancedFiltersFullList.languagesFullList) { resources, option -> resources.getString(option.stringRes) })
        user = user.copy(languagesSpoken = filterEnumList.value ?: emptyList())
    }

    fun onPetsChanged(filterEnumList: FilterListEnum) {
        state = state.copy(petsString = res.getApplyFiltersStringEnumString(filterEnumList, C.advancedFiltersFullList.petsFullList) { resources, option -> resources.getString(option.stringRes) })
        user = user.copy(pets = filterEnumList.value ?: emptyList())
    }

    fun onAlcoholChanged(filterEnumList: FilterListEnum) {
        state = state.copy(alcoholString = res.getApplyFiltersStringEnumString(filterEnumList, C.advancedFiltersFullList.alcoholFullList) { resources, option -> resources.getString(option.stringRes) })
        user = user.copy(alcohol = filterEnumList.value ?: emptyList())
    }

    fun onSmokingChanged(filterEnumList: FilterListEnum) {
        state = state.copy(smokingString = res.getApplyFiltersStringEnumString(filterEnumList, C.advancedFiltersFullList.smokingFullList) { resources, option -> resources.getString(option.stringRes) })
        user = user.copy(smoking = filterEnumList.value ?: emptyList())
    }

    fun onDenominationChanged(filterEnumList: FilterListEnum) {
        state = state.copy(denominationString = res.getApplyFiltersStringEnumString(filterEnumList, C.advancedFiltersFullList.denominationFullList) { resources, option -> resources.getString(option.stringRes) })
        user = user.copy(denomination = filterEnumList.value ?: emptyList())
    }

}
