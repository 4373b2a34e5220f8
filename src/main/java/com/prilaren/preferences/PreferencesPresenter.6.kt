package com.prilaren.preferences

import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt

/**
 * Pairs the preferences view with its model; both are public constructor properties. The nested
 * Filter is a data class, so equals, hashCode and copy cover all its constructor properties,
 * private ones included. Any left out stays null. Only the last five properties can be read from
 * outside Filter.
 */
class PreferencesPresenter(val prefActivity: PreferencesVB, val model: PreferencesModel) {

    // Groups the user's search preference filters; every filter is optional.
    data class Filter(
        private val distanceOff: FilterBool? = null,
        private val prefAgeHigh: FilterInt? = null,
        private val prefAgeLow: FilterInt? = null,
        private val prefChurchActivity: FilterListInt? = null,
        private val prefEducation: FilterListInt? = null,
        private val prefFitnessLevel: FilterListInt? = null,
        private val prefHasChildren: FilterListEnum? = null,
        private val prefHeightMax: FilterInt? = null,
        private val prefHeightMin: FilterInt? = null,
        private val prefLanguagesSpoken: FilterListEnum? = null,
        private val prefMaritalHistory: FilterListEnum? = null,
        private val prefPets: FilterListEnum? = null,
        private val prefDenomination: FilterListEnum? = null,
        private val prefAlcohol: FilterListEnum? = null,
        private val prefSmoking: FilterListEnum? = null,
        private val prefPoliticalAlignmentHigh: FilterInt? = null,
        private val prefPoliticalAlignmentLow: FilterInt? = null,
        private val prefRelationshipPlans: FilterListEnum? = null,
        private val prefSearchRadius: FilterInt? = null,
        private val prefServedMission: FilterListBool? = null,
        val prefTempleRecommend: FilterListEnum? = null,
        val prefWantsChildren: FilterListEnum? = null,
        val prefDatingDistance: FilterListEnum? = null,
        val searchByCountry: FilterBool? = null,
        val prefSearchRadiusKm: FilterInt? = null
    )
}
