/*
 * A contract for subclasses to supply per-data-type option lists as Ints, the data types
 * onboarding requires, screens for onboarding and profile editing, and filter cells that depend on
 * speed-dating mode.
 */
package com.prilaren.dataobjects.advancedFiltering

abstract class OnboardingConfig {

    abstract fun getProfileListOptions(dataType: AdvancedFilteringDataTypes): List<Int>

    abstract fun getApplyFiltersListOptions(dataType: AdvancedFilteringDataTypes): List<Int>

    abstract val requiredOnboardingDataTypes: List<AdvancedFilteringDataTypes>

    abstract val onboardingScreens: List<ProfileScreen>

    abstract val editProfileCells: List<ProfileScreen>

    abstract fun getFiltersCells(isSpeedDating: Boolean): List<ProfileScreen>

}
