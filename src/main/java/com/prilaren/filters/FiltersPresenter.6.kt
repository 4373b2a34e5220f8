/*
 * Gathers optional filter settings into one immutable value object, nested in a class with no
 * other state or behaviour. Each setting is typed by its kind: FilterBool for switches, FilterInt
 * for single numeric bounds, and list wrappers of ints, enums or booleans for multi-choice
 * answers.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.advancedFiltering.FilterBool
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.FilterListBool
import com.prilaren.dataobjects.advancedFiltering.FilterListEnum
import com.prilaren.dataobjects.advancedFiltering.FilterListInt

/**
 * Declares no fields or methods of its own, so it only acts as the enclosing scope and the type is
 * referenced as FiltersPresenter.Filter.
 */
class FiltersPresenter {

    /**
     * Every property is nullable and defaults to null, so callers set only the filters they use.
     * Being a data class, copy(prefAgeLow = x) changes one setting and keeps the rest. Low/high
     * and min/max bounds are separate fields, and nothing here checks that low is at most high.
     */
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

            val searchByState: FilterBool? = null,

            val prefSearchRadiusKm: FilterInt? = null // the maximum distance away another user can be

    )

}
