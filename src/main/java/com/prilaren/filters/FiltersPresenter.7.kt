/*
 * Declares the data a filters screen works with: a Filter that bundles typed filter settings, a
 * User snapshot of location, search range and preference lists, and a State of per-category
 * strings plus a dialog and loader visibility. The presenter holds one State in a lateinit field.
 * Filter and User keep every constructor value private, so outside code can read Filter only
 * through its toString and cannot read User's values at all. State is a data class, so callers can
 * build the next state with copy(), changing one field and keeping the rest.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

class FiltersPresenter {

    /**
     * Being lateinit, this must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: State

    /**
     * Ranges are stored as separate low and high FilterInt values (age, height, political
     * alignment), and the search radius appears twice, as prefSearchRadius and prefSearchRadiusKm.
     * Nothing here ties the two radius fields together.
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
    ) {
        /**
         * Filter is not a data class, so this string is written by hand. A new constructor
         * parameter will not show up in the output unless it is also added to this template.
         */
        override fun toString(): String {
            return "Filter(distanceOff=$distanceOff, prefAgeHigh=$prefAgeHigh, prefAgeLow=$prefAgeLow, prefChurchActivity=$prefChurchActivity, prefEducation=$prefEducation, prefFitnessLevel=$prefFitnessLevel, prefHasChildren=$prefHasChildren, prefHeightMax=$prefHeightMax, prefHeightMin=$prefHeightMin, prefLanguagesSpoken=$prefLanguagesSpoken, prefMaritalHistory=$prefMaritalHistory, prefPets=$prefPets, prefDenomination=$prefDenomination, prefAlcohol=$prefAlcohol, prefSmoking=$prefSmoking, prefPoliticalAlignmentHigh=$prefPoliticalAlignmentHigh, prefPoliticalAlignmentLow=$prefPoliticalAlignmentLow, prefRelationshipPlans=$prefRelationshipPlans, prefSearchRadius=$prefSearchRadius, prefServedMission=$prefServedMission, prefTempleRecommend=$prefTempleRecommend, prefWantsChildren=$prefWantsChildren, prefDatingDistance=$prefDatingDistance, searchByCountry=$searchByCountry, searchByState=$searchByState, prefSearchRadiusKm=$prefSearchRadiusKm)"
        }
    }

    /**
     * A plain class with no equals or toString override, so two Users with identical values are
     * still unequal, compared by reference. Height is held in two units (heightMin/heightMax and
     * the Cm pair), and so is the search radius (Km and Mi). No code here keeps those pairs
     * consistent. accountStatus is the only nullable field.
     */
    class User(
        private val location: String,
        private val lat: Float,
        private val lng: Float,
        private val locality: String,
        private val adminArea: String,
        private val country: String,
        private val countryCode: String,
        private val searchRadiusKm: Int,
        private val searchRadiusMi: Int,
        private val ageLow: Int,
        private val ageHigh: Int,
        private val photos: ArrayList<Photo>,
        private val heightMin: Int,
        private val heightMax: Int,
        private val heightMinCm: Int,
        private val heightMaxCm: Int,
        private val churchActivity: List<Int>,
        private val education: List<Int>,
        private val fitnessLevel: List<Int>,
        private val hasChildren: List<AdvancedFiltersListOptionsEnum>,
        private val wantsChildren: List<AdvancedFiltersListOptionsEnum>,
        private val languages: List<AdvancedFiltersListOptionsEnum>,
        private val maritalHistory: List<AdvancedFiltersListOptionsEnum>,
        private val pets: List<AdvancedFiltersListOptionsEnum>,
        private val denomination: List<AdvancedFiltersListOptionsEnum>,
        private val smoking: List<AdvancedFiltersListOptionsEnum>,
        private val alcohol: List<AdvancedFiltersListOptionsEnum>,
        private val relationshipPlans: List<AdvancedFiltersListOptionsEnum>,
        private val relocation: List<AdvancedFiltersListOptionsEnum>,
        private val servedMission: List<Boolean>,
        private val templeRecommend: List<AdvancedFiltersListOptionsEnum>,
        private val politicalAlignmentLow: Int,
        private val politicalAlignmentHigh: Int,
        private val isDistanceOff: Boolean,
        private val searchByCountry: Boolean,
        private val searchByState: Boolean,
        private val accountStatus: Int?
    )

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
