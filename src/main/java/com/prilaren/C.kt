/*
 * Central registry of keys and numbers, grouped into nested objects of C by use: shared-preference
 * keys, intent extras and result codes, push, realtime and deep-link names, analytics events,
 * server patch fields, first-run filter defaults, seek-bar values, external links and ordered
 * option lists. Nearly every member is a const val, copied into each caller at compile time and
 * fixed at run time. The other vals are read-only lists, strings and one DistanceSeekBarHelper,
 * each built when its enclosing object is first accessed. Nothing here runs logic; the coupling is
 * that values must match strings stored on disk, sent by a server or repeated in another nested
 * object.
 */
package com.prilaren

import com.prilaren.dataobjects.advancedFiltering.AdvancedFiltersListOptionsEnum
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.admirerSortScreen
import com.prilaren.dataobjects.advancedFiltering.agePrefScreen
import com.prilaren.dataobjects.advancedFiltering.distancePrefScreen
import com.prilaren.helper.DistanceSeekBarHelper

//The main app constants, keys, names, ints, etc.
object C {
    /** Whether photos may be shown in HD at all; util.getUseHd also checks the device and memory. */
    const val HD = true


    const val chatListLoader = "chat_list_loader"

    //static constants
    const val INTENT_ACTION_UNMATCH = "INTENT_ACTION_UNMATCH"
    const val MATCH_USER_ID = "match_user_id"
    /**
     * Same string as MATCH_ID below, so either name reads or writes the same extra or key;
     * deepLinksAndNotifications.matchId is a different string, "matchId", and is not
     * interchangeable with these two.
     */
    const val matchId = "match_id"
    const val MATCH_ID = "match_id"
    /**
     * The L suffix makes this a Long, the type taken by delay APIs such as Handler.postDelayed or
     * coroutine delay, so it can be passed without conversion; the unit is whatever the calling
     * delay uses.
     */
    const val onboardingFragWaitTime = 200L

    /**
     * These two values are Facebook Login permission names and must be spelled exactly as that SDK
     * expects when they are requested.
     */
    const val FB_PERM_BIRTHDAY = "user_birthday"
    const val FB_PERM_PHOTOS = "user_photos"

    const val overView = "OverView"

    /**
     * Photo markers and limits; noPhoto and emptyPhoto are distinct strings, so a check for one
     * never matches the other.
     */
    object photo{
        const val noPhoto = "no_photo"
        const val emptyPhoto = "empty_photo"
        const val MAX_PHOTOS = 6
        const val PHOTO_SPINNER_BASE = "app://spinner/"
    }

    /**
     * Vocabulary for comments: which kind of item a comment targets, which delivery type it has,
     * and which profile trait it refers to. All values are plain strings matched by exact,
     * case-sensitive comparison.
     */
    object comments{
        /**
         * user_prompt is the only multi-word value here; photo in this object is a String, while
         * C.photo is a whole object, so the two resolve only by their full path.
         */
        object mediaType{
            const val photo = "photo"
            const val user = "user"
            const val userPrompt = "user_prompt"
        }
        /**
         * Three comment types; boost here has the same string as noteBoostReminders.boost, but the
         * declarations are independent and changing one leaves the other as it is.
         */
        object type{
            const val default = "default"
            const val boost = "boost"
            const val deliver = "deliver"
        }

        /**
         * Several trait keys equal a patchPaths value that has a different name: pets equals
         * patchPaths.petOpinion, datingDistance equals patchPaths.willingToRelocate,
         * templeRecommend equals patchPaths.hasActiveRecommend and relationshipPlans equals
         * patchPaths.relationshipGoals. The objects are separate, so changing one string leaves
         * the other unchanged.
         */
        object traits{
            const val location = "location"
            const val hometown = "hometown"
            const val livingIn = "living_in"
            const val missionLocation = "mission_location"

            const val wantsChildren = "wants_children"
            const val smoking = "smoking"
            const val alcohol = "alcohol"
            const val templeRecommend = "has_active_recommend"

            const val denomination = "denomination"
            const val pets = "pet_opinion"
            const val datingDistance = "dating_distance"
            const val fitness = "fitness_level"

            const val politicalAlignment = "political_alignment"
            const val churchActivity = "church_activity"
            const val work = "work"
            const val school = "school"

            const val relationshipPlans = "relationship_goals"
            const val maritalHistory = "marital_history"
            const val hasChildren = "has_children"
            const val languages = "languages_spoken"
        }
    }

    /**
     * Push and notification routing names. Each pushType value is a plain string compared exactly,
     * so a value changed here no longer matches any payload that still carries the old string.
     */
    object notifications{
        //push notification types
        const val pushTypeMessage = "message"
        const val pushTypeChat = "chat_tab"
        const val pushTypeIncomingVideoCall = "incoming_video_call"
        const val pushTypeNewMatch = "new_match"
        const val pushTypeCancelledVideoCall = "cancelled_video_call"
        /**
         * Same string as pushTypeCancelledVideoCall above; in a Kotlin when that lists both, only
         * the first matching branch runs and the compiler warns about the duplicate condition.
         */
        const val pushTypeCancelCall = "cancelled_video_call"
        const val pushTypeSWLM = "see_who_likes_me_tab"
        const val pushTypeFreeTrial = "free_trial"
        const val pushTypePromoCode = "promo_code"
        const val pushTypeEditProfile = "edit_profile"
        const val pushTypeMutualUpPaywall = "mutual_up_paywall"
        const val pushTypeMutualUpBoostsPaywall = "boosts_paywall"
        const val pushTypeMutualUpNotesPaywall = "notes_paywall"
        const val pushTypeMutualUpSettings = "mutual_up_settings"
        const val pushTypeMyProfile = "my_profile"
        const val pushTypeVerifyIdentity = "verify_identity"
        const val pushTypeRedeemCode = "redeem_code"
        const val pushTypeSubscriptionLost = "subscription_lost"
        const val pushTypeSubscriptionHold = "subscription_hold"
        const val pushTypeSubscriptionRenewed = "subscription_renewed"
        const val pushTypeSubscriptionRestore = "subscription_restore"
        const val pushTypeSpeedDating = "speed_dating"
        const val pushTypeDatesMain = "dates_main"
        const val pushTypeDatesDetail = "dates_detail"
        const val pushTypeDatesPurchases = "dates_purchases"
        const val pushTypeSettings = "settings_tab"
        const val pushTypeAccountSettings = "account_settings"
        const val pushTypeNoteReceived = "note_received"

        //used to tell the app to show the speed dating request view
        const val speedDatingRequest = "speed_dating_request"

        //used to tell the app to show the speed dating accept page. It's only used when the particular request was opened from the notification popup
        const val speedDatingAccept = "speed_dating_accept"

        /**
         * Lowercase value, unlike the upper-case intentActionNewMatch and intentActionMessage next
         * to it; action strings are compared case-sensitively, so each must be used exactly as
         * written.
         */
        const val intentActionCancelVideoCall = "intent_action_cancel_video_call"
        const val intentActionNewMatch = "INTENT_ACTION_NEW_MATCH"
        const val intentActionMessage = "INTENT_ACTION_MESSAGE"
        /**
         * A short, generic key; extras are keyed by string, so any other extra named "code" put on
         * the same Intent or Bundle would overwrite this one.
         */
        const val redeemCodeExtra = "code"

        /**
         * An Int id; on Android, posting or cancelling a notification with the same id and tag
         * replaces or removes that one notification, so this value must stay unique among the
         * app's notification ids.
         */
        const val callNotificationId = 7861
    }

    /**
     * String ids for states of the admirer list screen, compared by equality only.
     */
    object swlmListView {
        const val retry_admirer_load = "retry_admirer_load"
        const val can_only_see_50 = "can_only_see_50"
        const val see_full_list_with_mutual_up = "see_full_list_with_mutual_up"
    }

    /**
     * Two reminder kinds; boost is the same string as comments.type.boost, but the two objects do
     * not reference each other.
     */
    object noteBoostReminders{
        const val note = "note"
        const val boost = "boost"
    }

    /**
     * Declared as val rather than const val, so it is read through a getter on C and cannot be
     * used in annotations or other compile-time constant expressions.
     */
    val APPLICATION = "mutual"

    // constants for charCounters
     object charCount {
        /**
         * Limits are plain Ints; if compared with String.length they count UTF-16 units, so a
         * single emoji may use two of them. The about-me, about-me-comment and comment limits
         * (350, 300, 150) are independent literals.
         */
        const val ABOUT_ME_MAX = 350
        const val ABOUT_ME_COMMENT_MAX = 300
        const val COMMENT_MAX = 150
        const val ABOUT_ME_WARNING_LEVEL = 50
    }

    // SharedPref Keys
     object pref {
        /**
         * Keys for values persisted in SharedPreferences. A stored value stays under its key
         * string, so changing a string here makes existing installs read the default instead of
         * what they saved; two constants with the same string address one entry when used in the
         * same preferences file.
         */
        const val debugMenuOn = "debug_menu_on"
        const val swlmPremium = "swlm_premium"
        const val hasIGConnectedOnce = "has_ig_connected_once"
        const val hasShownLinkAccountScreenOnce = "has_shown_link_account_screen_once"
        const val userHasSwipedOnce = "user_has_swiped_once"
        const val new_prices_enabled = "new_prices_enabled"
        const val settingsBannerMarkedReadThisSession = "settings_banner_marked_read_this_session"
        const val has_sent_message = "has_sent_message"
        const val searchByCountrySetAfterOnboarding = "search_by_country_set_after_onboarding"
        const val showFilterWarning = "show_filter_warning"
        const val tutorial = "tutorial"
        /**
         * Split over two lines only for length; the value is one string with no whitespace.
         */
        const val has_seen_reconnect_instagram_dialog_in_main =
            "has_seen_reconnect_instagram_dialog_in_main"

        const val age_updated = "age_updated"
        const val show_resurrect_100_oop_tile = "show_resurrect_100_oop_tile"

        const val appLoaded = "appLoaded"

        /**
         * Two separate keys, one for the current endpoint and one for a change marker; nothing in
         * this object ties the stored value to endpointTypes below.
         */
        const val currentEndpoint = "current_endpoint"
        const val endpointChanged = "endpoint_changed"
        const val uploadLogs = "upload_logs"
        const val turnOnDebugMenu = "turn_on_debug_menu"
        const val debug_pref = "debug"
        const val change_language = "change_language"
        const val allow_video_chat = "allow_video_chat"
        const val allow_promo_button = "allow_promo_button"
        const val enable_english = "enable_english"
        const val enable_portuguese = "enable_portuguese"
        const val enable_spanish = "enable_spanish"
        const val currentWelcomeScreen = "current_welcome_screen"

        const val shouldUseLegacy = "should_use_legacy"
        const val dirtyDataUserId = "dirty_data_user_id"
        const val token_cleared = "token_cleared"
        const val hasAgreedToTerms = "has_agreed_to_terms"

        const val in_app_vib_setting = "in_app_vib_setting"
        const val in_app_vib_changed = "in_app_vib_changed"
        const val ad_speed = "ad_speed"
        const val fast = "fast"
        const val darkMode = "dark_mode"

        /**
         * The constant name ends in _mi but the stored key is just "radius"; lookups depend on the
         * string, not the name.
         */
        const val radius_mi = "radius"

        const val premium_modified_from_debug_menu = "premium_modified_from_debug_menu"
        const val premium_enabled_from_debug_menu = "premium_enabled_from_debug_menu"
        const val premium_disabled_from_debug_menu = "premium_disabled_from_debug_menu"
        const val paywall_a_enabled_from_debug_menu = "paywall_a_enabled_from_debug_menu"

        // Keys for GetStream status:
        const val getStreamToken = "get_stream_token_2"
        /**
         * Together with getStreamToken these are three separate entries; nothing here keeps them
         * in step, so each can be present or absent on its own.
         */
        const val getStreamName = "get_stream_name"
        const val getStreamPhotoUrl = "get_stream_photo_url"

        //Full admirer count experiment
        const val enableFullAdmirerCountVariant = "enable_full_admirer_count_variant"
        /**
         * A/B tests in this block use two keys each, Baseline and Variant, rather than one key
         * with two values, so both, neither or one may be set at once; precedence between them is
         * up to the reading code.
         */
        const val enableFullAdmirerCountBaseline = "enable_full_admirer_count_baseline"
        const val enableNewOOPScreenBaseline = "enable_new_oop_screen_baseline"
        const val enableNewOOPScreenVariant = "enable_new_oop_screen_variant"
        const val enablePhotoFeedbackBaseline = "enable_photo_feedback_baseline"
        const val enablePhotoFeedbackVariant = "enable_photo_feedback_variant"
        const val enableFreePotentialCommentsBaseline = "enable_free_potential_comments_baseline"
        const val enableFreePotentialCommentsVariant = "enable_free_potential_comments_variant"
        const val admirerFiltersAbTestChanged = "admirer_filters_ab_test_changed"
        const val enableAdmirerFiltersBaseline = "enable_admirer_filters_baseline"
        const val enableAdmirerFiltersVariant = "enable_admirer_filters_variant"
        const val advancedFiltersEnabled = "advanced_filters_enabled"
        const val speedDatingEnabled = "speed_dating_enabled"
        const val speedDatingJoinEnabled = "speed_dating_join_enabled"
        const val hasVisitedSpeedDating = "has_visited_speed_dating"
        const val enableGetStreamChatBaseline = "enable_get_stream_chat_baseline"
        const val enableGetStreamChatVariant = "enable_get_stream_chat_variant"
        const val enableProfileIncompleteEnabledVariant = "enable_profile_incomplete_enabled_variant"
        const val enableProfileIncompleteEnabledBaseline =
            "enable_profile_incomplete_enabled_baseline"
        /**
         * The banner and the modal use separate once-only keys, so recording one as shown does not
         * record the other.
         */
        const val profileIncompleteWarningBannerShownOnce =
            "profile_incomplete_warning_banner_shown_once"
        const val profileIncompleteWarningModalShownOnce =
            "profile_incomplete_warning_modal_shown_once"

        /**
         * Same string as filtersPrefs.height_cm; in one preferences file both constants address
         * the same stored entry.
         */
        const val height_cm = "height_cm"
        const val highCm = "high_cm"
        const val lowCm = "low_cm"
        const val height_max = "height_max"
        const val height_max_cm = "height_max_cm"
        const val height_min = "height_min"
        const val height_min_cm = "height_min_cm"
        /**
         * Capitalised "Height", unlike the snake_case keys around it; SharedPreferences keys are
         * case-sensitive, so "height" would be a different entry.
         */
        const val height_pref = "Height"

        const val noteCount = "note_count"

        const val hasSeenWardhopDialogOnce = "has_seen_wardhop_dialog_once"

        const val reminderFrequency = "reminder_frequency"
        const val lastReminderDate = "last_reminder_date"
        const val lastNoteBoostReminder  = "last_note_boost_reminder"

        const val coachMarksEnabled = "coach_marks_enabled"

        const val enableTraitsDisplayedBaseline = "enable_traits_displayed_baseline"
        const val enableTraitsDisplayedVariant = "enable_traits_displayed_variant"

        const val hasLoggedPurchasedEventOncePerPurchase = "has_logged_purchased_event_once_per_purchase"

        const val hasSeenCoachMarkPermissionOnce = "has_seen_coach_mark_permission_once"

        const val boosCount = "boost_count"

        const val enableMissedLikeVariant = "enable_missed_like_variant"
        const val enableMissedLikeBaseline = "enable_missed_like_baseline"

        const val missedLikeIndicatorShownDate = "missed_like_indicator_shown_date"

        const val enableNewAccountScreenBaseline = "enable_new_account_screen_baseline"
        const val enableNewAccountScreenVariant = "enable_new_account_screen_variant"

        const val justPurchasedPremiumFromOutOfSwipes = "just_purchased_premium_from_out_of_swipes"

        const val gotFeatureFlagsInLogin = "got_feature_flags_in_login"

        const val archiveListButtonClicked = "archive_list_button_clicked"

        const val archiveListViewed = "archive_list_viewed"

        const val enableSWLMUpgradeShimmerVariant = "enable_swlm_upgrade_shimmer_variant"
        const val enableSWLMUpgradeShimmerBaseline = "enable_swlm_upgrade_shimmer_baseline"

        const val forceSwlmOop = "force_swlm_oop"

        const val enableReducedSWLMBlurVariant = "enable_reduced_swlm_blur_variant"
        const val enableReducedSWLMBlurBaseline = "enable_reduced_swlm_blur_baseline"

        const val ig_long_lived_access_token_expiration_date = "ig_long_lived_access_token_expiration_date"

        const val has_seen_black_friday_sale_popup_on_black_friday = "has_seen_black_friday_sale_popup_on_black_friday"
        const val has_seen_black_friday_sale_popup_on_cyber_monday = "has_seen_black_friday_sale_popup_on_cyber_monday"

        /**
         * Debug error switches come in 400 and 500 pairs for seven request kinds, fourteen keys in
         * all, the same seven kinds named by the error choices in debugMenuMoreOptionsChoices;
         * adding a kind means adding a pair here and a choice there to keep them aligned.
         */
        const val enable_get_profile_400 = "enable_get_profile_400"
        const val enable_get_profile_500 = "enable_get_profile_500"
        const val enable_send_message_400 = "enable_send_message_400"
        const val enable_send_message_500 = "enable_send_message_500"
        const val enable_potential_match_400 = "enable_potential_match_400"
        const val enable_potential_match_500 = "enable_potential_match_500"
        const val enable_new_matches_400 = "enable_new_matches_400"
        const val enable_new_matches_500 = "enable_new_matches_500"
        const val enable_chat_list_400 = "enable_chat_list_400"
        const val enable_chat_list_500 = "enable_chat_list_500"
        const val enable_admirers_list_400 = "enable_admirers_list_400"
        const val enable_admirers_list_500 = "enable_admirers_list_500"
        const val enable_update_profile_400 = "enable_update_profile_400"
        const val enable_update_profile_500 = "enable_update_profile_500"

        const val swipeDailyLimitsEnabled = "swipe_daily_limits_enabled"

        const val swipe_count = "swipe_count"

        const val should_see_black_friday_popup = "should_see_black_friday_popup"
        const val has_seen_more_info_dislike_tutorial = "has_seen_more_info_dislike_tutorial"

        const val userInfoMetaDataLastSave = "user_info_meta_data_last_save"

        const val selectedSortOption = "selected_sort_option"
        const val undoButtonClicked = "undo_button_clicked"
        const val swipeLimitReachedTrackedThisSession = "swipe_limit_reached_tracked_this_session"

        const val hasSeenWelcomeScreen = "has_seen_welcome_screen"

        const val photo_upload_option_instagram = "photo_upload_option_instagram"
        const val photo_upload_option_facebook = "photo_upload_option_facebook"

        const val someCollegeEnabled = "some_college_enabled"

        const val wardhopSpecialDistanceValue = "wardhop_special_distance_value"

        const val has_seen_black_friday_sale_popup = "has_seen_black_friday_sale_popup"
        const val hasMadeFirstCommentOfSession = "has_made_first_comment_of_session"

        const val admirer_teaser_last_shown_time_stamp = "admirer_teaser_last_shown_time_stamp"

        const val poseUrl = "pose_url"
        const val hasSelectedPoseOnce = "has_selected_pose_once"
        const val verify_photo_url = "verify_photo_url"

        const val isGetstreamEnabled = "is_getstream_enabled"

        const val special_distance_over_500_miles = "special_distance_over_500_miles"

        const val ig_long_lived_access_token_refresh_date = "ig_long_lived_access_token_refresh_date"

        /**
         * Same string as named.is_30_or_over; the two objects share the value but not the
         * declaration.
         */
        const val is_30_or_over = "is_30_or_over"
        const val metSomeoneLeftReview = "met_someone_left_review"
        const val original_birthdate = "original_birthdate"
        const val rate_app_complete = "rate_app_complete"
        const val rate_app_last_ask_time = "rate_app_last_ask_time"
        const val rate_app_snooze_count = "rate_app_snooze_count"
        const val reply_to_note = "reply_to_note"

}

     /**
      * Activity result values and result markers. The Int members are all distinct and positive,
      * so none equals Activity.RESULT_OK (-1) or RESULT_CANCELED (0); the String members cannot be
      * passed as an Int result code and can only be matched against strings.
      */
     object customResult {
         /**
          * Int codes from 2005 to 2018 are spread through this object out of numeric order (2013
          * here, 2014 to 2018 further down), so check the whole object before choosing a new
          * number, or two results will share one.
          */
         const val open_more_info = 2013
         const val result_liked_from_more_info = 2005
         const val result_open_mutual_up_settings = 2007
         const val result_liked_from_swipe = 2008
         const val result_disliked_from_swipe = 2009
         const val result_open_verify_flow_from_debug_menu = 2011

         /**
          * 10003 and the 20001 to 20004 group lie outside the 2005 to 2018 block, yet all of them
          * still differ from each other and from that block.
          */
         const val result_blocked_from_view_profile = 10003

         const val result_open_personal_info_from_swlm = 2012
         const val result_should_show_call_rating_modal = 20001
         const val result_free_trial_dismissed = 20002
         const val result_free_trial_purchased = 20003
         const val result_about_you_edited = 20004

         const val result_unmatched_from_chat = "result_unmatched_from_chat"

         const val result_verify_identity_pending = "result_verify_identity_pending"

         /**
          * Not the same as open_more_info above, which is the Int 2013; the two have different
          * types and are never equal.
          */
         const val open_more_info_panel = "open_more_info_panel"

         const val result_profile_pic_changed = "result_profile_pic_changed"

         const val result_photo_cropped_from_images_grid = "result_photo_cropped_from_images_grid"

         const val result_photo_cropped = "result_photo_cropped"

         const val result_back_from_edit_profile_screen = "result_back_from_edit_profile_screen"

         const val result_prompt_photo_saved_from_images_grid = "result_prompt_photo_saved_from_images_grid"

         const val result_unmatched_from_view_profile = "result_unmatched_from_view_profile"
         /**
          * result_unmatched, result_unmatched_from_chat and result_unmatched_from_view_profile are
          * three different strings; matching one does not match the others.
          */
         const val result_unmatched = "result_unmatched"

         const val result_start_conversation = "result_start_conversation"

         const val result_blocked_from_admirer_preview = 2014
         const val result_blocked_from_video_chat = 2015
         const val result_back_from_admirer_filters = "result_back_from_admirer_filters"

         /**
          * Speed-dating results are all distinct strings; many end in _should_close, but equality
          * matching treats each as a separate value and the suffix alone carries no meaning to the
          * comparison.
          */
         const val result_speed_dating_been_accepted_should_close = "result_speed_dating_been_accepted_should_close"
         const val result_speed_dating_been_declined = "result_speed_dating_been_declined"
         const val result_speed_dating_chat_should_close = "result_speed_dating_chat_should_close"
         const val result_speed_dating_continue_conversation_should_close = "result_speed_dating_continue_conversation_should_close"
         const val result_speed_dating_filters_should_close = "result_speed_dating_filters_should_close"
         const val result_speed_dating_its_mutual_should_close = "result_speed_dating_its_mutual_should_close"
         const val result_speed_dating_incoming_request_should_close = "result_speed_dating_incoming_request_should_close"
         const val result_speed_dating_main_list_should_close = "result_speed_dating_main_list_should_close"
         const val result_speed_dating_main_should_deep_link_to_chat = "result_speed_dating_main_should_deep_link_to_chat"
         const val result_speed_dating_notification_settings_should_close = "result_speed_dating_notification_settings_should_close"
         const val result_speed_dating_decline_continue_conversation_should_close = "result_speed_dating_decline_continue_conversation_should_close"
         const val result_speed_dating_profile_card_should_close = "result_speed_dating_profile_card_should_close"
         const val result_speed_dating_reload_list = "result_speed_dating_reload_list"
         const val result_speed_dating_view_profile_should_close = "result_speed_dating_view_profile_should_close"
         const val result_speed_dating_declined = "result_speed_dating_declined"
         const val result_speed_dating_filters_changed = "result_speed_dating_filters_changed"

        const val result_should_show_paywall_after_admirer_teaser = "result_should_show_paywall_after_admirer_teaser"

        /**
         * Int codes resume here with 2016 to 2018, continuing after 2014 and 2015 above.
         */
        const val result_update_comment_in_you_liked = 2016
        const val result_disliked_from_action_sheet = 2017
        const val result_liked_from_sent_comment_modal = 2018

         const val RESULT_BACK_TAPPED = 123456789

    }

     /**
      * Pusher event names, matched exactly with their hyphens, so "message-new" and "new-message"
      * would be different events.
      */
     object pusherEvents{


        /**
         * Reached as pusherEvents.speedDating.<name>; values are hyphenated lowercase like those
         * below, except error, which is a single word.
         */
        object speedDating{
            const val matchRequested = "requested-match"
            const val matchRequestTimeout = "match-request-timeout"
            const val matchAccepted = "accepted-match"
            const val matchRejected = "rejected-match"
            const val cancelledMatchRequest = "cancelled-match-request"
            const val chatEnded = "chat-session-ended"
            const val matchLeft = "match-left"
            const val error = "error"
            const val userSettings = "user-settings"
            const val statusUpdated = "user-status-updated"
            const val userJoined = "user-joined"
            const val userLeft = "user-left"
        }

        const val newNote = "comment-new"
        const val message = "message-new"
        const val newMatch = "match-new"
        /**
         * Pusher only accepts client-triggered events whose names start with client-, which both
         * typing events do.
         */
        const val userIsTyping = "client-user-is-typing"
        const val userIsNotTyping = "client-user-is-not-typing"
        const val messageRead = "message-read"

    }

     object tags{
        const val addCustomTagId = 103346218
    }

     /**
      * Two endpoint names; nothing in this object ties them to pref.currentEndpoint or checks a
      * stored value against them.
      */
     object endpointTypes{
        const val production = "production"
        const val staging = "staging"
    }

     object request{
        /**
         * Request codes for permission or activity-result requests; both are non-negative and fit
         * in 16 bits, as the AndroidX fragment request APIs require, and they differ from each
         * other so callbacks can tell them apart.
         */
        const val read_storage_permission = 100
        const val tag_select = 200
    }

     /**
      * First-run defaults for filters and height. Ages span 18 to 65, political alignment spans 0
      * to 100, and each length default is given twice, imperial and metric, as separate literals
      * that nothing here keeps in sync.
      */
     object firstTimeUserDefaults{
        const val prefAgeLow = 18
        const val prefAgeHigh = 65
        const val heightFt = 5
        const val heightIn = 6
        /**
         * heightFt 5 and heightIn 6 make 66 inches; 66 × 2.54 = 167.64, and heightCm holds 167,
         * the whole-centimetre part.
         */
        const val heightCm = 167
        const val prefHeightMax = 95
        const val prefHeightMin = 36
        /**
         * The metric pair follows the inch pair: 95 × 2.54 = 241.3 gives 241, and 36 × 2.54 =
         * 91.44 gives 91, both rounded down.
         */
        const val prefHeightMaxCm = 241
        const val prefHeightMinCm = 91
        const val prefSearchRadius = 300
        const val prefSearchRadiusKm = 322
        /**
         * Computed at compile time from prefSearchRadiusKm: 322 × 2 = 644, so changing
         * prefSearchRadiusKm changes this too.
         */
        const val prefSearchRadiusKm30Over = prefSearchRadiusKm *2
        const val prefPoliticalAlignmentLow = 0
        const val prefPoliticalAlignmentHigh = 100
    }

     /**
      * Preference keys for filter values. Several strings equal patchPaths values (pref_age_low,
      * pref_age_high, pref_search_radius, pref_height_min, pref_height_max), and height_cm equals
      * pref.height_cm; the objects are separate, so a change in one leaves the others unchanged.
      */
     object filtersPrefs{
        //keys
        const val height_cm = "height_cm"
        const val height_in = "height_in"

        const val pref_age_low = "pref_age_low"
        const val pref_age_high = "pref_age_high"

        const val pref_height_min = "pref_height_min"
        const val pref_height_max = "pref_height_max"
        /**
         * Metric and imperial bounds use separate keys, so saving one does not update the other.
         */
        const val pref_height_min_cm = "pref_height_min_cm"
        const val pref_height_max_cm = "pref_height_max_cm"

        const val pref_search_radius = "pref_search_radius"
        const val pref_search_radius_km = "pref_search_radius_km"

    }

     /**
      * Keys for deep links and notification payloads, mostly camelCase, unlike the snake_case
      * intent extras in extra: matchId here is "matchId" while C.matchId is "match_id", and
      * sharedUUID here is "uuid" while extra.sharedUUID is "shared_uuid".
      */
     object deepLinksAndNotifications{
        //speed dating
        const val speedDating = "speedDating"
        const val image = "image"
        const val mutualMatchId = "mutualMatchId"
        const val name = "name"
        const val location = "location"

        const val id = "id"
        const val age = "age"
        const val expiresAt = "expiresAt"
        const val matchedAt = "matchedAt"

        /**
         * Snake_case, unlike its neighbours; it matches the fcm_options field name used in
         * Firebase Cloud Messaging payloads.
         */
        const val fcmOptions = "fcm_options"
        const val promoCode = "promoCode"


        const val userId = "userId"

        // myProfile
        const val myProfile = "myProfile"
        const val editProfile = "editProfile"
        const val verifyIdentity = "verifyIdentity"

        const val redeemPromoCode = "redeemPromoCode"
        const val freeTrial = "freeTrial"
        const val mutualUpPaywall = "mutualUpPaywall"
        const val boostsPaywall = "boostsPaywall"
        const val notesPaywall = "notesPaywall"
        const val datesSection = "datesSection"

        // Shared Profile
        const val sharedUUID = "uuid"
        const val sharedFromSelf = "sharedFromSelf"

        //match id
        const val matchId = "matchId"
    }

     /**
      * Intent and Bundle extra keys. Keys need only be unique within one Intent or Bundle; the
      * short generic ones (source, file, success, tags, destination) are the likeliest to clash
      * with another extra put on the same Intent.
      */
     object extra{
        const val promptPhotoUri = "prompt_photo_uri"
        const val source = "source"
        const val pose = "pose"
        const val pose_list = "pose_list"
        const val starting_slide = "starting_side"
        const val unmatched = "unmatched"
        const val source_facebook = "facebook"
        const val source_instagram = "instagram"
        const val source_camera_roll = "camera_roll"
        const val file = "file"
        const val photo_list = "photo_list"
        const val success = "success"
        const val verify_identity_pending = "verify_identity_pending"
        const val call_id = "call_id"
        const val tags = "tags"
        const val is_new_user = "is_new_user"
        const val user_id = "user_id"
        /**
         * The value is camelCase "isLoggedInUser" although the constant name is snake_case; the
         * stored key is the string.
         */
        const val is_logged_in_user = "isLoggedInUser"
        const val admirerToSwipeOn = "admirer_to_swipe_on"
        const val admirerToBlock = "admirer_to_block"
        const val isAdmirer = "is_admirer"
        const val photoId = "photo_id"
        const val match = "EXTRA_MATCH"
        const val is_matched = "is_matched"
        const val is_prompt_photo = "is_prompt_photo"
        const val is_instagram_media = "is_instagram_media"
        const val media_url = "media_url"
        /**
         * The value has no underscore, "isforwardable", so retyping the key from the constant's
         * name would not match it.
         */
        const val is_forwardable = "isforwardable"


        const val destination = "destination"
        const val croppedPhotoUri = "cropped_phot_uri"

        const val delete_account_reason = "delete_account_reason"
        const val other_users_photo = "other_users_photo"
        const val other_users_name = "other_users_name"
        const val channel_name = "channel_name"

        const val free_trial_level = "free_trial_level"

        const val their_comment = "their_comment"
        const val my_comment = "my_comment"

        const val is_admirer_teaser = "is_admirer_teaser"
        const val deleteSuccessType = "delete_success_type"
        const val youLikedComment = "you_liked_comment"
        const val youLikedId = "you_liked_id"

        const val shared_profile_id = "shared_profile_id"
        const val sharedUUID = "shared_uuid"
        const val shared_profile_expires_at = "shared_profile_expires_at"
        const val sharedFromSelf = "shared_from_self"
        const val special_distance_value = "special_distance_value"

        const val ad_unit_id = "ad_unit_id"
        const val isFirstPhoto = "is_first_photo"
        const val isFromGridView = "is_from_grid_view"
        const val is_same_gender = "is_same_gender"
        const val noteProfile = "note_profile"
        const val note_paywall_other_user_name = "note_paywall_other_user_name"
        const val note_paywall_other_user_photo_url = "note_paywall_other_user_photo_url"
        const val paywall_entrance = "paywall_entrance"
        const val profileCompletePercent = "profile_complete_percent"
        const val reporting_from_video_chat = "reporting_from_video_chat"
        const val see_who_likes_me_mode_is_enabled = "see_who_likes_me_mode_is_enabled"
        const val sharedTraitsCount = "shared_traits_count"
        const val showDates = "show_dates"
    }

     /**
      * Four chat list categories compared by exact lowercase string; getStream.data.archived is
      * also "archived", in a separate object.
      */
     object chatListTypes{
        const val new = "new"
        const val active = "active"
        const val archived = "archived"
        const val favorite = "favorite"
    }

     /**
      * Constants for the distance seek bar. Int and Float members mix here; Kotlin arithmetic
      * between them yields a Float, but an Int cannot be assigned to a Float property without
      * toFloat(). constToMake1000 is private, so nothing outside this object can read it.
      */
     object searchRadius{
        const val stepsTheFiftyUse = 1000f
        const val milesWithHeavyWeight = 50f
        private const val constToMake1000 = 225

        /**
         * A Float so it can scale or divide other Float values directly.
         */
        const val maxProgress = 2000f

        //These products the proper location for the thumb on the seekBar
        const val searchByCountryOffset = 285f
        /**
         * Equal to searchByCountryOffset (285f) but declared separately, so each can be tuned
         * without moving the other.
         */
        const val distanceOffOffset = 285f
        const val minimumMiles = 10

        const val maximumMiles = 1000

        const val middleOfSearchByCountryTrack = 2185

        const val middleOfDistanceOffTrack = 2435

        const val onStopTrackingTouchCountrySearch = 2000

        /**
         * One DistanceSeekBarHelper created when searchRadius is first accessed and then shared by
         * every caller of C.searchRadius.helper; any state it holds is therefore shared by all
         * screens that use it.
         */
        val helper: DistanceSeekBarHelper = DistanceSeekBarHelper()

         /**
          * Reached as searchRadius.imperial; these Int values are kept apart from the shared ones
          * above, so their names need the imperial qualifier.
          */
         object imperial{
             const val searchByCountryMax = 1975
             const val searchByWorld = 2225
             const val overMaxMilesDistanceNeededCode = 1650
         }


    }

     /**
      * Names for the chat integration: a custom event name, data keys and attachment types.
      */
     object getStream{
         object events{
            const val refreshNewMatches = "refresh_new_matches"
        }

        /**
         * Keys mix camelCase (mediaType, commentorId, userPromptPhotoUrl) and snake_case
         * (member_count, last_message_at, created_by_id); each must match the stored field
         * exactly, since a map lookup with the other spelling finds nothing.
         */
        object data{
            const val caption: String = "caption"
            const val mediaType = "mediaType"
            const val userProfileInfo = "userProfileInfo"
            const val userPromptAnswer = "userPromptAnswer"
            const val userProfilePhoto = "userProfilePhoto"
            const val userPromptPhotoUrl = "userPromptPhotoUrl"
            const val memberCount = "member_count"

            const val comment = "comment"
            const val commentorId = "commentorId"
            const val commenteeId = "commenteeId"
            const val commenteeMediaId = "commenteeMediaId"

            const val messageUuid = "message_uuid"

            const val disliked = "disliked"
            const val disabled = "disabled"
            const val hidden = "hidden"
            const val lastMessageAt = "last_message_at"
            const val id = "id"
            const val archived = "archived"
            const val cid = "cid"
            const val frozen = "frozen"
            const val text = "text"
            /**
             * Unlike the other keys, the value ends in an underscore; keep it exactly as written
             * when matching.
             */
            const val favoritedBy = "favorited_by_"
            const val createdById = "created_by_id"
            const val createdAt = "created_at"
            const val type = "type"
            /**
             * messaging is also the name of a built-in Stream Chat channel type; here it is only a
             * string constant.
             */
            const val messaging = "messaging"
            const val unmatchedAt = "unmatched_at"

            /**
             * Same string as notifications.pushTypeNewMatch; the two are separate declarations.
             */
            const val newMatch = "new_match"

            const val payload = "payload"
            const val members = "members"
            const val mutualComment = "mutual_comment"

            const val photoId = "photo_id"
            const val promptId = "prompt_id"
            const val note = "note"

        }

        /**
         * One attachment type; an attachment carrying any other type string does not match it.
         */
        object attachmentTypes{
            const val commentOnPhoto = "comment_on_photo"
        }
    }

     /**
      * Server field names for partial profile updates. A few names differ from their values:
      * willingToRelocate is "dating_distance" and prefWillingToRelocate is "pref_dating_distance",
      * while willingToLongDistance has its own value; the value is what goes over the wire, not a
      * spelling derived from the name.
      */
     object patchPaths{
        const val firstName = "first_name"
        const val lastName = "last_name"
        const val email = "email"
        const val gender = "gender"
        const val prefMaritalHistory = "pref_marital_history"
        const val prefHasChildren = "pref_has_children"
        const val prefWantsChildren = "pref_wants_children"
        const val willingToRelocate = "dating_distance"
        const val willingToLongDistance = "willing_to_long_distance"
        const val prefServedMission = "pref_served_mission"
        const val prefTempleRecommend = "pref_temple_recommend"
        const val prefWillingToRelocate = "pref_dating_distance"
        const val shouldBeVerified = "should_be_verified"
        const val lat = "lat"
        const val lng = "lng"
        const val locality = "locality"
        const val adminArea = "admin_area"
        const val country = "country"
        const val countryCode = "country_code"

        const val prefSearchRadius = "pref_search_radius"
        const val prefHeightMin = "pref_height_min"
        const val prefHeightMax = "pref_height_max"
        const val hasActiveRecommend = "has_active_recommend"
        const val age = "age"
        const val prefEducation = "pref_education"
        const val prefChurchActivity = "pref_church_activity"
        const val prefPets = "pref_pets"
        const val prefAlcohol = "pref_alcohol"

        const val prefFitnessLevel = "pref_fitness_level"
        const val prefPoliticalAlignmentLow = "pref_political_alignment_low"
        const val prefPoliticalAlignmentHigh = "pref_political_alignment_high"
        const val prefRelationshipPlans = "pref_relationship_plans"
        const val prefSmoking = "pref_smoking"
        const val prefDenomination = "pref_denomination"
        const val prefLanguagesSpoken = "pref_languages_spoken"
        const val pEnabled = "p_enabled"

        const val pWardhop = "p_ward_hop"
        const val pNoAds = "p_no_ads"
        const val pNinjaMode = "p_ninja_mode"
        const val canShare = "can_share"
        const val hobbies = "hobbies"

        const val prefAgeLow = "pref_age_low"
        const val prefAgeHigh = "pref_age_high"

        const val ethnicity = "ethnicity"
        const val hasChildren = "has_children"
        const val wantsChildren = "wants_children"
        const val datingInterest = "dating_interest"
        const val hometown = "hometown"
        const val location = "location"
        const val position = "position"
        const val school = "school"
        const val education = "education"
        const val birthdate = "birthdate"
        const val livingIn = "living_in"
        const val isIGConnected = "is_ig_connected"
        const val commentBoost= "comment_boost"
        const val distanceOff = "distance_off"
        const val churchActivity = "church_activity"
        const val denomination = "denomination"
        const val alcohol = "alcohol"
        const val petOpinion = "pet_opinion"
        const val politicalAlignment = "political_alignment"
        const val relationshipGoals = "relationship_goals"
        const val smoking = "smoking"
        const val fitnessLevel = "fitness_level"
        const val maritalHistory = "marital_history"
        const val heightIn = "height_in"
        const val languagesSpoken = "languages_spoken"
        const val missionLocation = "mission_location"

        const val searchByCountry = "search_by_country"

        const val language = "language"

        const val accountStatusId = "acct_status_id"
        const val appVersion = "app_version"
        const val genderId = "gender_id"
        const val servedAMission = "served_a_mission"
    }

     /**
      * Keys and counts for the second onboarding flow. Several screen keys equal patchPaths values
      * (first_name, last_name, gender, has_children, church_activity), and the nested pref and
      * analytics objects hold their own keys.
      */
     object newOnboardingV2{

        const val aboutYou = "about_you"
        const val relationshipInterest = "relationship_interest"

        const val relationshipPlans = "relationship_plans"
        const val birthDate = "birth_date"

        const val height = "height"
        const val firstName = "first_name"
        const val churchActivity = "church_activity"

        const val lastName = "last_name"
        const val hasChildren = "has_children"
        const val gender = "gender"

        const val interests = "interests"

        const val pushNotification = "push_notification"
        const val photo = "photo"

        const val verify = "verify"
        const val email = "email"


        /**
         * These counts are literals and are not derived from the fifteen screen keys above;
         * totalNumberOfArkScreens is one more than totalNumberOfScreens (24 against 23), and
         * neither changes when a key is added.
         */
        const val totalNumberOfScreens = 23
        const val totalNumberOfArkScreens = 24
        const val numberOfRequiredScreens = 7
        const val totalNumberOfActionableVerifyScreens = 3

        object analytics{
            const val onboardingFinished = "onboarding_finished"

            /**
             * Analytics names for profile-completion bands: after a first band named for 30 and
             * the required screens, the strings name contiguous bands 31 to 45, 46 to 60, 61 to
             * 75, 76 to 90 and 91 to 100, each 15 wide, and every value ends in _flow_B.
             */
            const val profile_complete_percent_30_required = "profile_complete_percent_30_required_flow_B"
            const val profile_complete_percent_31_45 = "profile_complete_percent_31_45_flow_B"
            const val profile_complete_percent_46_60 = "profile_complete_percent_46_60_flow_B"

            const val profile_complete_percent_61_75 = "profile_complete_percent_61_75_flow_B"
            const val profile_complete_percent_76_90 = "profile_complete_percent_76_90_flow_B"
            const val profile_complete_percent_91_100 = "profile_complete_percent_91_100_flow_B"

        }

        /**
         * Reached as newOnboardingV2.pref, a different object from C.pref, so members of the same
         * name in each do not clash and their keys stay separate strings.
         */
        object pref {
            const val relationship_interest_set = "relationship_interest_set"
            const val about_you_set = "about_you_set"
            const val verify_intro_viewed = "verify_intro_viewed"
            const val verify_pose_picker_viewed = "verify_pose_picker_viewed"
            const val verify_camera_screen_viewed = "verify_camera_screen_viewed"
            const val verify_last_screen_viewed = "verify_last_screen_viewed"

            const val tags_set = "tags_set"
        }
    }

     /**
      * Ten relationship-interest values, all snake_case and matched by exact string.
      */
     object relationshipInterestValues{
        const val downForDates = "down_for_dates"
        const val lookingForRomance = "looking_for_romance"
        const val upForDancing = "up_for_dancing"
        const val seekingFriends = "seeking_friends"
        const val seekingARelationship = "seeking_a_relationship"
        const val downForSweetDates = "down_for_sweet_dates"
        const val upForIceCream = "up_for_ice_cream"
        const val intoDating = "into_dating"
        const val lookingForFun = "looking_for_fun"
        const val readyForARing = "ready_for_a_ring"
    }

     /**
      * Labels with spaces, capitals and hyphens, unlike the snake_case keys elsewhere; any lookup
      * must reproduce them exactly, including the spaces around each hyphen.
      */
     object melviNiaTags{
        const val other = "Delete - Other"
        const val buggy = "Delete - Buggy"
        const val promo = "Promo code invalid"
        const val leaveFeedback = "RateApp_leaveFeedback"
        const val requestDateRefund = "MutualDates_RequestRefund"
        const val requestDateHelp = "MutualDates_RequestHelp"
        const val rateApp = "Rate App - Needs Improvement"
    }

     /**
      * External link targets. Most are const val; a few are plain val, which read the same but
      * cannot be used in annotations or other compile-time constant expressions.
      */
     object socialMediaLinks {
        const val stripeWebsite = "https://stripe.com"
        const val createPerfectProfile = "https://blog.dating-app.example/7-tips-to-improve-your-profile/"

        const val newPricesBlogLink = "https://blog.dating-app.example/2022/01/20/premium-price-change/"

        const val safetyCenter = "https://dating-app.example/safetycenter"
        const val twitter = "https://twitter.com/example_app"
        const val whatChurch = "https://www.comeuntochrist.org/about-us"
        const val linkedIn = "https://www.linkedin.com/company/example-app/"
        const val reddit = "https://www.reddit.com/r/exampleapp/"
        const val blackFridaySaleLink = "https://premium.dating-app.example"
        const val christmasSaleLink = "https://instagram.com/example_app"
        const val blog = "https://blog.dating-app.example/"
        const val contactSupport = "https://static.zdassets.com/web_widget/latest/liveChat.html?v=10#key=support.dating-app.example"
        const val speedDatingLearnMore = "https://blog.dating-app.example/speed-dating-preview/"
        const val speedDatingGiveFeedback = "https://forms.dating-app.example/to/EXAMPLE_FORM_ID"
        val verificationBlog = "https://blog.dating-app.example/profile-verification-faq/"
        val photoGuidelines = "https://blog.dating-app.example/photo-guidelines/"

        val facebook = "https://www.facebook.com/exampleapp"
        val tikTok = "https://www.tiktok.com/@example_app"
        val youtube = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"

        val giveFeedback = "https://feedback.dating-app.example"

        val communityStandards = "https://www.dating-app.example/standards"
        val alreadyHaveMutualUp = "https://blog.dating-app.example/i-already-have-premium-how-do-i-get-this-deal/"

        val notesFAQ = "https://blog.dating-app.example/introducing-comments-boosts-and-notes/#notes"


        val boostFAQ = "https://blog.dating-app.example/introducing-comments-boosts-and-notes/#boosts"

        const val appealBan = "https://forms.dating-app.example/ban-appeal"

        val appLink = "https://link.dating-app.example/app"

        val interestsSurvey = "https://form.typeform.com/to/EXAMPLE_SURVEY_ID"

        const val arkInstagram = "https://www.instagram.com/example_partner_app/"

        val generalConferenceLink = "https://blog.dating-app.example/all-about-boosts/"
    }

     /**
      * Analytics event names. Each is a fixed string, so renaming a value here changes the event
      * string every caller emits; a few names and values differ, such as premiumStatus, whose
      * value is "isPremium", and openChatList, whose value is "chat_list_opened".
      */
     object analytics{

        const val freeSWLMScreenViewed = "free_swlm_screen_viewed"
        const val leanPlumBannerTapped = "lean_plum_banner_tapped"

        /**
         * The boosted, prioritized and plain like and comment names cover photo, prompt and trait
         * in each group: 3 groups × 3 targets × 2 actions = 18 names.
         */
        const val boostedTraitLike = "boosted_trait_like"
        const val boostedTraitComment = "boosted_trait_comment"
        const val boostedPromptLike = "boosted_prompt_like"
        const val boostedPromptComment = "boosted_prompt_comment"
        const val prioritizedPhotoLike = "prioritized_photo_like"
        const val prioritizedPhotoComment = "prioritized_photo_comment"
        const val prioritizedTraitLike = "prioritized_trait_like"
        const val prioritizedTraitComment = "prioritized_trait_comment"
        const val prioritizedPromptLike = "prioritized_prompt_like"
        const val prioritizedPromptComment = "prioritized_prompt_comment"
        const val boostedPhotoLike = "boosted_photo_like"
        const val boostedPhotoComment ="boosted_photo_comment"
        const val photoLike = "photo_like"
        const val photoComment = "photo_comment"
        const val promptLike = "prompt_like"
        const val promptComment = "prompt_comment"
        const val traitLike = "trait_like"
        const val traitComment = "trait_comment"

        const val adsDisabled = "ads_disabled"

       const val dislikeFromMoreInfoTutorial = "dislike_from_more_info_tutorial"
       const val likeFromMoreInfoTutorial = "like_from_more_info_tutorial"

       const val photoDeleted = "photo_deleted"
       const val bioDeleted = "bio_deleted"
       const val bioAdded = "bio_added"
       const val heartTapTags = "heart_tap_tags"
       const val heartTapPrompt = "heart_tap_prompt"
       const val heightFilterChanged = "height_filter_changed"
       const val newPersonalInfoStarted = "newPersonalInfoStarted"
       const val wardopLocationChanged = "ward_hop_location_changed"
       const val ageFilterChanged = "age_filter_changed"
       const val distanceFilterChanged = "distance_filter_changed"
       const val photoFeedbackViewed = "photo_feedback_viewed"
       const val photoFeedbackAccepted = "photo_feedback_accepted"
       const val photoFeedbackRejected = "photo_feedback_rejected"

       const val deleteMetSomeone = "delete_met_someone"
       const val deleteNotFindingAnyone = "delete_not_finding_anyone"
       const val deleteTakingABreak = "delete_taking_a_break"
       const val deleteFreshStart ="delete_fresh_start"
       const val deleteAppBuggy ="delete_app_buggy"
        const val giphyIconTapped = "giphy_icon_tapped"

        const val promoCodeRedeemed = "promo_code_redeemed"
        const val supportVisitedPromoCode = "support_visited_promo_code"
        const val promoCodeInvalid = "promo_code_invalid"
        const val promoCodeAlreadyHavePremium = "promo_code_already_have_premium"
        const val promoCodeDeepLinkOpened = "promo_code_deep_link_opened"

        const val notePurchase = "note_purchase"
        /**
         * Same string, "boost_purchase", as purchaseBoost further down; either name yields the
         * identical event.
         */
        const val boostPurchase = "boost_purchase"

        const val chatListSearched = "chat_list_searched"
        const val archiveListSearched = "archive_list_searched"

        const val likeActionSheetLike = "like_action_sheet_like"
        const val likeActionSheetComment = "like_action_sheet_comment"
        const val likeActionSheetDismiss = "like_action_sheet_dismiss"
        const val likeActionSheetNote = "like_action_sheet_note"
        const val likeActionSheetBoost = "like_action_sheet_boost"
        const val likeActionSheetUnlike = "like_action_sheet_unlike"

        const val boostsFAQViewed = "boosts_faq_viewed"
        const val notesFaqViewed = "notes_faq_viewed"

        const val chatListSwipeForActions = "chat_list_swipe_for_actions"
        const val chatActionSelectedUnmatchFromSwipeAction = "chat_selected_unmatch_from_swipe_action"
        const val chatActionSelectedReportFromSwipeAction = "chat_selected_report_from_swipe_action"
        const val chatActionSelectedPinFromSwipeAction = "chat_selected_pin_from_swipe_action"
        const val chatActionSelectedUnpinFromSwipeAction = "chat_selected_unpin_from_swipe_action"

        const val chatActionSelectedUnmatchFromLongpress = "chat_selected_unmatch_from_longpress"
        const val chatActionSelectedReportFromLongpress = "chat_selected_report_from_longpress"
        const val chatActionSelectedPinFromLongpress = "chat_selected_pin_from_longpress"
        const val chatActionSelectedUnpinFromLongpress = "chat_selected_unpin_from_longpress"

        const val favoritedConversationFromChatList = "favorited_conversation_from_chat_list"
        const val favoritedConversationFromArchiveList = "favorited_conversation_from_archive_list"

        const val premiumStatus = "isPremium"

        const val freeTrialTapped = "free_trial_tapped"
        const val freeTrialDismissed = "free_trial_dismissed"
        const val freeTrialSuccess = "free_trial_success"
        const val purchaseMoreNotesButtonTapped = "purchase_notes_tapped"
        const val newPricesBlogVisited = "new_prices_blog_visited"
        const val delMetSomeoneShareStory = "del_met_someone_share_story"


        const val delNotFindingAnyoneWardhop = "del_not_finding_anyone_wardhop"

        const val delFreshStartFullResurrect = "del_fresh_start_full_resurrect"

        const val delAppBuggyChat = "del_app_buggy_chat"

        const val delTakeBreakNinja = "del_take_break_ninja"
        const val delTakeBreakPause = "del_take_break_pause"
        const val delNotFindingAnyoneFilters = "del_not_finding_anyone_filters"
        const val delFreshStartFilters = "del_fresh_start_filters"

        const val delFreshStartUpdateProfile = "del_fresh_start_update_profile"
        const val delFreshStartPartialResurrect = "del_fresh_start_partial_resurrect"
        const val delNotFindingAnyoneGiveTime = "del_not_finding_anyone_give_time"
        const val delNotFindingAnyoneResurrect = "del_not_finding_anyone_resurrect"
        const val delNotFindingAnyoneUpdateProfile = "del_not_finding_anyone_update_profile"

        const val delAppBuggyBug = "del_app_buggy_bug"
        const val delAppBuggyFeedback = "del_app_buggy_feedback"

        const val delMetSomeoneReview = "del_met_somone_review"


        const val oopSearchByCountry = "oop_search_by_country"
        const val oopWardHopped = "oop_ward_hopped"
        const val oopVisitMatches = "oop_visit_matches"
        const val oopDistance = "oop_distance"
        const val oopResurrect = "oop_ressurect"
        const val oopAge = "oop_age"
        const val oopSearchByWorld = "oop_search_by_world"

        const val speedDatingSessionStarted = "speed_dating_session_started"
        const val speedDatingRequestTimeout = "speed_dating_request_timeout"
        const val speedDatingChatExited = "speed_dating_chat_exited"
        const val speedDatingProfileTap = "speed_dating_profile_tap"
        const val speedDatingRequestCanceled = "speed_dating_request_canceled"
        const val speedDatingRequestDeclined = "speed_dating_request_declined"
        const val speedDatingRequestAccepted = "speed_dating_request_accepted"
        const val speedDatingEndChatAccept = "speed_dating_end_chat_accept"
        const val speedDatingRequestStarted = "speed_dating_request_started"
        const val speedDatingEndChatReject = "speed_dating_end_chat_reject"
        const val speedDatingChatSuccess = "speed_dating_chat_success"
        const val speedDatingRequestSent = "speed_dating_request_sent"
        const val speedDatingChatFailed = "speed_dating_chat_failed"

        const val speedDatingLearnMoreVisited = "speed_dating_learn_more_visited"
        const val speedDatingGiveFeedbackVisited = "speed_dating_give_feedback_visited"
        const val speedDatingChatEnd = "speed_dating_chat_end"
        const val speedDatingChatStarted = "speed_dating_chat_started"

        //Like modal analytic keys
        const val modalSendLike = "modal_send_like"
        /**
         * Like-modal events for like, comment, boost and note, plus modalDismiss, which has no
         * send prefix.
         */
        const val modalSendComment = "modal_send_comment"
        const val modalSendBoost = "modal_send_boost"
        const val modalSendNote = "modal_send_note"
        const val modalDismiss = "modal_dismiss"

        const val restoredPurchaseNote = "restored_purchase_note"

        //moreInfo events
        const val moreInfoTapped = "more_info_tapped"
        const val viewedInstagramPhoto = "viewed_instagram_media_from_more_info_panel"
        const val moreInfoLikeTapped = "more_info_like_profile_tapped"
        const val moreInfoDislikeTapped = "more_info_dislike_profile_tapped"

        const val safetyCenterTapped = "safety_center_visited"
        const val linkedInVisited = "sml_linked_in_visited"
        const val giveItTimeBlogVisited = "give_it_time_blog_visited"
        const val verificationBlogVisited = "verification_blog_visited"
        const val photoGuidelinesVisited = "photo_guidelines_blog_post_visited"

        const val twitterVisited = "sml_twitter_visited"
        const val blogVisited = "sml_blog_visited"
        const val instagramVisited = "sml_instagram_visited"
        const val facebookVisited = "sml_facebook_visited"
        const val youtubeVisited = "sml_youtube_visited"
        const val redditVisited = "sml_reddit_visited"
        const val tiktokVisited = "sml_tiktok_visited"

        const val photoUploaded = "photo_uploaded"
        const val updateProfileBlogVisited = "update_profile_blog_visited"

        const val noteSent = "note_sent"
        const val noteViewed = "note_viewed"
        const val noteTappedOnInChat = "note_tapped_on_in_chat"
        const val noteSwipedUpFromChat = "note_opened_from_chat_swiped_up_on"
        const val noteTappedOnInArchive = "note_tapped_on_in_archive"
        const val noteSwipedUpFromArchived = "note_opened_from_archive_swiped_up_on"

        const val missedLikeBannerDisplayed = "missed_like_banner_displayed"
        const val missedLikeBannerTapped = "missed_like_banner_tapped"

        //Paywalls
        const val paywallViewed = "paywall_viewed"
        const val subscriptionPurchased = "subscription_purchased"

        //Out of profiles related
        const val outOfProfilesShown = "out_of_profiles_shown"

        const val swlmMismatch = "swlm_mismatch"

        const val receivedNotification = "received_notification"

        const val repliedToNote = "replied_to_note"

        const val aboutChurchVisited = "about_church_visited"
        const val accountDeleted = "account_deleted"
        const val accountTappedBoost = "account_tapped_boost"
        const val accountTappedNote = "account_tapped_note"
        const val adDoubleTakeDigested = "ad_double_take_digested"
        const val announcementsNotifPref = "notif_announcements_preference"
        const val appReadyForPopup = "app_ready_for_popup"
        const val appealBanVisited = "appeal_ban_visited"
        const val arkLinkShared = "ark_link_shared"
        const val bioUpdated = "bio_updated"
        const val boostSent = "boost_sent"
        const val boostsPaywallViewed = "boosts_paywall_view"
        const val communityStandardsVisited = "community_standards_visited"
        const val connectedInstagram = "connected_instagram"
        const val connectedInstagramFromIGMediaPreviewScreen = "connected_instagram_from_ig_media_preview_screen"
        const val connectedInstagramFromPhotoUploadScreen = "connected_instagram_from_photo_upload_screen"
        const val convoPromptHeartTapped = "conversation_prompt_heart_tapped"
        const val datesTappedFromPushNotification = "dates_tapped_from_push_notif"
        const val datesTappedInSettings = "dates_tapped_in_settings"
        const val didCloseAdmirerSortMenu = "did_close_admirer_sort_menu"
        const val didOpenAdmirerSortMenu = "did_open_admirer_sort_menu"
        const val didTapBoostReminder = "did_tap_boost_reminder"
        const val didTapLiveChatInformation = "did_tap_live_chat_information"
        const val didTapLiveChatTab = "did_tap_live_chat_tab"
        const val didTapNoteReminder = "did_tap_note_reminder"
        const val didTapYouLikedProfile = "did_tap_you_liked_profile"
        const val disconnectedInstagram = "disconnected_instagram"
        const val editedPersonalInfo = "edited_personal_info"
        const val emailNotifPref = "notif_email_preference"
        const val firstComment = "first_comment"
        const val firstMessageSent = "first_message_sent"
        const val generalConferenceVisited = "general_conference_visited"
        const val gifSent = "gif_sent"
        const val giveFeedbackViewed = "give_feed_back_viewed"
        const val heartTapInstagram = "heart_tap_instagram"
        const val inAppVibSettingPref = "notif_in_app_vib_preference"
        const val individualChatOpened = "individual_chat_opened"
        const val interestsSurveryVisited = "interests_survery_visited"
        const val longPressConversationPrompt = "long_press_conversation_prompt"
        const val longPressPhoto = "long_press_photo"
        const val longPressProfileTrait = "long_press_profile_trait"
        const val mainFirstSwipe = "main_first_swipe"
        const val mainTenthSwipe = "main_tenth_swipe"
        const val manageSubViewed = "manage_sub_viewed"
        const val matchMessageStarted = "match_message_started"
        const val matchScreenShown = "match_screen_shown"
        const val messageFailedToSend = "message_failed_to_send"
        const val messageHistoryViewed = "message_history_viewed"
        const val messageSent = "message_sent"
        const val mutualLinkShared = "mutual_link_shared"
        const val mutualUpRestorePurchase = "mutual_up_restore_purchase"
        const val newMatchNotifPref = "notif_new_match_preference"
        const val newMessageNotifPref = "notif_new_message_preference"
        const val newNoteNotifPref = "notif_new_note_preference"
        const val ninjaModeActivated = "ninja_mode_activated"
        const val notesPaywallViewed = "notes_paywall_view"
        const val openChatList = "chat_list_opened"
        const val pioneerDaySaleFaqVisited = "pioneer_day_sale_faq_visited"
        const val premiumDoubleTakeDigested = "premium_double_take_digested"
        const val profileHeartTapped = "profile_heart_tap"
        const val profileLinkDownSwipe = "profile_link_down_swipe"
        const val profileLinkNotValid = "profile_link_not_valid"
        const val profileLinkOpened = "profile_link_opened"
        const val profileLinkSwipe = "profile_link_swipe"
        const val profileLinkUpSwipe = "profile_link_up_swipe"
        const val profilePercentComplete = "profilePercentComplete"
        const val profileReported = "profile_reported"
        const val promoButtonTapped = "promo_button_tapped"
        const val promotionNotifPref = "notif_promotion_preference"
        const val promotionPopUpTapped = "promotion_pop_up_tapped"
        const val purchaseBoost = "boost_purchase"
        const val purchaseRestoreError = "purchase_restore_error"
        const val purchase_more_boosts_button_tapped = "purchase_more_boosts_button_tapped"
        const val purchased = "purchased"
        const val purchasedOneMonthFreeTrial = "purchased_one_month_free_trial"
        const val purchasedThreeMonthFreeTrial = "purchased_three_month_free_trial"
        const val pushNotifAllowTapped = "push_notif_allow_tapped_onboarding"
        const val pushNotifSettingsDeepLinkUsed = "push_notif_settings_deep_link_used"
        const val pushNotifSettingsWarningTapped = "push_notif_settings_warning_tapped"
        const val pushNotifSkipTapped = "push_notif_skip_tapped"
        const val pushNotifUnableToSurfacePopup = "push_notif_unable_to_surface_popup"
        /**
         * "pwall_view" differs from paywallViewed ("paywall_viewed"), boostsPaywallViewed and
         * notesPaywallViewed; they are four separate event names.
         */
        const val pwallViewed = "pwall_view"
        const val reconnectedIGAfterExpired = "reconnected_ig_after_expired"
        const val reviewAskLater = "rating_ask_later"
        const val reviewLoveIt = "love_it_positive_rating"
        const val reviewNeedsImprovement = "needs_improvement_no_rating"
        /**
         * Same string as pref.selectedSortOption; the preference key and the event name are
         * declared separately.
         */
        const val selectedSortOption = "selected_sort_option"
        const val settingsBannerTapped = "settings_banner_tapped"
        const val socialVisited = "social_visited"
        const val stripeWebsiteVisited = "stripe_website_visited"
        const val swipeDown = "swipe_down"
        const val swipeLimitReached = "swipe_limit_reached"
        const val swipeUp = "swipe_up"
        const val swlmFirstSwipe = "swlm_first_swipe"
        const val swlmMatch = "swlm_match"
        const val swlmScreenViewed = "swlm_screen_viewed"
        const val swlmTenthSwipe = "swlm_tenth_swipe"
        const val tenthMessageSent = "tenth_message_sent"
        const val unfavoritedConversation = "unfavorited_conversation"
        const val userSharedOtherProfile = "user_shared_other_profile"
        const val userSharedOwnProfile = "user_shared_own_profile"
        const val videoChatUserCancelledCall = "video_chat_user_cancelled_call"
        const val videoChatUserDisabledVideo = "video_chat_user_disabled_video"
        const val videoChatUserEnabledVideo = "video_chat_user_enabled_video"
        const val videoChatUserEndedCall = "video_chat_user_ended_call"
        const val videoChatUserJoinedCall = "video_chat_user_joined_call"
        const val videoChatUserMuted = "video_chat_user_muted"
        const val videoChatUserReported = "video_chat_user_reported"
        const val videoChatUserSentFeedback = "video_chat_user_sent_feedback"
        const val videoChatUserStartedCall = "video_chat_user_started_call"
        const val videoChatUserUnmuted = "video_chat_user_unmuted"
        const val youLikedMenuTap = "you_liked_menu_tap"
        const val youLikedViewed = "you_liked_viewed"
    }

     /**
      * Identifiers naming which screen triggers a vibration; seven of the eight are speed-dating
      * screens.
      */
     object vibrationSources{
        const val chatList = "chat_list"
        const val speedDatingProfileCard = "speed_dating_profile_card"
        const val speedDatingIncomingRequest = "speed_dating_incoming_request"
        const val speedDatingPendingRequest = "speed_dating_pending_request"
        const val speedDatingSettings = "speed_dating_settings"
        const val speedDatingViewProfile = "speed_dating_view_profile"
        const val speedDatingFilters = "speed_dating_filters"
        const val speedDatingNotificationSettings = "speed_dating_notification_settings"
    }

     /**
      * Field names for parsing paywall product data; they mix camelCase and price_amount_micros,
      * so each must match its source field exactly.
      */
     object paywallParsing{
        const val price = "price"
        const val formattedPrice = "formattedPrice"
        const val monthlyPrice = "monthlyPrice"
        const val weeklyPrice = "weeklyPrice"
        const val productId = "productId"
        /**
         * In Google Play Billing, price_amount_micros is the price times 1,000,000, so 9.99
         * arrives as 9990000; divide by 1,000,000 to get the amount in currency units.
         */
        const val priceAmountMicros = "price_amount_micros"
    }

     /**
      * Names of debug-menu choices. The seven error choices name the same request kinds as the
      * enable_*_400 and enable_*_500 keys in pref, and each of the eleven AbTest choices names a
      * test that has a Baseline and Variant key pair there.
      */
     object debugMenuMoreOptionsChoices{
        const val sendMessageError = "send_message_error"
        const val updateProfileError = "update_profile_error"
        const val getProfileError = "get_profile_error"
        const val chatListError = "chat_list_error"
        const val newMatchesError = "new_matches_error"
        const val admirersListError = "admirers_list_error"
        const val potentialMatchError = "potential_match_error"

        const val admirerFiltersAbTest = "admirer_filters_ab_test"
        const val photoFeedbackAbTest = "photo_feedback_ab_test"
        const val traitsDisplayedAbTest = "traits_displayed_ab_test"
        const val newOOPScreenAbTest = "new_oop_screen_ab_test"
        const val getStreamChatAbTest = "get_stream_chat_ab_test"


        const val missedLikeAbTest = "missed_like_ab_test"
        const val premium = "premium"
        const val newAccountScreenAbTest = "new_account_screen_ab_test"
        const val fullAdmirerCountAbTest = "full_admirer_count_ab_test"

        const val swlmUpgradeShimmerAbTest = "swlm_upgrade_shimmer_ab_test"

        const val reducedSWLMBlurAbTest = "reduced_swlm_blur_ab_test"

        const val gender = "gender"

        const val profileIncompleteEnabledAbTest = "profile_incomplete_enabled_ab_test"

        const val language = "language"
    }

     object debugMenu{


        /**
         * Keys whose values repeat their own camelCase names; reached as debugMenu.pref, separate
         * from C.pref.
         */
        object pref{
            const val isOnUserIdsInSwipingViewsSwitch = "isOnUserIdsInSwipingViewsSwitch"
            const val isOnAdOnlyModeSwitch = "isOnAdOnlyModeSwitch"
            const val isOnAirplaneInMainSwitch = "isOnAirplaneInMainSwitch"
        }
    }

     object coachmarks{
        const val sendNoteCoachmark = "send_note_coachmark"
        const val sendLikeCoachmark = "send_like_coachmark"
        const val moreInfoCoachmark = "more_info_coachmark"
        const val dislikeCoachmark = "dislike_coachmark"
        const val matchCoachmark = "match_coachmark"
        const val wardHopCoachmark = "ward_hop_coachmark"
        const val bioCoachmark = "bio_coachmark"
        const val promptCoachmark = "prompt_coachmark"
        const val bioCoachmarkForNote = "bio_coachmark_for_note"
        const val promptCoachmarkForNote = "prompt_coachmark_for_note"
        const val messageMatchCoachmark = "message_match_coachmark"
        const val commentAddonCoachmark = "comment_addon_coachmark"
        const val boostCommentCoachmark = "boost_comment_coachmark"
        const val swipePhotosCoachmark = "swipe_photos_coachmark"
        const val swipeLikeCoachmark = "swipe_like_coachmark"
        const val tapHoldCoachmark = "tap_hold_coachmark"
        const val archiveCoachmark = "archive_coachmark"

        /**
         * All 17 coach-mark constants appear here exactly once, grouped by screen rather than in
         * declaration order; a new constant is not included automatically, so it must be added
         * here for any code that walks this list to see it. The list is read-only and built when
         * coachmarks is first accessed.
         */
        val listOfCoachMarks = listOf(
            // My profile coachmarks
            bioCoachmark,
            promptCoachmark,

            // admirers
            bioCoachmarkForNote,
            promptCoachmarkForNote,
            dislikeCoachmark,
            messageMatchCoachmark,
            commentAddonCoachmark,
            sendLikeCoachmark,
            sendNoteCoachmark,
            boostCommentCoachmark,

            // ward hopped
            wardHopCoachmark,

            // general main
            matchCoachmark,
            archiveCoachmark,
            moreInfoCoachmark,

            swipePhotosCoachmark,
            swipeLikeCoachmark,
            tapHoldCoachmark,
        )
    }

     /**
      * Section keys for the edit-profile screen; aboutYou and interests reuse the strings of
      * newOnboardingV2.aboutYou and newOnboardingV2.interests.
      */
     object newEditProfile{
        const val aboutYou = "about_you"
        const val profilePhotos = "profile_photos"
        const val personalInfo = "personal_information"
        const val interests = "interests"
        const val accountVerification = "account_verification"

        const val totalNumberOfFields = 30
        /**
         * Evaluated at compile time from totalNumberOfFields: 30 + 1 = 31, so raising
         * totalNumberOfFields raises this by the same amount.
         */
        const val totalNumberOfArkFields =totalNumberOfFields+1// This is number of fields with the new ark field
    }

     /**
      * Three distinct negative Ints compared by equality; none repeats another value in this
      * object.
      */
     object adMob{
        const val adId = -2
        const val noFill = -3
        const val rewardAdId = -4
    }

     /**
      * Being const, these can be used as annotation arguments; is_30_or_over equals
      * pref.is_30_or_over.
      */
     object named{
        const val is_30_or_over = "is_30_or_over"
        const val holiday_banner_enabled = "holiday_banner_enabled"
    }

    /**
     * Built when C is first accessed, from three imported ProfileScreen objects; list order is
     * iteration order, so code that walks it sees sort first, then age, then distance.
     */
    val admirerFiltersRows: List<ProfileScreen> = listOf(
        admirerSortScreen,
        agePrefScreen,
        distancePrefScreen
    )

     /**
      * Keys for a settings banner record; settingsBanner is upper case while the rest are
      * lowercase, and active and activeStatus are distinct keys.
      */
     object settingsBannerKeys {
        const val settingsBanner = "SETTINGS_BANNER"
        const val priority = "priority"
        const val context = "context"
        const val active = "active"
        const val url = "url"
        const val bannerImage = "banner_image"
        const val activeStatus = "active_status"
    }

     /**
      * Values mix underscores, hyphens and capitals; in a case-sensitive lookup each must be
      * reproduced exactly, so likeSwipeLimitResetTimestamp and swipeLimitResetTimestamp never
      * match each other.
      */
     object swipeDailyLimitKeys {
        const val likeSwipeLimitResetTimestamp = "like_swipe-limit-reset-timestamp"
        const val swipeLimitResetTimestamp = "Swipe-Limit-Reset-Timestamp"
        const val swipesRemaining = "like_swipes-remaining"
    }


     /**
      * Ordered option lists for advanced filters, all holding AdvancedFiltersListOptionsEnum
      * entries except servedMissionFullList; each list is read-only, built when this object is
      * first accessed, and its order is the order a consumer iterates.
      */
     object advancedFiltersFullList {
        /**
         * Three alcohol options; alcohol_none and pets_none are different enum entries, so this
         * list and the pets list share no option.
         */
        val alcoholFullList = listOf(
                    AdvancedFiltersListOptionsEnum.regularly,
                    AdvancedFiltersListOptionsEnum.socially,
            AdvancedFiltersListOptionsEnum.alcohol_none
        )

        val smokingFullList = listOf(
            AdvancedFiltersListOptionsEnum.frequently,
            AdvancedFiltersListOptionsEnum.occasionally,
            AdvancedFiltersListOptionsEnum.almost_never,
            AdvancedFiltersListOptionsEnum.never,
        )

        val petsFullList = listOf(
            AdvancedFiltersListOptionsEnum.all,
            AdvancedFiltersListOptionsEnum.dogs,
            AdvancedFiltersListOptionsEnum.cats,
            AdvancedFiltersListOptionsEnum.pets_none,
            AdvancedFiltersListOptionsEnum.indifferent,
        )

        /**
         * Twelve languages ending with language_other; membership checks need the exact enum
         * entry, not a string.
         */
        val languagesFullList = listOf(
            AdvancedFiltersListOptionsEnum.english,
            AdvancedFiltersListOptionsEnum.french,
            AdvancedFiltersListOptionsEnum.spanish,
            AdvancedFiltersListOptionsEnum.portuguese,
            AdvancedFiltersListOptionsEnum.japanese,
            AdvancedFiltersListOptionsEnum.korean,
            AdvancedFiltersListOptionsEnum.tagalog,
            AdvancedFiltersListOptionsEnum.cebuano,
            AdvancedFiltersListOptionsEnum.russian,
            AdvancedFiltersListOptionsEnum.german,
            AdvancedFiltersListOptionsEnum.mandarin,
            AdvancedFiltersListOptionsEnum.language_other,
        )

        /**
         * Thirteen denominations with denomination_other last; the spelling of each entry is fixed
         * by the enum, not by this list.
         */
        val denominationFullList =  listOf(
            AdvancedFiltersListOptionsEnum.anglican,
            AdvancedFiltersListOptionsEnum.baptist,
            AdvancedFiltersListOptionsEnum.catholic,
            AdvancedFiltersListOptionsEnum.lutheran,
            AdvancedFiltersListOptionsEnum.reformed_christian,
            AdvancedFiltersListOptionsEnum.methodist,
            AdvancedFiltersListOptionsEnum.seventh_day_adventist,
            AdvancedFiltersListOptionsEnum.protestant,
            AdvancedFiltersListOptionsEnum.pentacostal,
            AdvancedFiltersListOptionsEnum.jehovas_witness,
            AdvancedFiltersListOptionsEnum.latter_day_saints,
            AdvancedFiltersListOptionsEnum.non_denomination,
            AdvancedFiltersListOptionsEnum.denomination_other,
        )

        /**
         * A List<Boolean> rather than enum entries, so code that handles these lists together must
         * allow for this element type; it holds both values, true first.
         */
        val servedMissionFullList = listOf(true, false)

        val wantsChildrenFullList =  listOf(
            AdvancedFiltersListOptionsEnum.wants_children_open_to_all,
            AdvancedFiltersListOptionsEnum.want,
            AdvancedFiltersListOptionsEnum.not_want,
        )

        val hasChildrenFullList =  listOf(
            AdvancedFiltersListOptionsEnum.no_kids,
            AdvancedFiltersListOptionsEnum.kids_with_me,
            AdvancedFiltersListOptionsEnum.kids_grown,
            AdvancedFiltersListOptionsEnum.kids_joint,
            AdvancedFiltersListOptionsEnum.kids_not_with_me,
        )

        val maritalHistoryFullList =  listOf(
            AdvancedFiltersListOptionsEnum.divorced,
            AdvancedFiltersListOptionsEnum.widowed,
            AdvancedFiltersListOptionsEnum.never_married
        )

        /**
         * Five plans; the trailing comma after the last element is allowed in Kotlin and adds no
         * element.
         */
        val relationshipPlansFullList = listOf(
           AdvancedFiltersListOptionsEnum.friends,
            AdvancedFiltersListOptionsEnum.casual,
            AdvancedFiltersListOptionsEnum.serious,
            AdvancedFiltersListOptionsEnum.civil,
            AdvancedFiltersListOptionsEnum.temple,

        )

        val relocationFullList = listOf(
            AdvancedFiltersListOptionsEnum.willing_to_relocate,
            AdvancedFiltersListOptionsEnum.not_willing_to_relocate,
            AdvancedFiltersListOptionsEnum.relocation_open_to_all,

        )
        /**
         * Three temple-recommend options, in the order yes, working_on, do_not_want.
         */
        val templeRecommendFullList =  listOf(
            AdvancedFiltersListOptionsEnum.yes,
            AdvancedFiltersListOptionsEnum.working_on,
            AdvancedFiltersListOptionsEnum.do_not_want,
        )


    }




}
