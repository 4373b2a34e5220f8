/*
 * Names the 23 navigation bar variants; entry order fixes each ordinal, so reordering changes any
 * ordinal-based comparison or stored ordinal.
 */
package com.prilaren.composables

enum class NavBarType {
    SWLM_LOCKED,
    SWLM_PREMIUM,
    ACCOUNT,
    PERSONAL_INFO,
    VERIFY_IDENTITY,
    EDIT_PROFILE_HOME,
    NOTIFICATION_SETTINGS,
    DELETE_HOME,
    DELETE,
    SETTINGS,
    ABOUT_YOU,
    SORT_OPTIONS,
    INTERESTS,
    UPLOAD_PHOTOS,
    DEBUG_MENU,
    ONBOARDING,
    PERSONAL_INFO_DATA_COLLECTION,
    APPLY_FILTERS_DATA_COLLECTION,
    ADMIRER_FILTERS,
    CHAT,
    ARCHIVE,
    RIGHT_SIDE_X,
    LIKE_HISTORY
}
