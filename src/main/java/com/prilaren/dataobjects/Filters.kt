/*
 * Holds a user's match preference filters as nullable filter objects on top of AppFilters.
 * Assigning the mile search radius fills in the kilometer radius when metric units are on, so the
 * two radius fields are linked only through that setter.
 */
package com.prilaren.dataobjects

import com.prilaren.api.ReadOnly
import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt
import com.prilaren.helper.mutualcommonandnetworking.utils.miToKm
import com.prilaren.helper.mutualcommonandnetworking.utils.useMetric

/// Object representing all of a user's user preference filters.
class Filters : AppFilters() {

    /**
     * Each filter stays null until set; getCount in FiltersKt counts null and empty values as
     * unselected.
     */
    var prefMaritalHistory: FilterListEnum? = null
    var prefAgeLow: FilterInt? = null
    var prefAgeHigh: FilterInt? = null
    var prefHeightMin: FilterInt? = null
    var prefHeightMax: FilterInt? = null
    var prefDatingDistance: FilterListEnum? = null
    var prefEducation: FilterListInt? = null
    var prefLanguagesSpoken: FilterListEnum? = null
    var prefHasChildren: FilterListEnum? = null
    var prefWantsChildren: FilterListEnum? = null
    var prefRelationshipPlans: FilterListEnum? = null
    var prefChurchActivity: FilterListInt? = null
    var prefTempleRecommend: FilterListEnum? = null
    var prefServedMission: FilterListBool? = null
    var prefDenomination: FilterListEnum? = null
    var prefAlcohol: FilterListEnum? = null
    var prefSmoking: FilterListEnum? = null
    var prefPets: FilterListEnum? = null
    var prefFitnessLevel: FilterListInt? = null
    var prefPoliticalAlignmentLow: FilterInt? = null
    var prefPoliticalAlignmentHigh: FilterInt? = null
    /// in miles
    var prefSearchRadius: FilterInt? = null
        set(value) {
            // The backing field is written before the conversion so the derivation reads the new
            // mile value, not the old one.
            field = value
            setMetricSearchRangePrefs()
        }

    /// in kilometers
    @ReadOnly
    var prefSearchRadiusKm: FilterInt? = null

    var searchByCountry: FilterBool? = null

    var searchByState: FilterBool? = null

    var distanceOff: FilterBool? = null


    // Derives the kilometer radius from the mile radius when metric units are used and no km value is set
    private fun setMetricSearchRangePrefs(){
        if(useMetric){
            // Fills the km value only when it is missing or zero; once it is nonzero, later mile
            // changes leave it as is.
            if(prefSearchRadiusKm?.value == 0 || prefSearchRadiusKm == null){
                // Keeps the mile filter's dealBreaker flag; a null mile value converts as 0, and
                // exactly 300 miles gives 322 km instead of going through miToKm.
                prefSearchRadiusKm = FilterInt(prefSearchRadius?.dealBreaker,
                    if (prefSearchRadius?.value ?: 0 == 300) 322  /*return miToKm equivalent to exactly 322 if 300*/ else miToKm(prefSearchRadius?.value ?: 0))
            }
        }
    }
}
