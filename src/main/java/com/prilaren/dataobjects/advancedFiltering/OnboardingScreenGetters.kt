/*
 * Getters hand back the screen and row values named in OnboardingScreens.kt, each typed as
 * ProfileScreen. This lets callers that need a function, such as the onboarding config and the
 * profile screens, reach them. Changing what a screen holds means editing its value there, not the
 * getter.
 */
package com.prilaren.dataobjects.advancedFiltering

/*
 * Getter functions for the screens of OnboardingScreens.kt, in the form the onboarding config and
 * the profile screens call them.
 */

fun getAboutYouBranding(): ProfileScreen = aboutYouBranding

fun getAboutYouScreen(): ProfileScreen = aboutYouScreen

fun getAdditionalInfoScreen(): ProfileScreen = additionalInfoScreen

fun getAgePrefScreen(): ProfileScreen = agePrefScreen

fun getBirthdateScreen(): ProfileScreen = birthdateScreen

fun getDistancePrefScreen(): ProfileScreen = distancePrefScreen

/**
 * Divider, empty and branding rows are also typed as ProfileScreen, so one list can mix them with
 * the screens.
 */
fun getDividerRowBranding(): ProfileScreen = dividerRowBranding

fun getEmailScreen(): ProfileScreen = emailScreen

fun getEmptyRowBranding(): ProfileScreen = emptyRowBranding

fun getFamilyBranding(): ProfileScreen = familyBranding

/**
 * The filters warning is a ProfileScreen like the rest and can sit in the same lists.
 */
fun getFiltersWarning(): ProfileScreen = filtersWarning

fun getFirstNameScreen(): ProfileScreen = firstNameScreen

fun getHeightPrefScreen(): ProfileScreen = heightPrefScreen

fun getHeightScreen(): ProfileScreen = heightScreen

fun getHometownScreen(): ProfileScreen = hometownScreen

fun getImproveMutualBranding(): ProfileScreen = improveMutualBranding

fun getLastNameScreen(): ProfileScreen = lastNameScreen

fun getLifeStyleBranding(): ProfileScreen = lifeStyleBranding

fun getLivesInScreen(): ProfileScreen = livesInScreen

fun getLocationScreen(): ProfileScreen = locationScreen

fun getPersonalInfoBranding(): ProfileScreen = personalInfoBranding

fun getPhotoScreen(): ProfileScreen = photoScreen

fun getPremiumFiltersBranding(): ProfileScreen = premiumFiltersBranding

fun getPushNotificationScreen(): ProfileScreen = pushNotificationScreen

fun getReligionBranding(): ProfileScreen = religionBranding

fun getTagsScreen(): ProfileScreen = tagsScreen

fun getVerifyIdentityScreen(): ProfileScreen = verifyIdentityScreen

/**
 * Each getter is a plain read with no arguments and no side effects.
 */
fun getWorkScreen(): ProfileScreen = workScreen
