package com.prilaren.preferences

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo

// PreferencesPresenter holds the nested User data holder,
// which keeps a user's search preferences and exposes them through its properties.
class PreferencesPresenter {

    // MARK: Data Models

    data class User(
        val location: String? = "",
        val lat: Float = 0F,
        val lng: Float = 0F,
        val locality: String? = "",
        val adminArea: String? = "",
        val country: String? = "",
        val countryCode: String? = "",
        val searchRadiusKm: Int = 0,
        val searchRadiusMi: Int = 0,
        val ageLow: Int = 0,
        val ageHigh: Int = 0,
        val photos: ArrayList<Photo>? = arrayListOf(),
        val heightMin: Int = 0,
        val heightMax: Int = 0,
        val heightMinCm: Int = 0,
        val heightMaxCm: Int = 0,
        val churchActivity: List<Int> = listOf(),
        val education: List<Int> = listOf(),
        val fitnessLevel: List<Int> = listOf(),
        val hasChildren: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val wantsChildren: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val languages: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val maritalHistory: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val pets: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val denomination: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val smoking: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val alcohol: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val relationshipPlans: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val relocation: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val servedMission: List<Boolean> = listOf(),
        val templeRecommend: List<AdvancedFiltersListOptionsEnum> = listOf(),
        val politicalAlignmentLow: Int = 0,
        val politicalAlignmentHigh: Int = 0,
        val isDistanceOff: Boolean = false,
        val searchByCountry: Boolean = false,
        val accountStatus: Int? = null
    )

}
