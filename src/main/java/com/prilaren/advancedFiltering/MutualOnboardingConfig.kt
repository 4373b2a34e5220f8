/*
 * Supplies the screen lists for the onboarding flow, the edit-profile page and the filters page,
 * along with the string resource options that each list-type question offers. Each list getter
 * builds a new list on every access. The lists combine shared screen functions with fourteen
 * private ProfileScreen instances that are built once per instance, so the same object can appear
 * in more than one list. Those private screens get their option lists from getProfileListOptions.
 * It starts from getApplyFiltersListOptions and, for most data types, appends a prefer-not-to-say
 * entry. requiredOnboardingDataTypes is derived from onboardingScreens, so it follows any change
 * made there.
 */
package com.prilaren.advancedFiltering

import com.prilaren.R
import com.prilaren.getHeaderTitleIcon30Id
import com.prilaren.getHeaderTitleIconId
import com.prilaren.getHeaderTitleId
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.OnboardingConfig
import com.prilaren.dataobjects.advancedFiltering.OnboardingListTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.getAboutYouBranding
import com.prilaren.dataobjects.advancedFiltering.getAboutYouScreen
import com.prilaren.dataobjects.advancedFiltering.getAdditionalInfoScreen
import com.prilaren.dataobjects.advancedFiltering.getAgePrefScreen
import com.prilaren.dataobjects.advancedFiltering.getBirthdateScreen
import com.prilaren.dataobjects.advancedFiltering.getDistancePrefScreen
import com.prilaren.dataobjects.advancedFiltering.getDividerRowBranding
import com.prilaren.dataobjects.advancedFiltering.getEmailScreen
import com.prilaren.dataobjects.advancedFiltering.getEmptyRowBranding
import com.prilaren.dataobjects.advancedFiltering.getFamilyBranding
import com.prilaren.dataobjects.advancedFiltering.getFiltersWarning
import com.prilaren.dataobjects.advancedFiltering.getFirstNameScreen
import com.prilaren.dataobjects.advancedFiltering.getHeightPrefScreen
import com.prilaren.dataobjects.advancedFiltering.getHeightScreen
import com.prilaren.dataobjects.advancedFiltering.getHometownScreen
import com.prilaren.dataobjects.advancedFiltering.getImproveMutualBranding
import com.prilaren.dataobjects.advancedFiltering.getLastNameScreen
import com.prilaren.dataobjects.advancedFiltering.getLifeStyleBranding
import com.prilaren.dataobjects.advancedFiltering.getLivesInScreen
import com.prilaren.dataobjects.advancedFiltering.getPersonalInfoBranding
import com.prilaren.dataobjects.advancedFiltering.getPhotoScreen
import com.prilaren.dataobjects.advancedFiltering.getPremiumFiltersBranding
import com.prilaren.dataobjects.advancedFiltering.getPushNotificationScreen
import com.prilaren.dataobjects.advancedFiltering.getReligionBranding
import com.prilaren.dataobjects.advancedFiltering.getTagsScreen
import com.prilaren.dataobjects.advancedFiltering.getVerifyIdentityScreen
import com.prilaren.dataobjects.advancedFiltering.getWorkScreen
import com.prilaren.helper.mutualcommonandnetworking.utils.toArrayList

/**
 * Holds no mutable state of its own. The private screens are fixed when an instance is
 * constructed, and every other member rebuilds its result from them and from the shared get
 * functions on each call.
 */
class MutualOnboardingConfig : OnboardingConfig() {

    /**
     * This is a custom getter with no backing field, so each read builds a new list. A caller that
     * keeps the result holds a snapshot, and each repeated read, including the one in
     * requiredOnboardingDataTypes, redoes the work.
     */
    override val onboardingScreens: List<ProfileScreen> get() {
        // listOf starts with one element and each plus returns a new list with its argument
        // appended, so a screen's place in this chain is its place in the result. Moving a screen
        // here also moves its data type within requiredOnboardingDataTypes.
        return listOf(getFirstNameScreen())
            .plus(getLastNameScreen())
            .plus(getPushNotificationScreen())
            .plus(getEmailScreen())
            .plus(getBirthdateScreen())
            .plus(getHeightScreen())
            .plus(genderScreen)
            .plus(getPhotoScreen())
            .plus(getVerifyIdentityScreen())
            .plus(getAboutYouScreen())
            .plus(relationshipPlansScreen)
            .plus(churchActivityScreen)
            .plus(getAdditionalInfoScreen())
            .plus(templeRecommendScreen)
            .plus(educationScreen)
            .plus(fitnessLevelScreen)
            .plus(servedMissionScreen)
            .plus(politicalAlignmentScreen)
            .plus(relocationScreen)
            .plus(wantsChildrenScreen)
            .plus(hasChildrenScreen)
            .plus(petsScreen)
            .plus(maritalHistoryScreen)
            .plus(getTagsScreen())
            .plus(languagesScreen)

    }

    /**
     * Derived rather than listed. Adding, removing or re-flagging a screen in onboardingScreens
     * changes this list with no edit here.
     */
    override val requiredOnboardingDataTypes: List<AdvancedFilteringDataTypes> get() {
        // filter and map keep the onboarding order, so types come out in the order their screens
        // appear. If no screen is required, the result is empty.
        return onboardingScreens
            .filter { it.required }
            .map { it.dataType }
    }

    /**
     * Builds sections from a fixed pattern: an empty row, a branding header, the screens for that
     * section, then a divider row. The last section, lifestyle, ends with an empty row instead of
     * a divider.
     */
    override val editProfileCells: List<ProfileScreen> get() {
        // The personal info section reuses the same genderScreen instance as onboarding. It lists
        // the first-name, birthdate and height screens but not the last-name, email, push, photo
        // or verification steps that onboarding has.
        return listOf(getEmptyRowBranding())
            .plus(getPersonalInfoBranding())
            .plus(getFirstNameScreen())
            .plus(genderScreen)
            .plus(getBirthdateScreen())
            .plus(getHeightScreen())
            .plus(getDividerRowBranding())
            .plus(getEmptyRowBranding())
            .plus(getAboutYouBranding())
            .plus(getHometownScreen())
            .plus(getLivesInScreen())
            .plus(getWorkScreen())
            .plus(relocationScreen)
            .plus(educationScreen)
            .plus(languagesScreen)
            .plus(getDividerRowBranding())
            .plus(getEmptyRowBranding())
            .plus(getFamilyBranding())
            .plus(maritalHistoryScreen)
            .plus(hasChildrenScreen)
            .plus(wantsChildrenScreen)
            .plus(relationshipPlansScreen)
            .plus(getDividerRowBranding())
            .plus(getEmptyRowBranding())
            .plus(getReligionBranding())
            .plus(churchActivityScreen)
            .plus(templeRecommendScreen)
            .plus(servedMissionScreen)
            .plus(getDividerRowBranding())
            .plus(getEmptyRowBranding())
            .plus(getLifeStyleBranding())
            .plus(petsScreen)
            .plus(fitnessLevelScreen)
            .plus(politicalAlignmentScreen)
            .plus(getEmptyRowBranding())
    }

    /**
     * isSpeedDating chooses between a two-screen list and the full filters page. Both branches
     * build a new list on each call.
     */
    override fun getFiltersCells(isSpeedDating: Boolean): List<ProfileScreen> {
        // Both branches begin with the age and distance preference screens, so the speed-dating
        // list is exactly the first two entries of the full list.
        return if (isSpeedDating) {
            // Only shows filters relevant to speed dating
            listOf(getAgePrefScreen())
                .plus(getDistancePrefScreen())
        } else {
            // Uses the same section pattern as editProfileCells, with these differences. The
            // premium filters header and the filters warning sit in their own block after the
            // first divider. The about-you section swaps hometown, lives-in and work for the
            // height preference screen. A divider and the improve branding come before the closing
            // empty row. The gender screen is not offered here.
            listOf(getAgePrefScreen())
                .plus(getDistancePrefScreen())
                .plus(getDividerRowBranding())
                .plus(getEmptyRowBranding())
                .plus(getPremiumFiltersBranding())
                .plus(getFiltersWarning())
                .plus(getEmptyRowBranding())
                .plus(getAboutYouBranding())
                .plus(getHeightPrefScreen())
                .plus(relocationScreen)
                .plus(educationScreen)
                .plus(languagesScreen)
                .plus(getDividerRowBranding())
                .plus(getEmptyRowBranding())
                .plus(getFamilyBranding())
                .plus(maritalHistoryScreen)
                .plus(hasChildrenScreen)
                .plus(wantsChildrenScreen)
                .plus(relationshipPlansScreen)
                .plus(getDividerRowBranding())
                .plus(getEmptyRowBranding())
                .plus(getReligionBranding())
                .plus(churchActivityScreen)
                .plus(templeRecommendScreen)
                .plus(servedMissionScreen)
                .plus(getDividerRowBranding())
                .plus(getEmptyRowBranding())
                .plus(getLifeStyleBranding())
                .plus(petsScreen)
                .plus(fitnessLevelScreen)
                .plus(politicalAlignmentScreen)
                .plus(getDividerRowBranding())
                .plus(getImproveMutualBranding())
                .plus(getEmptyRowBranding())
        }
    }

    /**
     * Single-select screen that passes null in the fourth and fifth arguments, where the other
     * private screens pass filter options and a filter question string. GENDER is exempt from
     * prefer-not-to-say, so its options are exactly male and female. Its ninth argument is true
     * and its tenth false; every other private screen passes true in the tenth.
     */
    private val genderScreen = ProfileScreen(
        AdvancedFilteringDataTypes.GENDER,
        getProfileListOptions(AdvancedFilteringDataTypes.GENDER),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        null,
        null,
        getHeaderTitleId(AdvancedFilteringDataTypes.GENDER),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.GENDER),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.GENDER),
        true,
        false,
        R.string.gender_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * One of two private screens whose last two arguments are non-null; the other is
     * educationScreen. Here they are the mission location label and its placeholder. Profile
     * options are yes, no and then prefer-not-to-say, three in all, while the filters list keeps
     * only the first two.
     */
    private val servedMissionScreen = ProfileScreen(
        AdvancedFilteringDataTypes.MISSION,
        getProfileListOptions(AdvancedFilteringDataTypes.MISSION),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.MISSION),
        R.string.filters_mission_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.MISSION),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.MISSION),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.MISSION),
        false,
        true,
        R.string.mission_question,
        null,
        null,
        false,
        R.string.mission_mission_location,
        R.string.mission_mission_location_placeholder
    )

    /**
     * Profile options are the three filter answers followed by prefer-not-to-say, four entries.
     * The filters list omits the last one.
     */
    private val templeRecommendScreen = ProfileScreen(
        AdvancedFilteringDataTypes.TEMPLE_RECOMMEND,
        getProfileListOptions(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND),
        R.string.filters_temple_recommend_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.TEMPLE_RECOMMEND),
        false,
        true,
        R.string.temple_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Multi-select, and the only private screen that passes true in the fourteenth argument.
     * LANGUAGES is exempt from prefer-not-to-say, so the profile and filter options are the same
     * twelve entries.
     */
    private val languagesScreen = ProfileScreen(
        AdvancedFilteringDataTypes.LANGUAGES,
        getProfileListOptions(AdvancedFilteringDataTypes.LANGUAGES),
        OnboardingListTypes.MULTI_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.LANGUAGES),
        R.string.filter_languages_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.LANGUAGES),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.LANGUAGES),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.LANGUAGES),
        false,
        true,
        R.string.language_question,
        null,
        null,
        true,
        null,
        null
    )

    /**
     * MARITAL_HISTORY is exempt from prefer-not-to-say, so the profile and filter options are the
     * same three entries.
     */
    private val maritalHistoryScreen = ProfileScreen(
        AdvancedFilteringDataTypes.MARITAL_HISTORY,
        getProfileListOptions(AdvancedFilteringDataTypes.MARITAL_HISTORY),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.MARITAL_HISTORY),
        R.string.filters_marital_history_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.MARITAL_HISTORY),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.MARITAL_HISTORY),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.MARITAL_HISTORY),
        false,
        true,
        R.string.marital_history_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * HAS_CHILDREN is exempt as well, so both option lists hold the same five entries.
     */
    private val hasChildrenScreen = ProfileScreen(
        AdvancedFilteringDataTypes.HAS_CHILDREN,
        getProfileListOptions(AdvancedFilteringDataTypes.HAS_CHILDREN),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.HAS_CHILDREN),
        R.string.filters_children_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.HAS_CHILDREN),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.HAS_CHILDREN),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.HAS_CHILDREN),
        false,
        true,
        R.string.children_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Multi-select. Its ninth argument is true, as it is for genderScreen and
     * churchActivityScreen; every other private screen passes false there. Profile options are the
     * five goals followed by prefer-not-to-say, six entries.
     */
    private val relationshipPlansScreen = ProfileScreen(
        AdvancedFilteringDataTypes.RELATIONSHIP_PLANS,
        getProfileListOptions(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS),
        OnboardingListTypes.MULTI_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS),
        R.string.filters_relationship_goals_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.RELATIONSHIP_PLANS),
        true,
        true,
        R.string.relationship_goals_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Also passes true in the ninth argument. Profile options are the four frequencies plus
     * prefer-not-to-say, five entries.
     */
    private val churchActivityScreen = ProfileScreen(
        AdvancedFilteringDataTypes.CHURCH_ACTIVITY,
        getProfileListOptions(AdvancedFilteringDataTypes.CHURCH_ACTIVITY),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.CHURCH_ACTIVITY),
        R.string.filters_church_activity_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.CHURCH_ACTIVITY),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.CHURCH_ACTIVITY),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.CHURCH_ACTIVITY),
        true,
        true,
        R.string.church_activity_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Appears in all three lists. Profile options are willing, not willing, open to all, then
     * prefer-not-to-say, four entries.
     */
    private val relocationScreen = ProfileScreen(
        AdvancedFilteringDataTypes.RELOCATION,
        getProfileListOptions(AdvancedFilteringDataTypes.RELOCATION),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.RELOCATION),
        R.string.apply_filters_question_relocation,
        getHeaderTitleId(AdvancedFilteringDataTypes.RELOCATION),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.RELOCATION),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.RELOCATION),
        false,
        true,
        R.string.distance_relocate_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Profile options are the three filter answers followed by prefer-not-to-say. The same
     * instance backs the onboarding, edit-profile and filters entries.
     */
    private val wantsChildrenScreen = ProfileScreen(
        AdvancedFilteringDataTypes.WANTS_CHILDREN,
        getProfileListOptions(AdvancedFilteringDataTypes.WANTS_CHILDREN),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.WANTS_CHILDREN),
        R.string.fitlers_future_children_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.WANTS_CHILDREN),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.WANTS_CHILDREN),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.WANTS_CHILDREN),
        false,
        true,
        R.string.future_children_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Like servedMissionScreen, this screen passes the last two string arguments, here the
     * institution label and its placeholder. Profile options are the seven levels plus
     * prefer-not-to-say, eight entries.
     */
    private val educationScreen = ProfileScreen(
        AdvancedFilteringDataTypes.EDUCATION,
        getProfileListOptions(AdvancedFilteringDataTypes.EDUCATION),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.EDUCATION),
        R.string.filters_education_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.EDUCATION),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.EDUCATION),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.EDUCATION),
        false,
        true,
        R.string.education_question,
        null,
        null,
        false,
        R.string.education_institution,
        R.string.education_institution_placeholder
    )

    /**
     * Profile options are the five pet answers plus prefer-not-to-say, six entries. The filters
     * list keeps the five.
     */
    private val petsScreen = ProfileScreen(
        AdvancedFilteringDataTypes.PETS,
        getProfileListOptions(AdvancedFilteringDataTypes.PETS),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.PETS),
        R.string.filters_pets_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.PETS),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.PETS),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.PETS),
        false,
        true,
        R.string.pets_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Profile options are the five frequencies plus prefer-not-to-say, six entries.
     */
    private val fitnessLevelScreen = ProfileScreen(
        AdvancedFilteringDataTypes.FITNESS_LEVEL,
        getProfileListOptions(AdvancedFilteringDataTypes.FITNESS_LEVEL),
        OnboardingListTypes.SINGLE_SELECT_LIST,
        getApplyFiltersListOptions(AdvancedFilteringDataTypes.FITNESS_LEVEL),
        R.string.filter_fitness_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.FITNESS_LEVEL),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.FITNESS_LEVEL),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.FITNESS_LEVEL),
        false,
        true,
        R.string.fitness_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * The only private screen that uses OnboardingListTypes.NONE and passes null in the fourth
     * argument while still passing a filter question string in the fifth. POLITICAL_ALIGNMENT is
     * exempt, so its profile options are just the two alignments.
     */
    private val politicalAlignmentScreen = ProfileScreen(
        AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
        getProfileListOptions(AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT),
        OnboardingListTypes.NONE,
        null,
        R.string.filter_politics_question,
        getHeaderTitleId(AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT),
        getHeaderTitleIconId(AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT),
        getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT),
        false,
        true,
        R.string.politics_question,
        null,
        null,
        false,
        null,
        null
    )

    /**
     * Profile options are the apply filters options, plus a "prefer not to say" option
     * for every data type except the ones listed below.
     */
    override fun getProfileListOptions(dataType: AdvancedFilteringDataTypes): List<Int> {
        // Computed on each call rather than cached. The private screen initializers above call
        // this during construction, which does not depend on field order because neither option
        // function reads instance fields.
        return when (dataType) {
            // Exempt types return the filter list unchanged. For example, GENDER gives male and
            // female and nothing else.
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT,
            AdvancedFilteringDataTypes.LANGUAGES,
            AdvancedFilteringDataTypes.MARITAL_HISTORY,
            AdvancedFilteringDataTypes.HAS_CHILDREN,
            AdvancedFilteringDataTypes.GENDER -> {
                // For the above options, the profile list options should match the apply filters options
                getApplyFiltersListOptions(dataType)
            }
            else -> {
                // plus returns a new list with the prefer-not-to-say resource last, after the
                // filter entries in their original order. For example, MISSION gives yes, no,
                // prefer-not-to-say. A type that falls to the empty else branch of
                // getApplyFiltersListOptions gets a one-entry list holding only prefer-not-to-say.
                getApplyFiltersListOptions(dataType).toArrayList().plus(R.string.traits_prefer_not_to_say)
            }
        }
    }

    /**
     * Map dataTypeEnum to their corresponding options
     */
    override fun getApplyFiltersListOptions(dataType: AdvancedFilteringDataTypes): List<Int> {
        // Returns string resource ids in a fixed order, which getProfileListOptions keeps and only
        // appends to. Any type without a branch gets an empty list.
        return when (dataType) {
            AdvancedFilteringDataTypes.GENDER -> listOf(
                    R.string.gender_male,
                    R.string.gender_female
            )
            // Two answers. Only the profile list adds prefer-not-to-say.
            AdvancedFilteringDataTypes.MISSION -> listOf(
                    R.string.actions_yes,
                    R.string.actions_no
            )
            AdvancedFilteringDataTypes.TEMPLE_RECOMMEND -> listOf(
                    R.string.actions_yes,
                    R.string.temple_working_on_it,
                    R.string.temple_dont_want
            )
            AdvancedFilteringDataTypes.CHURCH_ACTIVITY -> listOf(
                    R.string.church_activity_always,
                    R.string.church_activity_sometimes,
                    R.string.church_activity_almost_never,
                    R.string.church_activity_never
            )
            // Twelve entries, ending with delete_other. LANGUAGES is exempt, so the profile list
            // is identical.
            AdvancedFilteringDataTypes.LANGUAGES -> listOf(
                    R.string.language_english,
                    R.string.language_spanish,
                    R.string.language_portuguese,
                    R.string.language_tagalog,
                    R.string.language_cebuano,
                    R.string.language_french,
                    R.string.language_german,
                    R.string.language_russian,
                    R.string.language_japanese,
                    R.string.language_korean,
                    R.string.language_mandarin,
                    R.string.delete_other
            )
            AdvancedFilteringDataTypes.MARITAL_HISTORY -> listOf(
                    R.string.marital_history_never_married,
                    R.string.marital_history_divorced,
                    R.string.marital_history_widowed
            )
            AdvancedFilteringDataTypes.HAS_CHILDREN -> listOf(
                    R.string.children_no_children,
                    R.string.children_yes_not_with_me,
                    R.string.children_yes_share_custody,
                    R.string.children_yes_full_time,
                    R.string.children_yes_grown
            )
            // These are read by the multi-select relationshipPlansScreen. In the profile list,
            // prefer-not-to-say becomes a sixth choice.
            AdvancedFilteringDataTypes.RELATIONSHIP_PLANS -> listOf(
                    R.string.relationship_goals_friendship,
                    R.string.relationship_goals_casual_dating,
                    R.string.relationship_goals_serious_relationship,
                    R.string.relationship_goals_civil_marriage,
                    R.string.relationship_goals_temple_marriage
            )
            AdvancedFilteringDataTypes.RELOCATION -> listOf(
                    R.string.distance_relocate_willing_to_relocate,
                    R.string.distance_relocate_not_willing_to_relocate,
                    R.string.distance_relocate_open_to_all
            )
            // Three answers here. The profile list appends prefer-not-to-say as the fourth.
            AdvancedFilteringDataTypes.WANTS_CHILDREN -> listOf(
                    R.string.future_children_want_kids,
                    R.string.future_children_dont_want_kids,
                    R.string.distance_relocate_open_to_all
            )
            // Only two entries. Because the type is exempt, neither list gets an extra choice.
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> listOf(
                    R.string.politics_liberal,
                    R.string.politics_conservative
            )
            AdvancedFilteringDataTypes.EDUCATION -> listOf(
                    R.string.education_no_college,
                    R.string.education_some_college,
                    R.string.education_technical_school,
                    R.string.education_associates,
                    R.string.education_bachelors,
                    R.string.education_masters,
                    R.string.education_doctorate
            )
            AdvancedFilteringDataTypes.PETS -> listOf(
                    R.string.pets_all_animals,
                    R.string.pets_dogs,
                    R.string.pets_cats,
                    R.string.pets_none,
                    R.string.pets_indifferent
            )
            // Five frequencies in the last explicit branch. Any data type added without a branch
            // here falls to the empty else below.
            AdvancedFilteringDataTypes.FITNESS_LEVEL -> listOf(
                    R.string.fitness_daily,
                    R.string.fitness_several_times_per_week,
                    R.string.fitness_once_per_week,
                    R.string.fitness_rarely,
                    R.string.fitness_never
            )
            else -> listOf()
        }
    }
}
