package com.prilaren.preferences

import android.view.View
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import java.util.ArrayList

class PreferencesPresenter {
    /**
     * State is immutable, so a change must assign a new State here, for example through copy.
     */
    private var state: State = State()

    /**
     * Every field has a default, so State() describes a blank screen: no dialog, loader hidden and
     * every filter label empty.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = View.GONE,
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

    /**
     * A plain class rather than a data class, so no equals, copy or destructuring is generated,
     * and two Users with equal fields are not equal. Search radius and height are each carried in
     * separate fields per unit, and nothing here keeps those pairs consistent.
     */
    class User(
        val location: String,
        val lat: Float,
        val lng: Float,
        val locality: String,
        val adminArea: String,
        val country: String,
        val countryCode: String,
        val searchRadiusKm: Int,
        val searchRadiusMi: Int,
        val ageLow: Int,
        val ageHigh: Int,
        val photos: ArrayList<Photo>,
        val heightMin: Int,
        val heightMax: Int,
        val heightMinCm: Int,
        val heightMaxCm: Int,
        val churchActivity: List<Int>,
        val education: List<Int>,
        val fitnessLevel: List<Int>,
        val hasChildren: List<AdvancedFiltersListOptionsEnum>,
        val wantsChildren: List<AdvancedFiltersListOptionsEnum>,
        val languages: List<AdvancedFiltersListOptionsEnum>,
        val maritalHistory: List<AdvancedFiltersListOptionsEnum>,
        val pets: List<AdvancedFiltersListOptionsEnum>,
        val denomination: List<AdvancedFiltersListOptionsEnum>,
        val smoking: List<AdvancedFiltersListOptionsEnum>,
        val alcohol: List<AdvancedFiltersListOptionsEnum>,
        val relationshipPlans: List<AdvancedFiltersListOptionsEnum>,
        val relocation: List<AdvancedFiltersListOptionsEnum>,
        val servedMission: List<Boolean>,
        val templeRecommend: List<AdvancedFiltersListOptionsEnum>,
        val politicalAlignmentLow: Int,
        val politicalAlignmentHigh: Int,
        val isDistanceOff: Boolean,
        val searchByCountry: Boolean,
        val accountStatus: Int?
    )
}
