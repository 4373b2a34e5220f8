package com.prilaren.dataobjects.advancedFiltering

import java.io.Serializable

/**
 * Serializable, so every field must be serializable too, including the runtime List instances;
 * otherwise writing the object throws NotSerializableException. Nullable ids and lists may be
 * absent.
 */
data class ProfileScreen(
    val dataType: AdvancedFilteringDataTypes,
    val onboardingOptions: List<Int>?,  // dataType options
    val listType: OnboardingListTypes,
    val applyFiltersOptions: List<Int>?,
    val questionId: Int?, // dataType question
    val headerTitleId: Int?, // dataType, header title
    val headerIconId: Int?, // dataType icon
    val headerIcon30Id: Int?,
    val required: Boolean,  // data is required
    val hasShowOnPublicProfileSwitch: Boolean,  // data can be shown publicly on profile
    val titleId: Int?, // dataType, title
    val hintId: Int?, // dataType
    val subtitleId: Int?, // dataType, subtitle
    val isLastScreen: Boolean,
    // add more info title
    val addMoreInfoTitleId: Int?,
    // add more info description
    val addMoreInfoDescriptionId: Int?,

): Serializable
