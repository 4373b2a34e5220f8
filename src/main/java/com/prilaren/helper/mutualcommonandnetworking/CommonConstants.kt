/*
 * Holds string keys, numeric IDs, HTTP status codes and two runtime flags, mostly grouped into
 * nested objects so callers write paths such as CommonConstants.pref.user_id. Nearly every member
 * is const val, which Kotlin inlines into each call site at compile time, so a changed value
 * reaches another module only after that module is recompiled. Only isInWaldo and HD are computed
 * at runtime; each is read from the system once and then kept for the rest of the process.
 */
package com.prilaren.helper.mutualcommonandnetworking

import android.content.res.Resources

/**
 * All constants that need to be shared across modules
 * belong here.
 */
object CommonConstants {
    const val PLATFORM = "android_fcm"
    const val undefined = "undefined"
    const val bottomSheetPeekHeightMutliplier: Double = 0.77

    object graphResponse {
        const val data_fail = "data_fail"
        const val under_18 = "under_18"
        const val birthday_fail = "birthday_fail"
        const val expired_access_token = "expired_access_token"
    }

    object debugMenu {
        object extra {
            const val fromDebugMenu = "fromDebugMenu"
        }

        object pref {
            const val isOnTurnOffNoInternetSwitch = "isOnTurnOffNoInternetSwitch"
        }
    }

    /**
     * Kotlin names do not always match their values (isLinkingAccount holds is_linking_account),
     * so whatever reads these keys sees the value string, not the constant name.
     */
    object extra {
        const val phone_auth_access_token = "phone_auth_access_token"
        const val notificationId = "notificationId"
        const val terms_of_service = "terms_of_service"
        const val privacy_policy = "privacy_policy"
        const val isLinkingAccount = "is_linking_account"
        const val legal_type = "legal_type"
    }

    // zendesk
    object zendesk {
        /**
         * These are Long values, each well above Int.MAX_VALUE (2147483647), so any API that
         * receives them must take a Long; narrowing one to Int would corrupt the ID.
         */
        const val faqCategoryId = 360001769672L
        const val androidOS = 360031719691L
        const val tagFieldId = 360021302571L
        const val userIdFieldId = 360018591291L
        const val fbIdFieldId = 360018591911L
        const val gfFieldId = 360026079972L
        const val appVersionFieldId = 360018591891L
        const val isPremium = 360030232511L
        const val isAndroid = 360032435412L
        const val mutualDatesConfirmationCode = 360040265031L
    }

    //MelviNiaTags
    object melviNiaTags {
        const val help = "Help"
        const val faq = "FAQ"
        const val settingsLeaveFeedback = "Settings_leaveFeedback"
        const val deleteMutualDatesAccount = "Delete_MutualDates_account"
    }

    // Authentication Providers
    object authProviders {
        const val facebook = "facebook.com"
        const val phone = "phone"
    }

    //Firebase
    object named {
        /**
         * These values equal pref.is_firebase_auth, pref.firebase_auth_access_token and
         * pref.user_id exactly, including the double underscore in user__id, so a key written
         * through one object is found through the other.
         */
        const val is_firebase_auth = "is_firebase_auth"
        const val firebase_auth_access_token = "firebase_auth_access_token"
        const val user_id = "user__id"
    }

    //Sharedpreferences
    object pref {
        /**
         * Each value is the literal key under which data is stored. Renaming the Kotlin constant
         * is harmless, but changing the string leaves previously saved entries under the old key,
         * where they are no longer read.
         */
        const val is_google_auth = "is_google_auth"
        const val is_phone_auth = "is_phone_auth"
        const val is_firebase_auth = "is_firebase_auth"
        const val firebase_auth_access_token = "firebase_auth_access_token"
        const val datesPromoCode = "dates_promo_code"
        const val user_id = "user__id"
        const val token_cleared = "token_cleared"
        const val locationAdminArea = "location_admin_area"
        const val locationLocality = "location_locality"
        const val locationCountry = "location_country"
        const val locationCountryCode = "location_country_code"
        const val locationLat = "location_lat"
        const val locationLng = "location_lng"
        const val fcm_token = "fcm_token"
        const val isDates = "is_dates"
        const val isArk = "is_ark"
        const val rate_app_snooze_session = "rate_app_snooze_session"
        const val reloadPotentials = "reload_potentials"
        const val reloadChat = "reload_chat"
        const val leanplum_enabled_from_debug_menu = "leanplum_enabled_from_debug_menu"
    }

    //network Errors
    object networkError {
        const val accountExists = "account_exists"
        const val accountNotFound = "account_not_found"
        /**
         * Unlike its siblings this value is a sentence, so any comparison against an error text
         * must match it exactly, including case and spaces.
         */
        const val userBanned = "User is banned"
    }

    //networking
    object httpCode {
        /**
         * Standard HTTP status codes; each name repeats its number so call sites read without
         * ambiguity.
         */
        const val noContentFound_204 = 204
        const val success_200 = 200
        const val badRequest_400 = 400
        const val unauthorized_401 = 401
        const val forbidden_403 = 403
        const val notFound_404 = 404
        const val conflict_409 = 409
        const val tooManyRequests_429 = 429
        const val serverError_500 = 500
        const val serviceUnavailable_503 = 503
    }

    object analytics {
        /**
         * Passed to Analytics.track as event names, as NoInternetActivity does with noInternet.
         */
        const val zeroLatLngNewLocationChosen = "zero_lat_lng_new_location_chosen"
        const val newUserAccountCreated = "account_created"
        const val loginSuccess = "login_success"
        const val logout = "log_out"
        const val datesRequestedRefundForDate = "dates_requested_refund_for_date"
        const val datesLoginSuccess = "dates_login_success"
        const val privacyPolicyVisited = "privacy_policy_visited"
        const val termsOfServiceVisited = "terms_of_service_visited"
        const val accountNotFound = "account_not_found"
        const val accountAlreadyExists = "account_already_exists"
        const val accountVerified = "account_verified"
        const val loggedInThroughPhone = "logged_in_through_phone"
        const val loggedInThroughFacebook = "logged_in_through_facebook"
        const val loggedInThroughGoogle = "logged_in_through_google"
        const val newAccountCreatedThroughPhone = "new_account_created_through_phone"
        const val newAccountCreatedThroughFacebook = "new_account_created_through_facebook"
        const val newAccountCreatedThroughGoogle = "new_account_created_through_google"
        const val noInternet = "no_internet"
    }

    object notifications {
        const val PUSH_TYPE = "push_type"
    }

    // Read from a system property at runtime
    val isInWaldo = ("1" == System.getProperty("INSIDE_WALDO", "0"))

    /**
     * Computed on first access from the system display metrics and then cached by lazy, so it
     * reflects the width in the orientation current at that moment. For example, 1080 gives true
     * and 720 gives false, and a later rotation does not change the stored result.
     */
    val HD by lazy {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        var isHD = false

        if (screenWidth >= 1080) {
            isHD = true
        }

        isHD
    }

    object customResult {
        const val result_account_linked = 1239000
    }

    object patchPaths {
        /**
         * Several strings equal entries in notificationSettings, but notifDatesReminders here ends
         * in s while notificationSettings.notifDatesReminder does not, so the two objects cannot
         * stand in for each other.
         */
        const val notifPromotions = "notif_promotions"
        const val showOnlineStatus = "show_online_status"
        const val notifMatch = "notif_match"
        const val notifMessage = "notif_message"
        const val notifDatesNew = "notif_dates_new"
        const val notifDatesReminders = "notif_dates_reminders"
        const val notifDatesEmail = "notif_dates_email"
        const val notifAnnouncements = "notif_announcements"
        const val notifNotes = "notif_notes"
        const val notifEmail = "notif_email"
    }

    object notificationSettings {
        const val notifDatesNew = "notif_dates_new"
        const val notifDatesReminder = "notif_dates_reminder"
        const val notifDatesEmail = "notif_dates_email"
        const val notifAnnouncements = "notif_announcements"
        const val notifPromotions = "notif_promotions"
        const val notifEmail = "notif_email"
    }

    object legal {
        const val termsOfService = "https://www.vendor.example/appterms"
        const val privacyPolicy = "https://www.vendor.example/appprivacy"
        const val termsOfServiceArk = "https://support.partner.example/article/71-terms-of-service"
        const val privacyPolicyArk = "https://support.partner.example/article/72-privacy-policy"
        const val termsOfServiceDates = "https://vendor.example/datesterms"
        /**
         * A const may refer to another const, so datesTerms always holds the same string as
         * termsOfServiceDates and both are inlined identically.
         */
        const val datesTerms = termsOfServiceDates
    }

    object apiErrors {
        const val promoCodeCannotBeStacked = "promo_code_cannot_be_stacked"
        const val duplicatedPromoCode = "duplicated_promo_code"
        const val promoCodeNotFound = "promo_code_not_found"
        const val promoCodeInvalidExperienceId = "promo_code_invalid_experience_id"
        const val promoCodeMaxRedemption = "promo_code_max_redemption"
        const val promoCodeMaxRedemptionPerUser = "promo_code_max_redemption_per_user"
        const val promoCodeExpired = "promo_code_expired"
        const val chat_disabled = "chat_disabled"
    }

    object appType {
        const val datesApp = "dates.app"
        const val prilaRen = "mutual.app"
    }

    object appFlavors {
        const val christian = "christian"
        const val mutual = "mutual"
    }
}
