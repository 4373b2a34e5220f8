package com.prilaren;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Builds the lookup table mapping layout resource IDs to internal binding IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity 212 equals the number of put calls below, so filling the table never
   * reallocates its backing arrays. SparseIntArray still grows on its own if entries are added, so
   * a stale capacity costs only extra copying, never a lost entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);

  static {
    // Values run 1 to 212 with no gaps or repeats, one per layout. SparseIntArray.get returns 0
    // for a key that was never put, so starting at 1 keeps every registered layout distinct from
    // an unregistered one. Keep 0 unassigned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_admirer_view_profile, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_album_list, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_banned_user, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_crop_image, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_debug_menu, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_free_trial, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_ig_preview, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_images_grid, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_its_mutual, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_location_permission, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_login_facebook, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_mutual_up_promotion, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_new_main, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_new_onboarding_main, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_note_paywall, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_notifications, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_paywall, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_promo_events, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_un_match, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_verify_profile_pose_picker_no_camera, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_video_call, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_video_call_answer, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_view_profile, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.activity_wardhop, 24);
        // compose_fragment_ layouts take 25 to 41, which is 17 entries. A new layout inserted here
        // shifts every later value by one, so anything that holds these numbers must change with
        // this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_about_you, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_answer_prompt, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_delete_flow, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_interests, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_media_preview, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_personal_info_data_collection, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_upload_photo, 31);
        // These three layouts differ only in their numeric suffix and get consecutive values 32,
        // 33 and 34. The value follows the name's sort position, not the suffix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_1, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_2, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_3, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_verify_identity, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_view_all_prompts, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_view_profile, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_welcome_1, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_welcome_2, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_welcome_3, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.compose_fragment_you_liked, 41);
        // dialog_ layouts take 42 to 59, which is 18 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_about_ninja_mode, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_about_pause_account, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_comment_modal, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_confirm_action, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_delete_account_success, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_disable_sharing, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_learn_more_about_boosts, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_learn_more_about_dealbreaker, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_learn_more_about_notes, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_online_status, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_already_have_mutual_up, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_invalid_code, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_redeem_confirmation, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_promo_successfully_redeemed, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_prompts_more_options, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_reconnect_instagram, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_see_who_likes_me_more_options, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.dialog_ward_hop_alert, 59);
        // fragment_ layouts take 60 to 95, which is 36 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_about_you, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_account, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_action_sheet, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_additional_information, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_answer_prompt, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_apply_filters_data_collection, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_archive, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_before_call_modal, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_birthdate, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_call_rating_modal, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_chat, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_chat_list, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_check_list, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_coachmark_permission, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_distance_slider, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_double_thumbed_slider, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_edit_text, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_height, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_home, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_note_boost_reminder, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_notification_detail, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_onboarding_list, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_onboarding_slider, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_out_of_daily_swipes, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_personal_info, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_personal_info_data_collection, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_photo_carousel, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_preferences, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_push_notification, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_see_who_likes_me, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_settings, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_swipe, 91);
        // Here and in the next entry, a name that extends another name sorts right after it, so
        // fragment_verify_identity gets 92 and fragment_verify_identity_2 gets 93.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_verify_identity, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_verify_identity_2, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_vid_chat_permissions, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.fragment_video_call_connecting, 95);
        // item_ layouts take 96 to 177, which is 82 entries, the largest group.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_about_ninja_mode, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_account_suspended, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_action_sheet_item, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_free_inner_wrapper, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_free_outer_wrapper, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_premium_inner_wrapper, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_oop_premium_outer_wrapper, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_out_of_profiles_free, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_admirers_out_of_profiles_premium, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_birthday_spinner, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_photo_swlm_collapsed, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_photo_top_rounded_corners_admirers_view_profile, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_prompt_swlm_collapsed, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_prompt_top_rounded_corners_admirers_view_profile, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_trait_swlm_collapsed, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_trait_top_rounded_corners_admirers_view_profile, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_photo, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_photo_chat, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_prompt, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_trait, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_comment_user_trait_dark, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_copy_pose_container, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_distance_slider, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_double_take_bottom_container, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_double_take_panel, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_double_take_top_container, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_edit_prompt_container, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_filter_suggestion_inner_wrapper, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_filter_suggestion_outer_wrapper, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_free_note_with_mutual_up_button, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_free_trial_modal, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_height_picker, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_comment_card, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_comment_card_background_white, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_comment_card_full_width_photo, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_incoming_date_link, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_input_bar, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_liked_bubble, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_login_bottom_sheet, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_login_pop_up, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_more_info_header, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_about_user, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_banner, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_dot, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_edit_profile_nav_bar_app, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_new_match_list, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_no_conversations, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_note_paywall_in_app_purchase_square, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_onboarding_header, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_online_status, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_out_of_daily_swipes, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_out_of_profiles, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_outgoing_comment_card, 148);
        // Digits sort before letters here, so item_paywall_a_2022 (149) comes before
        // item_paywall_a_subscription_square (150), and the b variants follow the same pattern at
        // 151 and 152.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_a_2022, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_a_subscription_square, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_b_2022, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_b_subscription_square, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_paywall_b_subscription_square_container, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_pink_bullet_point, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_political_alignment_interest, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_political_alignment_interest_for_compose, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_premium_header, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_profile_info, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_prompt_for_view_all_container, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_read_receipt, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_report_submitted, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_retry_send, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_see_who_likes_me_header, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_select_conversation_prompt_container, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_frozen_bottom_content, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_frozen_top_content, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_pending_review_bottom_content, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_pending_review_top_content, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_take_action_bottom_content, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_suspended_take_action_top_content, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_swlm_only_load_50_admirers_inner_wrapper, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_swlm_only_load_50_admirers_outer_wrapper, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_swlm_skeleton_loader, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_tab_bar_header, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_upgrade_button, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_verify_identity_final_screen_container, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.item_verifying_purchase_dialog, 177);
        // list_item_ layouts take 178 to 209, which is 32 entries. The list_item_ prefix sorts
        // after item_, so these follow the whole item_ group rather than falling inside it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_basic_user_info, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_basic_user_info_updated, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_common_component_header_cell, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_common_component_text_bubble_cell, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_button, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_label_and_switch, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_language_change, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_radio_group, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_subtitle, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_title_and_value, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_debug_view_profile, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_edit_conversation_prompt, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_extended_info_political_alignment, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_extended_info_political_alignment_no_margin, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_extended_info_political_alignment_white, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_filter_suggestion, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_footer, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_header, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_premium_feature, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_free_trial_title, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_instagram_tile, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification_settings_empty_row, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification_settings_empty_row_small, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_notification_settings_switch_row, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_onboarding_free_switch_cell, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_onboarding_list_title, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_onboarding_text_bubble_cell_app, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_prompt_for_view_all, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_select_conversation_prompt, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_settings_menu_item, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.list_item_social_media, 209);
        // The last three layouts have none of the shared prefixes and take 210 to 212. The counts
        // are 24 + 17 + 18 + 36 + 82 + 32 + 3 = 212, which matches the capacity passed to the
        // constructor.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.mutualup_settings_screen, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.new_message_notification, 211);
        // This is the highest value and must equal the entry count. If a layout is added or
        // removed, renumber so the values stay dense from 1, and update the constructor capacity
        // to match.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.prilaren.R.layout.page_indicator, 212);
  }

}
