package com.prilaren.preferences

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

// This file holds the nested user-preferences data type and the view contract of PreferencesPresenter.
class PreferencesPresenter {

    interface View {
        fun setUserData()
        /**
         * Both dismissCallback and its result type are nullable, so callers may pass null when
         * nothing should run on dismiss.
         */
        fun getSupportModal(
            messageId: Int,
            dismissCallback: (() -> Unit?)?,
            errorCode: String?, errorMessage: String?
        ): AlertDialog

        fun finish()
        fun postUserPrefChangedEvent()
        fun updateState(state: State)
        fun reloadList()
    }

    /**
     * Equality, hashCode and copy() cover every field. copy() is shallow, so a copy shares the
     * same photos ArrayList, and mutating that list changes both instances and their hash. Radius
     * and height are each stored in two unit forms, and nothing here keeps the pairs consistent.
     */
    data class User(
        val location: String?,
        val lat: Float,
        val lng: Float,
        val locality: String?,
        val adminArea: String?,
        val country: String?,
        val countryCode: String?,
        val searchRadiusKm: Int,
        val searchRadiusMi: Int,
        val ageLow: Int,
        val ageHigh: Int,
        val photos: ArrayList<Photo>?,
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
