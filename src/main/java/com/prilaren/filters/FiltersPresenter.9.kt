/*
 * Declares the types that link the filter screen to its presenter: a User data class holding a
 * full set of search preferences, and a View interface the screen implements. User keeps several
 * limits in paired units, such as radius in both km and miles and height with and without Cm
 * fields. Its accountStatus defaults to null, and @JvmOverloads lets Java callers leave it out.
 */
package com.prilaren.filters

import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.models.Photo
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

/**
 * Has no state or logic of its own; it only namespaces User and View, so callers refer to them as
 * FiltersPresenter.User and FiltersPresenter.View.
 */
class FiltersPresenter {

    // *******************************************************************
    // ************************** View/User ******************************
    // *******************************************************************

    data class User @JvmOverloads constructor(
        val location: String?,
        val lat: Float,
        val lng: Float,
        val locality: String?,
        val adminArea: String?,
        val country: String?,
        val countryCode: String?,
        val searchRadiusKm: Int,
        val searchRadiusMi: Int, val ageLow: Int, val ageHigh: Int, val photos: ArrayList<Photo>?,
        val heightMin: Int, val heightMax: Int, val heightMinCm: Int, val heightMaxCm: Int,
        val churchActivity: MutableList<Int>, val education: MutableList<Int>,
        val fitnessLevel: MutableList<Int>, val hasChildren: List<AdvancedFiltersListOptionsEnum>,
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
        val searchByState: Boolean,
        val accountStatus: Int? = null
    )

    /**
     * The presenter reads the speed-dating filters and mode from here and sends results back
     * through updateState, setUserData, reloadList or finish.
     */
    interface View {
        val speedDatingFiltersFromViewModel: SpeedDatingFilters
        fun getIsSpeedDating(): Boolean
        fun postUserPrefChangedEvent()
        fun updateState(state: State)
        fun finish()
        fun setUserData()
        fun reloadList()
        // errorCode and errorMessage are nullable, so a caller may pass neither. dismissCallback
        // takes no arguments and returns nothing, so any work after dismissal must be captured
        // inside the lambda.
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog
    }
}
