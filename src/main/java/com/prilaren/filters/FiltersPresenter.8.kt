/*
 * Holds location, numeric range and multi-choice list values as one immutable nested data class
 * whose every field has a default. An instance can be built empty and then changed one field at a
 * time with the generated copy. No methods read or update these values here.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo

/**
 * User is nested, not inner, so it can be created without a FiltersPresenter instance and holds no
 * reference to one.
 */
class FiltersPresenter
{
    // Every parameter has a default, so User() is valid. Text fields are nullable but start as
    // empty strings, accountStatus alone starts null, and photos gets a new ArrayList on each
    // construction. Paired values such as searchRadiusKm and searchRadiusMi, or heightMin and
    // heightMinCm, are stored separately, and nothing here keeps them in agreement. Ranges such as
    // ageLow to ageHigh start at 0 to 0, and their order is not checked. The copy method reuses
    // the same photos ArrayList, so changes to that list show in both the original and the copy.
    data class User(val location:String?="",
                    val lat:Float = 0.toFloat(),
                    val lng:Float = 0.toFloat(),
                    val locality:String?="",
                    val adminArea:String?="",
                    val country:String?="",
                    val countryCode:String?="",
                    val searchRadiusKm:Int = 0,
                    val searchRadiusMi:Int = 0,
                    val ageLow:Int = 0,
                    val ageHigh:Int = 0,
                    val photos:ArrayList<Photo>? = ArrayList(),
                    val heightMin:Int = 0,
                    val heightMax:Int = 0,
                    val heightMinCm:Int = 0,
                    val heightMaxCm:Int = 0,
                    val churchActivity:List<Int> = listOf(),
                    val education:List<Int> = listOf(),
                    val fitnessLevel:List<Int> = listOf(),
                    val hasChildren:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val wantsChildren:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val languages:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val maritalHistory:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val pets:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val denomination:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val smoking:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val alcohol:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val relationshipPlans:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val relocation:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val servedMission:List<Boolean> = listOf(),
                    val templeRecommend:List<AdvancedFiltersListOptionsEnum> = listOf(),
                    val politicalAlignmentLow:Int = 0,
                    val politicalAlignmentHigh:Int = 0,
                    val isDistanceOff:Boolean = false,
                    val searchByCountry:Boolean = false,
                    val searchByState:Boolean = false,
                    val accountStatus:Int? = null)
}
