/*
 * Declares one shared ProfileScreen value per AdvancedFilteringDataTypes case used here, each
 * built once at top level so every list that references it gets the same instance. The values fall
 * into three shapes. Section and spacer rows carry a type and at most a category name. Question
 * screens fill a header title, header icon and 30 icon by passing their own type to the
 * getHeaderTitle helpers. The remaining fields (isRequired, categoryNameId, questionTitle,
 * inputTooltipTitle, tooltipTxt) are set per screen, and anything not passed falls back to
 * whatever ProfileScreen declares as its default.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.prilaren.R
import com.prilaren.getHeaderTitleIcon30Id
import com.prilaren.getHeaderTitleIconId
import com.prilaren.getHeaderTitleId

/**
 * Passes nothing but the type, so every other field keeps the ProfileScreen default.
 */
val filtersWarning = ProfileScreen(type = AdvancedFilteringDataTypes.APPLY_FILTERS_WARNING)

/**
 * A section row that carries only a category label string and skips the header lookups the
 * question screens use.
 */
val personalInfoBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.PERSONAL_INFO_BRANDING,
    categoryNameId = R.string.my_profile_personal_information
)

/**
 * The three header calls must name the same constant as type. Passing a different case to any of
 * them would pair this screen with another type's title or icon.
 */
val pushNotificationScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.PUSH_NOTIFICATION,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.PUSH_NOTIFICATION),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.PUSH_NOTIFICATION),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.PUSH_NOTIFICATION),
)

/**
 * Family, relationship plans, religion and lifestyle rows below all follow the same branding
 * shape: a type plus one categoryNameId string.
 */
val familyBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.FAMILY_PLANS_BRANDING,
   categoryNameId = R.string.profile_family
)

val relationshipPlansBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.RELATIONSHIP_PLANS_BRANDING,
   categoryNameId = R.string.profile_relationship_plans
)

val religionBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.RELIGIOUS_VIEWS_BRANDING,
   categoryNameId = R.string.profile_religion
)

val lifeStyleBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.LIFE_STYLE_BRANDING,
   categoryNameId = R.string.profile_lifestyle
)

/**
 * The divider is described by its type alone, with no strings or icons.
 */
val dividerRowBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.DIVIDER
)

/**
 * The premium filters section row follows the same branding shape, with a filters string as its
 * label.
 */
val premiumFiltersBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.PREMIUM_FILTERS_BRANDING,
   categoryNameId = R.string.filters_premium_filters
)

/**
 * Despite the branding name, this value is built like a question screen, with header lookups, and
 * adds tooltipTxt instead of a categoryNameId.
 */
val improveMutualBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.IMPROVE_MUTUAL,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.IMPROVE_MUTUAL),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.IMPROVE_MUTUAL),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.IMPROVE_MUTUAL),
   tooltipTxt = R.string.filters_help_us_improve_description
)

/**
 * The empty row, like the divider, is described by its type alone.
 */
val emptyRowBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.EMPTY
)

/**
 * This is the ABOUT_YOU_BRANDING section row. The about-me question screen further down is a
 * separate value with the ABOUT_ME type.
 */
val aboutYouBranding = ProfileScreen(
    type = AdvancedFilteringDataTypes.ABOUT_YOU_BRANDING,
   categoryNameId = R.string.my_profile_about_you
)

/**
 * Hometown, living-in and work add an inputTooltipTitle placeholder string but leave isRequired
 * unset, unlike the name and email screens.
 */
val hometownScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.HOMETOWN,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.HOMETOWN),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.HOMETOWN),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.HOMETOWN),
    inputTooltipTitle = R.string.my_profile_placeholder_hometown
)

val livesInScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.LIVING_IN,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.LIVING_IN),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.LIVING_IN),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.LIVING_IN),
    inputTooltipTitle = R.string.my_profile_placeholder_living_in
)

val workScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.WORK,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.WORK),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.WORK),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.WORK),
    inputTooltipTitle = R.string.my_profile_placeholder_work
)

/**
 * First name sets the fullest combination in this file: required, plus a question, a placeholder
 * and a disclaimer string.
 */
val firstNameScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.FIRST_NAME,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.FIRST_NAME),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.FIRST_NAME),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.FIRST_NAME),
    isRequired = true,
    categoryNameId = R.string.first_name_question,
    inputTooltipTitle = R.string.first_name_placeholder,
    tooltipTxt = R.string.first_name_disclaimer
)

/**
 * Mirrors firstNameScreen field for field, but with the last-name strings.
 */
val lastNameScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.LAST_NAME,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.LAST_NAME),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.LAST_NAME),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.LAST_NAME),
    isRequired = true,
    categoryNameId = R.string.last_name_question,
    inputTooltipTitle = R.string.last_name_placeholder,
    tooltipTxt = R.string.last_name_disclaimer
)

/**
 * Location sets only the header triple and no text resources or required flag.
 */
val locationScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.LOCATION,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.LOCATION),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.LOCATION),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.LOCATION),
)

/**
 * Email uses the same four-field combination as the name screens: isRequired, question,
 * placeholder and disclaimer.
 */
val emailScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.EMAIL,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.EMAIL),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.EMAIL),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.EMAIL),
    isRequired = true,
    categoryNameId = R.string.email_question,
    inputTooltipTitle = R.string.email_placeholder,
    tooltipTxt = R.string.email_disclaimer
)

/**
 * Height and birthdate are required and put their question in categoryNameId, but have no
 * placeholder or tooltip text.
 */
val heightScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.HEIGHT,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.HEIGHT),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.HEIGHT),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.HEIGHT),
    isRequired = true,
    categoryNameId = R.string.height_question,
)

val birthdateScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.BIRTHDATE,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.BIRTHDATE),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.BIRTHDATE),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.BIRTHDATE),
    isRequired = true,
    categoryNameId = R.string.birthdate_question,
)

/**
 * The preference screens put their prompt in questionTitle rather than categoryNameId, which the
 * profile question screens use.
 */
val agePrefScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.AGE_PREF,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.AGE_PREF),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.AGE_PREF),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.AGE_PREF),
    questionTitle = R.string.filters_age_question
)

/**
 * Like the age preference screen, this sets the header triple plus a questionTitle.
 */
val distancePrefScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.DISTANCE_PREF,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.DISTANCE_PREF),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.DISTANCE_PREF),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.DISTANCE_PREF),
    questionTitle = R.string.filters_search_question
)

val heightPrefScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.HEIGHT_PREF,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.HEIGHT_PREF),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.HEIGHT_PREF),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.HEIGHT_PREF),
    questionTitle = R.string.filters_height_question
)

/**
 * Follows the preference-screen shape, but its questionTitle string is a likes-tab sorting label.
 */
val admirerSortScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.ADMIRER_SORT,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.ADMIRER_SORT),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.ADMIRER_SORT),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.ADMIRER_SORT),
    questionTitle = R.string.likes_tab_profile_sorting_order
)

/**
 * The photo screen is required but sets no text resources beyond its header.
 */
val photoScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.PHOTO,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.PHOTO),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.PHOTO),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.PHOTO),
    isRequired = true,
)

/**
 * The val is named aboutYouScreen, but its type is ABOUT_ME, so the header lookups resolve for
 * ABOUT_ME.
 */
val aboutYouScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.ABOUT_ME,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.ABOUT_ME),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.ABOUT_ME),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.ABOUT_ME),
    isRequired = true,
)

/**
 * The tags screen fills only the header triple and leaves isRequired unset.
 */
val tagsScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.INTERESTS_TAGS,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.INTERESTS_TAGS),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.INTERESTS_TAGS),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.INTERESTS_TAGS)
)

/**
 * Required, with no text resources beyond the header.
 */
val verifyIdentityScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.VERIFY_IDENTITY,
    headerTitleId = getHeaderTitleId(AdvancedFilteringDataTypes.VERIFY_IDENTITY),
    headerTitleIconId = getHeaderTitleIconId(AdvancedFilteringDataTypes.VERIFY_IDENTITY),
    headerTitleIcon30id = getHeaderTitleIcon30Id(AdvancedFilteringDataTypes.VERIFY_IDENTITY),
    isRequired = true
)

/**
 * The only screen here that assigns headerTitleId directly from a string resource instead of
 * through getHeaderTitleId. It sets no icon ids, so both icon fields keep their defaults.
 */
val additionalInfoScreen = ProfileScreen(
    type = AdvancedFilteringDataTypes.ADDITIONAL_INFO,
    headerTitleId = R.string.onboarding_additional_info
)
