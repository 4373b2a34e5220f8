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

): Serializable {

    /**
     * A screen given by its type and texts, as OnboardingScreens.kt declares them: the category
     * name or question is the title, the input placeholder the hint and the tooltip the subtitle.
     * It has no option lists, so its list type is NONE.
     */
    constructor(
        type: AdvancedFilteringDataTypes,
        categoryNameId: Int? = null,
        headerTitleId: Int? = null,
        headerTitleIconId: Int? = null,
        headerTitleIcon30id: Int? = null,
        isRequired: Boolean = false,
        questionTitle: Int? = null,
        inputTooltipTitle: Int? = null,
        tooltipTxt: Int? = null
    ) : this(
        type, null, OnboardingListTypes.NONE, null, questionTitle,
        headerTitleId, headerTitleIconId, headerTitleIcon30id,
        isRequired, false, categoryNameId, inputTooltipTitle, tooltipTxt, false, null, null
    )
}
