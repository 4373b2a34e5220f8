package com.prilaren;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilaren.databinding.DialogOnlineStatusBindingImpl;
import com.prilaren.databinding.DialogPromoAlreadyHaveMutualUpBindingImpl;
import com.prilaren.databinding.DialogPromoInvalidCodeBindingImpl;
import com.prilaren.databinding.DialogPromoRedeemConfirmationBindingImpl;
import com.prilaren.databinding.DialogPromoSuccessfullyRedeemedBindingImpl;
import com.prilaren.databinding.DialogPromptsMoreOptionsBindingImpl;
import com.prilaren.databinding.DialogReconnectInstagramBindingImpl;
import com.prilaren.databinding.DialogSeeWhoLikesMeMoreOptionsBindingImpl;
import com.prilaren.databinding.DialogWardHopAlertBindingImpl;
import com.prilaren.databinding.FragmentAboutYouBindingImpl;
import com.prilaren.databinding.FragmentAccountBindingImpl;
import com.prilaren.databinding.FragmentActionSheetBindingImpl;
import com.prilaren.databinding.FragmentAdditionalInformationBindingImpl;
import com.prilaren.databinding.FragmentAnswerPromptBindingImpl;
import com.prilaren.databinding.FragmentApplyFiltersDataCollectionBindingImpl;
import com.prilaren.databinding.FragmentArchiveBindingImpl;
import com.prilaren.databinding.FragmentBeforeCallModalBindingImpl;
import com.prilaren.databinding.FragmentBirthdateBindingImpl;
import com.prilaren.databinding.FragmentCallRatingModalBindingImpl;
import com.prilaren.databinding.FragmentChatBindingImpl;
import com.prilaren.databinding.FragmentChatListBindingImpl;
import com.prilaren.databinding.FragmentCheckListBindingImpl;
import com.prilaren.databinding.FragmentCoachmarkPermissionBindingImpl;
import com.prilaren.databinding.FragmentDistanceSliderBindingImpl;
import com.prilaren.databinding.FragmentDoubleThumbedSliderBindingImpl;
import com.prilaren.databinding.FragmentEditTextBindingImpl;
import com.prilaren.databinding.FragmentHeightBindingImpl;
import com.prilaren.databinding.FragmentHomeBindingImpl;
import com.prilaren.databinding.FragmentNoteBoostReminderBindingImpl;
import com.prilaren.databinding.FragmentNotificationDetailBindingImpl;
import com.prilaren.databinding.FragmentOnboardingListBindingImpl;
import com.prilaren.databinding.FragmentOnboardingSliderBindingImpl;
import com.prilaren.databinding.FragmentOutOfDailySwipesBindingImpl;
import com.prilaren.databinding.FragmentPersonalInfoBindingImpl;
import com.prilaren.databinding.FragmentPersonalInfoDataCollectionBindingImpl;
import com.prilaren.databinding.FragmentPhotoCarouselBindingImpl;
import com.prilaren.databinding.FragmentPreferencesBindingImpl;
import com.prilaren.databinding.FragmentPushNotificationBindingImpl;
import com.prilaren.databinding.FragmentSeeWhoLikesMeBindingImpl;
import com.prilaren.databinding.FragmentSettingsBindingImpl;
import com.prilaren.databinding.FragmentSwipeBindingImpl;
import com.prilaren.databinding.FragmentVerifyIdentity2BindingImpl;
import com.prilaren.databinding.FragmentVerifyIdentityBindingImpl;
import com.prilaren.databinding.FragmentVidChatPermissionsBindingImpl;
import com.prilaren.databinding.FragmentVideoCallConnectingBindingImpl;
import com.prilaren.databinding.ItemAboutNinjaModeBindingImpl;
import com.prilaren.databinding.ItemAccountSuspendedBindingImpl;
import com.prilaren.databinding.ItemActionSheetItemBindingImpl;
import com.prilaren.databinding.ItemAdmirersOopFreeInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemAdmirersOopFreeOuterWrapperBindingImpl;

/**
 * Maps an internal layout id, plus the tag found on an inflated view, to the matching
 * ViewDataBinding subclass of the Android data binding library. The part shown handles internal
 * ids 51 to 100, and each id accepts exactly one tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Creates the binding for internal layout ids 51 to 100, after checking that the
     * view's tag names the expected layout.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Each case ties three things together: the id, the expected tag string and the binding
        // class. They must change as a set. If an id is paired with another layout's tag, every
        // inflation of that layout fails the check below and throws.
        switch (internalId) {
            // The ids follow the layout names in alphabetical order. Ids 51 to 59 are the dialog_
            // layouts, 60 to 95 are fragment_ and 96 to 100 are item_.
            case 51:
                // The string literal is the receiver of equals, so a null tag does not cause a
                // NullPointerException. It simply fails to match and reaches the throw, with a
                // message ending in "Received: null". The tag is typed as Object, so a tag of any
                // non-String type also never matches and is rejected.
                if ("layout/dialog_online_status_0".equals(tag)) {
                    return new DialogOnlineStatusBindingImpl(component, view);
                }
                // The throw ends the case, so a bad tag never falls through into the next layout's
                // check. The message drops the "layout/" prefix and the "_0" suffix. For a tag of
                // "layout/dialog_online_status_1", it reads "The tag for dialog_online_status is
                // invalid. Received: layout/dialog_online_status_1".
                throw new IllegalArgumentException("The tag for dialog_online_status is invalid. Received: " + tag);
            case 52:
                if ("layout/dialog_promo_already_have_mutual_up_0".equals(tag)) {
                    return new DialogPromoAlreadyHaveMutualUpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_already_have_mutual_up is invalid. Received: " + tag);
            case 53:
                if ("layout/dialog_promo_invalid_code_0".equals(tag)) {
                    return new DialogPromoInvalidCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_invalid_code is invalid. Received: " + tag);
            case 54:
                if ("layout/dialog_promo_redeem_confirmation_0".equals(tag)) {
                    return new DialogPromoRedeemConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_redeem_confirmation is invalid. Received: " + tag);
            case 55:
                if ("layout/dialog_promo_successfully_redeemed_0".equals(tag)) {
                    return new DialogPromoSuccessfullyRedeemedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_promo_successfully_redeemed is invalid. Received: " + tag);
            case 56:
                if ("layout/dialog_prompts_more_options_0".equals(tag)) {
                    return new DialogPromptsMoreOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_prompts_more_options is invalid. Received: " + tag);
            case 57:
                if ("layout/dialog_reconnect_instagram_0".equals(tag)) {
                    return new DialogReconnectInstagramBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_reconnect_instagram is invalid. Received: " + tag);
            case 58:
                if ("layout/dialog_see_who_likes_me_more_options_0".equals(tag)) {
                    return new DialogSeeWhoLikesMeMoreOptionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_see_who_likes_me_more_options is invalid. Received: " + tag);
            case 59:
                if ("layout/dialog_ward_hop_alert_0".equals(tag)) {
                    return new DialogWardHopAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ward_hop_alert is invalid. Received: " + tag);
            // The fragment_ layouts begin here. A dialog tag passed with an id in this range is
            // rejected rather than bound to a fragment class.
            case 60:
                if ("layout/fragment_about_you_0".equals(tag)) {
                    return new FragmentAboutYouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_you is invalid. Received: " + tag);
            case 61:
                if ("layout/fragment_account_0".equals(tag)) {
                    return new FragmentAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
            case 62:
                if ("layout/fragment_action_sheet_0".equals(tag)) {
                    return new FragmentActionSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_action_sheet is invalid. Received: " + tag);
            case 63:
                if ("layout/fragment_additional_information_0".equals(tag)) {
                    return new FragmentAdditionalInformationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_additional_information is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_answer_prompt_0".equals(tag)) {
                    return new FragmentAnswerPromptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_answer_prompt is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_apply_filters_data_collection_0".equals(tag)) {
                    return new FragmentApplyFiltersDataCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_apply_filters_data_collection is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_archive_0".equals(tag)) {
                    return new FragmentArchiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_archive is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_before_call_modal_0".equals(tag)) {
                    return new FragmentBeforeCallModalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_before_call_modal is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_birthdate_0".equals(tag)) {
                    return new FragmentBirthdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_birthdate is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_call_rating_modal_0".equals(tag)) {
                    return new FragmentCallRatingModalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_call_rating_modal is invalid. Received: " + tag);
            // The match is exact on the whole string, so fragment_chat and fragment_chat_list (id
            // 71) stay apart. "layout/fragment_chat_list_0" does not equal
            // "layout/fragment_chat_0", even though both start with "layout/fragment_chat".
            case 70:
                if ("layout/fragment_chat_0".equals(tag)) {
                    return new FragmentChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_chat_list_0".equals(tag)) {
                    return new FragmentChatListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_check_list_0".equals(tag)) {
                    return new FragmentCheckListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_check_list is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_coachmark_permission_0".equals(tag)) {
                    return new FragmentCoachmarkPermissionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coachmark_permission is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_distance_slider_0".equals(tag)) {
                    return new FragmentDistanceSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_distance_slider is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_double_thumbed_slider_0".equals(tag)) {
                    return new FragmentDoubleThumbedSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_double_thumbed_slider is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_edit_text_0".equals(tag)) {
                    return new FragmentEditTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_text is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_height_0".equals(tag)) {
                    return new FragmentHeightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_height is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_note_boost_reminder_0".equals(tag)) {
                    return new FragmentNoteBoostReminderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_note_boost_reminder is invalid. Received: " + tag);
            case 80:
                if ("layout/fragment_notification_detail_0".equals(tag)) {
                    return new FragmentNotificationDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_onboarding_list_0".equals(tag)) {
                    return new FragmentOnboardingListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_list is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_onboarding_slider_0".equals(tag)) {
                    return new FragmentOnboardingSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_slider is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_out_of_daily_swipes_0".equals(tag)) {
                    return new FragmentOutOfDailySwipesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_out_of_daily_swipes is invalid. Received: " + tag);
            // Id 85's layout name extends this one:
            // "layout/fragment_personal_info_data_collection_0" against
            // "layout/fragment_personal_info_0". Only the full-string equality keeps a
            // data-collection view from being bound with FragmentPersonalInfoBindingImpl.
            case 84:
                if ("layout/fragment_personal_info_0".equals(tag)) {
                    return new FragmentPersonalInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_info is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_personal_info_data_collection_0".equals(tag)) {
                    return new FragmentPersonalInfoDataCollectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_personal_info_data_collection is invalid. Received: " + tag);
            case 86:
                if ("layout/fragment_photo_carousel_0".equals(tag)) {
                    return new FragmentPhotoCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_carousel is invalid. Received: " + tag);
            case 87:
                if ("layout/fragment_preferences_0".equals(tag)) {
                    return new FragmentPreferencesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
            case 88:
                if ("layout/fragment_push_notification_0".equals(tag)) {
                    return new FragmentPushNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_push_notification is invalid. Received: " + tag);
            case 89:
                if ("layout/fragment_see_who_likes_me_0".equals(tag)) {
                    return new FragmentSeeWhoLikesMeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_see_who_likes_me is invalid. Received: " + tag);
            case 90:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new FragmentSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            case 91:
                if ("layout/fragment_swipe_0".equals(tag)) {
                    return new FragmentSwipeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_swipe is invalid. Received: " + tag);
            // Ids 92 and 93 differ only by "_2" before the trailing "_0".
            // "layout/fragment_verify_identity_2_0" belongs to id 93 and is rejected here. Any
            // looser comparison on the base name would accept it for both ids.
            case 92:
                if ("layout/fragment_verify_identity_0".equals(tag)) {
                    return new FragmentVerifyIdentityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_verify_identity is invalid. Received: " + tag);
            // The class name is FragmentVerifyIdentity2BindingImpl with no underscore, while the
            // tag has "_2_0". The class name and the tag string follow separate spellings, so
            // renaming one does not update the other.
            case 93:
                if ("layout/fragment_verify_identity_2_0".equals(tag)) {
                    return new FragmentVerifyIdentity2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_verify_identity_2 is invalid. Received: " + tag);
            case 94:
                if ("layout/fragment_vid_chat_permissions_0".equals(tag)) {
                    return new FragmentVidChatPermissionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vid_chat_permissions is invalid. Received: " + tag);
            case 95:
                if ("layout/fragment_video_call_connecting_0".equals(tag)) {
                    return new FragmentVideoCallConnectingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_call_connecting is invalid. Received: " + tag);
            // The item_ layouts begin here and run to id 100.
            case 96:
                if ("layout/item_about_ninja_mode_0".equals(tag)) {
                    return new ItemAboutNinjaModeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_about_ninja_mode is invalid. Received: " + tag);
            case 97:
                if ("layout/item_account_suspended_0".equals(tag)) {
                    return new ItemAccountSuspendedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_account_suspended is invalid. Received: " + tag);
            case 98:
                if ("layout/item_action_sheet_item_0".equals(tag)) {
                    return new ItemActionSheetItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_action_sheet_item is invalid. Received: " + tag);
            // Ids 99 and 100 differ in a single word, inner against outer. Swapping their tag
            // strings would make both ids throw for their own layouts.
            case 99:
                if ("layout/item_admirers_oop_free_inner_wrapper_0".equals(tag)) {
                    return new ItemAdmirersOopFreeInnerWrapperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_admirers_oop_free_inner_wrapper is invalid. Received: " + tag);
            // Id 100 is the last case. An id of 101 or above, like 50 or below, reaches the final
            // return with no tag check.
            case 100:
                if ("layout/item_admirers_oop_free_outer_wrapper_0".equals(tag)) {
                    return new ItemAdmirersOopFreeOuterWrapperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_admirers_oop_free_outer_wrapper is invalid. Received: " + tag);
        }
        // Any id outside 51 to 100, including 0 and negative values, returns null instead of
        // throwing. The caller therefore sees null for an unknown id, but an
        // IllegalArgumentException for a known id whose tag does not match.
        return null;
    }

}
