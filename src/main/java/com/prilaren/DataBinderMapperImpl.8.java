package com.prilaren;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * The lookup table sits in a private nested class, so its static block runs only when
 * InnerLayoutIdLookup is first used, not when this class is loaded. The JVM runs that initializer
 * once, under its class initialization lock, so every thread that reads sKeys afterwards sees all
 * of the entries. The outer class can read sKeys directly because a class may access the members
 * of its own nested classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource keys to their layout ids.
  private static class InnerLayoutIdLookup {
    /**
     * The capacity 212 equals the number of put calls in the block below. HashMap rounds a
     * requested capacity up to a power of two, so the table starts with 256 slots. At the default
     * load factor of 0.75 its resize threshold is 192, so the 193rd put doubles the table to 512
     * slots with a threshold of 384. The field is static and final, so the reference never
     * changes, but the map itself stays mutable; the static block is the only place here that
     * writes to it. When adding or removing a layout entry, keep this number equal to the entry
     * count so the two can be checked against each other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(212);
    static {
      // Every key is "layout/", then the layout file name, then "_0". Its value is the matching
      // R.layout int constant, boxed to Integer as it is put in. A lookup must use exactly this
      // spelling: "activity_paywall", "layout/activity_paywall" or any key without the trailing
      // "_0" finds nothing. HashMap.get then returns null, which throws a NullPointerException if
      // a caller unboxes it straight to int. The entries are listed in alphabetical order of
      // layout name; HashMap ignores that order, so it only helps to spot duplicates and gaps.
      // Each key occurs once, and a second put with the same key would replace the earlier id
      // without any error.
      sKeys.put("layout/activity_admirer_view_profile_0", com.prilaren.R.layout.activity_admirer_view_profile);
      sKeys.put("layout/activity_album_list_0", com.prilaren.R.layout.activity_album_list);
      sKeys.put("layout/activity_banned_user_0", com.prilaren.R.layout.activity_banned_user);
      sKeys.put("layout/activity_crop_image_0", com.prilaren.R.layout.activity_crop_image);
      sKeys.put("layout/activity_debug_menu_0", com.prilaren.R.layout.activity_debug_menu);
      sKeys.put("layout/activity_free_trial_0", com.prilaren.R.layout.activity_free_trial);
      sKeys.put("layout/activity_ig_preview_0", com.prilaren.R.layout.activity_ig_preview);
      sKeys.put("layout/activity_images_grid_0", com.prilaren.R.layout.activity_images_grid);
      sKeys.put("layout/activity_its_mutual_0", com.prilaren.R.layout.activity_its_mutual);
      sKeys.put("layout/activity_location_permission_0", com.prilaren.R.layout.activity_location_permission);
      sKeys.put("layout/activity_login_facebook_0", com.prilaren.R.layout.activity_login_facebook);
      sKeys.put("layout/activity_mutual_up_promotion_0", com.prilaren.R.layout.activity_mutual_up_promotion);
      sKeys.put("layout/activity_new_main_0", com.prilaren.R.layout.activity_new_main);
      sKeys.put("layout/activity_new_onboarding_main_0", com.prilaren.R.layout.activity_new_onboarding_main);
      sKeys.put("layout/activity_note_paywall_0", com.prilaren.R.layout.activity_note_paywall);
      sKeys.put("layout/activity_notifications_0", com.prilaren.R.layout.activity_notifications);
      sKeys.put("layout/activity_paywall_0", com.prilaren.R.layout.activity_paywall);
      sKeys.put("layout/activity_promo_events_0", com.prilaren.R.layout.activity_promo_events);
      sKeys.put("layout/activity_un_match_0", com.prilaren.R.layout.activity_un_match);
      sKeys.put("layout/activity_verify_profile_pose_picker_no_camera_0", com.prilaren.R.layout.activity_verify_profile_pose_picker_no_camera);
      sKeys.put("layout/activity_video_call_0", com.prilaren.R.layout.activity_video_call);
      sKeys.put("layout/activity_video_call_answer_0", com.prilaren.R.layout.activity_video_call_answer);
      sKeys.put("layout/activity_view_profile_0", com.prilaren.R.layout.activity_view_profile);
      sKeys.put("layout/activity_wardhop_0", com.prilaren.R.layout.activity_wardhop);
      // Layouts with the "compose_" prefix have their own keys, apart from the similarly named
      // ones without it. "layout/compose_fragment_about_you_0" and "layout/fragment_about_you_0"
      // resolve to different ids, so renaming or removing one leaves the other untouched.
      sKeys.put("layout/compose_fragment_about_you_0", com.prilaren.R.layout.compose_fragment_about_you);
      sKeys.put("layout/compose_fragment_answer_prompt_0", com.prilaren.R.layout.compose_fragment_answer_prompt);
      sKeys.put("layout/compose_fragment_delete_flow_0", com.prilaren.R.layout.compose_fragment_delete_flow);
      sKeys.put("layout/compose_fragment_interests_0", com.prilaren.R.layout.compose_fragment_interests);
      sKeys.put("layout/compose_fragment_media_preview_0", com.prilaren.R.layout.compose_fragment_media_preview);
      sKeys.put("layout/compose_fragment_personal_info_data_collection_0", com.prilaren.R.layout.compose_fragment_personal_info_data_collection);
      sKeys.put("layout/compose_fragment_upload_photo_0", com.prilaren.R.layout.compose_fragment_upload_photo);
      // The "_1" here belongs to the layout name and only the final "_0" is the added suffix, so
      // "layout/compose_fragment_verify_1_0" maps to compose_fragment_verify_1. Code that takes a
      // key apart must strip just the last "_0", not split at the first underscore or digit.
      sKeys.put("layout/compose_fragment_verify_1_0", com.prilaren.R.layout.compose_fragment_verify_1);
      sKeys.put("layout/compose_fragment_verify_2_0", com.prilaren.R.layout.compose_fragment_verify_2);
      sKeys.put("layout/compose_fragment_verify_3_0", com.prilaren.R.layout.compose_fragment_verify_3);
      sKeys.put("layout/compose_fragment_verify_identity_0", com.prilaren.R.layout.compose_fragment_verify_identity);
      sKeys.put("layout/compose_fragment_view_all_prompts_0", com.prilaren.R.layout.compose_fragment_view_all_prompts);
      sKeys.put("layout/compose_fragment_view_profile_0", com.prilaren.R.layout.compose_fragment_view_profile);
      sKeys.put("layout/compose_fragment_welcome_1_0", com.prilaren.R.layout.compose_fragment_welcome_1);
      sKeys.put("layout/compose_fragment_welcome_2_0", com.prilaren.R.layout.compose_fragment_welcome_2);
      sKeys.put("layout/compose_fragment_welcome_3_0", com.prilaren.R.layout.compose_fragment_welcome_3);
      sKeys.put("layout/compose_fragment_you_liked_0", com.prilaren.R.layout.compose_fragment_you_liked);
      sKeys.put("layout/dialog_about_ninja_mode_0", com.prilaren.R.layout.dialog_about_ninja_mode);
      sKeys.put("layout/dialog_about_pause_account_0", com.prilaren.R.layout.dialog_about_pause_account);
      sKeys.put("layout/dialog_comment_modal_0", com.prilaren.R.layout.dialog_comment_modal);
      sKeys.put("layout/dialog_confirm_action_0", com.prilaren.R.layout.dialog_confirm_action);
      sKeys.put("layout/dialog_delete_account_success_0", com.prilaren.R.layout.dialog_delete_account_success);
      sKeys.put("layout/dialog_disable_sharing_0", com.prilaren.R.layout.dialog_disable_sharing);
      sKeys.put("layout/dialog_learn_more_about_boosts_0", com.prilaren.R.layout.dialog_learn_more_about_boosts);
      sKeys.put("layout/dialog_learn_more_about_dealbreaker_0", com.prilaren.R.layout.dialog_learn_more_about_dealbreaker);
      sKeys.put("layout/dialog_learn_more_about_notes_0", com.prilaren.R.layout.dialog_learn_more_about_notes);
      sKeys.put("layout/dialog_online_status_0", com.prilaren.R.layout.dialog_online_status);
      sKeys.put("layout/dialog_promo_already_have_mutual_up_0", com.prilaren.R.layout.dialog_promo_already_have_mutual_up);
      sKeys.put("layout/dialog_promo_invalid_code_0", com.prilaren.R.layout.dialog_promo_invalid_code);
      sKeys.put("layout/dialog_promo_redeem_confirmation_0", com.prilaren.R.layout.dialog_promo_redeem_confirmation);
      sKeys.put("layout/dialog_promo_successfully_redeemed_0", com.prilaren.R.layout.dialog_promo_successfully_redeemed);
      sKeys.put("layout/dialog_prompts_more_options_0", com.prilaren.R.layout.dialog_prompts_more_options);
      sKeys.put("layout/dialog_reconnect_instagram_0", com.prilaren.R.layout.dialog_reconnect_instagram);
      sKeys.put("layout/dialog_see_who_likes_me_more_options_0", com.prilaren.R.layout.dialog_see_who_likes_me_more_options);
      sKeys.put("layout/dialog_ward_hop_alert_0", com.prilaren.R.layout.dialog_ward_hop_alert);
      sKeys.put("layout/fragment_about_you_0", com.prilaren.R.layout.fragment_about_you);
      sKeys.put("layout/fragment_account_0", com.prilaren.R.layout.fragment_account);
      sKeys.put("layout/fragment_action_sheet_0", com.prilaren.R.layout.fragment_action_sheet);
      sKeys.put("layout/fragment_additional_information_0", com.prilaren.R.layout.fragment_additional_information);
      sKeys.put("layout/fragment_answer_prompt_0", com.prilaren.R.layout.fragment_answer_prompt);
      sKeys.put("layout/fragment_apply_filters_data_collection_0", com.prilaren.R.layout.fragment_apply_filters_data_collection);
      sKeys.put("layout/fragment_archive_0", com.prilaren.R.layout.fragment_archive);
      sKeys.put("layout/fragment_before_call_modal_0", com.prilaren.R.layout.fragment_before_call_modal);
      sKeys.put("layout/fragment_birthdate_0", com.prilaren.R.layout.fragment_birthdate);
      sKeys.put("layout/fragment_call_rating_modal_0", com.prilaren.R.layout.fragment_call_rating_modal);
      sKeys.put("layout/fragment_chat_0", com.prilaren.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_list_0", com.prilaren.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_check_list_0", com.prilaren.R.layout.fragment_check_list);
      sKeys.put("layout/fragment_coachmark_permission_0", com.prilaren.R.layout.fragment_coachmark_permission);
      sKeys.put("layout/fragment_distance_slider_0", com.prilaren.R.layout.fragment_distance_slider);
      sKeys.put("layout/fragment_double_thumbed_slider_0", com.prilaren.R.layout.fragment_double_thumbed_slider);
      sKeys.put("layout/fragment_edit_text_0", com.prilaren.R.layout.fragment_edit_text);
      sKeys.put("layout/fragment_height_0", com.prilaren.R.layout.fragment_height);
      sKeys.put("layout/fragment_home_0", com.prilaren.R.layout.fragment_home);
      sKeys.put("layout/fragment_note_boost_reminder_0", com.prilaren.R.layout.fragment_note_boost_reminder);
      sKeys.put("layout/fragment_notification_detail_0", com.prilaren.R.layout.fragment_notification_detail);
      sKeys.put("layout/fragment_onboarding_list_0", com.prilaren.R.layout.fragment_onboarding_list);
      sKeys.put("layout/fragment_onboarding_slider_0", com.prilaren.R.layout.fragment_onboarding_slider);
      sKeys.put("layout/fragment_out_of_daily_swipes_0", com.prilaren.R.layout.fragment_out_of_daily_swipes);
      sKeys.put("layout/fragment_personal_info_0", com.prilaren.R.layout.fragment_personal_info);
      sKeys.put("layout/fragment_personal_info_data_collection_0", com.prilaren.R.layout.fragment_personal_info_data_collection);
      sKeys.put("layout/fragment_photo_carousel_0", com.prilaren.R.layout.fragment_photo_carousel);
      sKeys.put("layout/fragment_preferences_0", com.prilaren.R.layout.fragment_preferences);
      sKeys.put("layout/fragment_push_notification_0", com.prilaren.R.layout.fragment_push_notification);
      sKeys.put("layout/fragment_see_who_likes_me_0", com.prilaren.R.layout.fragment_see_who_likes_me);
      sKeys.put("layout/fragment_settings_0", com.prilaren.R.layout.fragment_settings);
      sKeys.put("layout/fragment_swipe_0", com.prilaren.R.layout.fragment_swipe);
      sKeys.put("layout/fragment_verify_identity_0", com.prilaren.R.layout.fragment_verify_identity);
      // "layout/fragment_verify_identity_2_0" and "layout/fragment_verify_identity_0" are separate
      // keys for separate layouts, because the "_2" is part of the layout name. Dropping one of
      // these layouts means removing only the key whose name matches it exactly.
      sKeys.put("layout/fragment_verify_identity_2_0", com.prilaren.R.layout.fragment_verify_identity_2);
      sKeys.put("layout/fragment_vid_chat_permissions_0", com.prilaren.R.layout.fragment_vid_chat_permissions);
      sKeys.put("layout/fragment_video_call_connecting_0", com.prilaren.R.layout.fragment_video_call_connecting);
      sKeys.put("layout/item_about_ninja_mode_0", com.prilaren.R.layout.item_about_ninja_mode);
      sKeys.put("layout/item_account_suspended_0", com.prilaren.R.layout.item_account_suspended);
      sKeys.put("layout/item_action_sheet_item_0", com.prilaren.R.layout.item_action_sheet_item);
      sKeys.put("layout/item_admirers_oop_free_inner_wrapper_0", com.prilaren.R.layout.item_admirers_oop_free_inner_wrapper);
      sKeys.put("layout/item_admirers_oop_free_outer_wrapper_0", com.prilaren.R.layout.item_admirers_oop_free_outer_wrapper);
      sKeys.put("layout/item_admirers_oop_premium_inner_wrapper_0", com.prilaren.R.layout.item_admirers_oop_premium_inner_wrapper);
      sKeys.put("layout/item_admirers_oop_premium_outer_wrapper_0", com.prilaren.R.layout.item_admirers_oop_premium_outer_wrapper);
      sKeys.put("layout/item_admirers_out_of_profiles_free_0", com.prilaren.R.layout.item_admirers_out_of_profiles_free);
      sKeys.put("layout/item_admirers_out_of_profiles_premium_0", com.prilaren.R.layout.item_admirers_out_of_profiles_premium);
      sKeys.put("layout/item_birthday_spinner_0", com.prilaren.R.layout.item_birthday_spinner);
      sKeys.put("layout/item_comment_photo_swlm_collapsed_0", com.prilaren.R.layout.item_comment_photo_swlm_collapsed);
      sKeys.put("layout/item_comment_photo_top_rounded_corners_admirers_view_profile_0", com.prilaren.R.layout.item_comment_photo_top_rounded_corners_admirers_view_profile);
      sKeys.put("layout/item_comment_prompt_swlm_collapsed_0", com.prilaren.R.layout.item_comment_prompt_swlm_collapsed);
      sKeys.put("layout/item_comment_prompt_top_rounded_corners_admirers_view_profile_0", com.prilaren.R.layout.item_comment_prompt_top_rounded_corners_admirers_view_profile);
      sKeys.put("layout/item_comment_trait_swlm_collapsed_0", com.prilaren.R.layout.item_comment_trait_swlm_collapsed);
      sKeys.put("layout/item_comment_trait_top_rounded_corners_admirers_view_profile_0", com.prilaren.R.layout.item_comment_trait_top_rounded_corners_admirers_view_profile);
      sKeys.put("layout/item_comment_user_photo_0", com.prilaren.R.layout.item_comment_user_photo);
      sKeys.put("layout/item_comment_user_photo_chat_0", com.prilaren.R.layout.item_comment_user_photo_chat);
      sKeys.put("layout/item_comment_user_prompt_0", com.prilaren.R.layout.item_comment_user_prompt);
      sKeys.put("layout/item_comment_user_trait_0", com.prilaren.R.layout.item_comment_user_trait);
      sKeys.put("layout/item_comment_user_trait_dark_0", com.prilaren.R.layout.item_comment_user_trait_dark);
      sKeys.put("layout/item_copy_pose_container_0", com.prilaren.R.layout.item_copy_pose_container);
      sKeys.put("layout/item_distance_slider_0", com.prilaren.R.layout.item_distance_slider);
      sKeys.put("layout/item_double_take_bottom_container_0", com.prilaren.R.layout.item_double_take_bottom_container);
      sKeys.put("layout/item_double_take_panel_0", com.prilaren.R.layout.item_double_take_panel);
      sKeys.put("layout/item_double_take_top_container_0", com.prilaren.R.layout.item_double_take_top_container);
      sKeys.put("layout/item_edit_prompt_container_0", com.prilaren.R.layout.item_edit_prompt_container);
      sKeys.put("layout/item_filter_suggestion_inner_wrapper_0", com.prilaren.R.layout.item_filter_suggestion_inner_wrapper);
      sKeys.put("layout/item_filter_suggestion_outer_wrapper_0", com.prilaren.R.layout.item_filter_suggestion_outer_wrapper);
      sKeys.put("layout/item_free_note_with_mutual_up_button_0", com.prilaren.R.layout.item_free_note_with_mutual_up_button);
      sKeys.put("layout/item_free_trial_modal_0", com.prilaren.R.layout.item_free_trial_modal);
      sKeys.put("layout/item_height_picker_0", com.prilaren.R.layout.item_height_picker);
      sKeys.put("layout/item_incoming_comment_card_0", com.prilaren.R.layout.item_incoming_comment_card);
      sKeys.put("layout/item_incoming_comment_card_background_white_0", com.prilaren.R.layout.item_incoming_comment_card_background_white);
      sKeys.put("layout/item_incoming_comment_card_full_width_photo_0", com.prilaren.R.layout.item_incoming_comment_card_full_width_photo);
      sKeys.put("layout/item_incoming_date_link_0", com.prilaren.R.layout.item_incoming_date_link);
      sKeys.put("layout/item_input_bar_0", com.prilaren.R.layout.item_input_bar);
      sKeys.put("layout/item_liked_bubble_0", com.prilaren.R.layout.item_liked_bubble);
      sKeys.put("layout/item_login_bottom_sheet_0", com.prilaren.R.layout.item_login_bottom_sheet);
      sKeys.put("layout/item_login_pop_up_0", com.prilaren.R.layout.item_login_pop_up);
      sKeys.put("layout/item_more_info_header_0", com.prilaren.R.layout.item_more_info_header);
      sKeys.put("layout/item_new_about_user_0", com.prilaren.R.layout.item_new_about_user);
      sKeys.put("layout/item_new_banner_0", com.prilaren.R.layout.item_new_banner);
      sKeys.put("layout/item_new_dot_0", com.prilaren.R.layout.item_new_dot);
      sKeys.put("layout/item_new_edit_profile_nav_bar_app_0", com.prilaren.R.layout.item_new_edit_profile_nav_bar_app);
      sKeys.put("layout/item_new_match_list_0", com.prilaren.R.layout.item_new_match_list);
      sKeys.put("layout/item_no_conversations_0", com.prilaren.R.layout.item_no_conversations);
      sKeys.put("layout/item_note_paywall_in_app_purchase_square_0", com.prilaren.R.layout.item_note_paywall_in_app_purchase_square);
      sKeys.put("layout/item_onboarding_header_0", com.prilaren.R.layout.item_onboarding_header);
      sKeys.put("layout/item_online_status_0", com.prilaren.R.layout.item_online_status);
      sKeys.put("layout/item_out_of_daily_swipes_0", com.prilaren.R.layout.item_out_of_daily_swipes);
      sKeys.put("layout/item_out_of_profiles_0", com.prilaren.R.layout.item_out_of_profiles);
      sKeys.put("layout/item_outgoing_comment_card_0", com.prilaren.R.layout.item_outgoing_comment_card);
      sKeys.put("layout/item_paywall_a_2022_0", com.prilaren.R.layout.item_paywall_a_2022);
      sKeys.put("layout/item_paywall_a_subscription_square_0", com.prilaren.R.layout.item_paywall_a_subscription_square);
      sKeys.put("layout/item_paywall_b_2022_0", com.prilaren.R.layout.item_paywall_b_2022);
      sKeys.put("layout/item_paywall_b_subscription_square_0", com.prilaren.R.layout.item_paywall_b_subscription_square);
      sKeys.put("layout/item_paywall_b_subscription_square_container_0", com.prilaren.R.layout.item_paywall_b_subscription_square_container);
      sKeys.put("layout/item_pink_bullet_point_0", com.prilaren.R.layout.item_pink_bullet_point);
      sKeys.put("layout/item_political_alignment_interest_0", com.prilaren.R.layout.item_political_alignment_interest);
      sKeys.put("layout/item_political_alignment_interest_for_compose_0", com.prilaren.R.layout.item_political_alignment_interest_for_compose);
      sKeys.put("layout/item_premium_header_0", com.prilaren.R.layout.item_premium_header);
      sKeys.put("layout/item_profile_info_0", com.prilaren.R.layout.item_profile_info);
      sKeys.put("layout/item_prompt_for_view_all_container_0", com.prilaren.R.layout.item_prompt_for_view_all_container);
      sKeys.put("layout/item_read_receipt_0", com.prilaren.R.layout.item_read_receipt);
      sKeys.put("layout/item_report_submitted_0", com.prilaren.R.layout.item_report_submitted);
      sKeys.put("layout/item_retry_send_0", com.prilaren.R.layout.item_retry_send);
      sKeys.put("layout/item_see_who_likes_me_header_0", com.prilaren.R.layout.item_see_who_likes_me_header);
      sKeys.put("layout/item_select_conversation_prompt_container_0", com.prilaren.R.layout.item_select_conversation_prompt_container);
      sKeys.put("layout/item_suspended_frozen_bottom_content_0", com.prilaren.R.layout.item_suspended_frozen_bottom_content);
      sKeys.put("layout/item_suspended_frozen_top_content_0", com.prilaren.R.layout.item_suspended_frozen_top_content);
      sKeys.put("layout/item_suspended_pending_review_bottom_content_0", com.prilaren.R.layout.item_suspended_pending_review_bottom_content);
      sKeys.put("layout/item_suspended_pending_review_top_content_0", com.prilaren.R.layout.item_suspended_pending_review_top_content);
      sKeys.put("layout/item_suspended_take_action_bottom_content_0", com.prilaren.R.layout.item_suspended_take_action_bottom_content);
      sKeys.put("layout/item_suspended_take_action_top_content_0", com.prilaren.R.layout.item_suspended_take_action_top_content);
      sKeys.put("layout/item_swlm_only_load_50_admirers_inner_wrapper_0", com.prilaren.R.layout.item_swlm_only_load_50_admirers_inner_wrapper);
      sKeys.put("layout/item_swlm_only_load_50_admirers_outer_wrapper_0", com.prilaren.R.layout.item_swlm_only_load_50_admirers_outer_wrapper);
      sKeys.put("layout/item_swlm_skeleton_loader_0", com.prilaren.R.layout.item_swlm_skeleton_loader);
      sKeys.put("layout/item_tab_bar_header_0", com.prilaren.R.layout.item_tab_bar_header);
      sKeys.put("layout/item_upgrade_button_0", com.prilaren.R.layout.item_upgrade_button);
      sKeys.put("layout/item_verify_identity_final_screen_container_0", com.prilaren.R.layout.item_verify_identity_final_screen_container);
      sKeys.put("layout/item_verifying_purchase_dialog_0", com.prilaren.R.layout.item_verifying_purchase_dialog);
      sKeys.put("layout/list_item_basic_user_info_0", com.prilaren.R.layout.list_item_basic_user_info);
      sKeys.put("layout/list_item_basic_user_info_updated_0", com.prilaren.R.layout.list_item_basic_user_info_updated);
      sKeys.put("layout/list_item_common_component_header_cell_0", com.prilaren.R.layout.list_item_common_component_header_cell);
      sKeys.put("layout/list_item_common_component_text_bubble_cell_0", com.prilaren.R.layout.list_item_common_component_text_bubble_cell);
      sKeys.put("layout/list_item_debug_button_0", com.prilaren.R.layout.list_item_debug_button);
      sKeys.put("layout/list_item_debug_label_and_switch_0", com.prilaren.R.layout.list_item_debug_label_and_switch);
      sKeys.put("layout/list_item_debug_language_change_0", com.prilaren.R.layout.list_item_debug_language_change);
      sKeys.put("layout/list_item_debug_radio_group_0", com.prilaren.R.layout.list_item_debug_radio_group);
      sKeys.put("layout/list_item_debug_subtitle_0", com.prilaren.R.layout.list_item_debug_subtitle);
      sKeys.put("layout/list_item_debug_title_and_value_0", com.prilaren.R.layout.list_item_debug_title_and_value);
      sKeys.put("layout/list_item_debug_view_profile_0", com.prilaren.R.layout.list_item_debug_view_profile);
      sKeys.put("layout/list_item_edit_conversation_prompt_0", com.prilaren.R.layout.list_item_edit_conversation_prompt);
      sKeys.put("layout/list_item_extended_info_political_alignment_0", com.prilaren.R.layout.list_item_extended_info_political_alignment);
      sKeys.put("layout/list_item_extended_info_political_alignment_no_margin_0", com.prilaren.R.layout.list_item_extended_info_political_alignment_no_margin);
      sKeys.put("layout/list_item_extended_info_political_alignment_white_0", com.prilaren.R.layout.list_item_extended_info_political_alignment_white);
      sKeys.put("layout/list_item_filter_suggestion_0", com.prilaren.R.layout.list_item_filter_suggestion);
      sKeys.put("layout/list_item_free_trial_footer_0", com.prilaren.R.layout.list_item_free_trial_footer);
      sKeys.put("layout/list_item_free_trial_header_0", com.prilaren.R.layout.list_item_free_trial_header);
      sKeys.put("layout/list_item_free_trial_premium_feature_0", com.prilaren.R.layout.list_item_free_trial_premium_feature);
      sKeys.put("layout/list_item_free_trial_title_0", com.prilaren.R.layout.list_item_free_trial_title);
      sKeys.put("layout/list_item_instagram_tile_0", com.prilaren.R.layout.list_item_instagram_tile);
      sKeys.put("layout/list_item_notification_0", com.prilaren.R.layout.list_item_notification);
      sKeys.put("layout/list_item_notification_settings_empty_row_0", com.prilaren.R.layout.list_item_notification_settings_empty_row);
      sKeys.put("layout/list_item_notification_settings_empty_row_small_0", com.prilaren.R.layout.list_item_notification_settings_empty_row_small);
      sKeys.put("layout/list_item_notification_settings_switch_row_0", com.prilaren.R.layout.list_item_notification_settings_switch_row);
      sKeys.put("layout/list_item_onboarding_free_switch_cell_0", com.prilaren.R.layout.list_item_onboarding_free_switch_cell);
      sKeys.put("layout/list_item_onboarding_list_title_0", com.prilaren.R.layout.list_item_onboarding_list_title);
      sKeys.put("layout/list_item_onboarding_text_bubble_cell_app_0", com.prilaren.R.layout.list_item_onboarding_text_bubble_cell_app);
      sKeys.put("layout/list_item_prompt_for_view_all_0", com.prilaren.R.layout.list_item_prompt_for_view_all);
      sKeys.put("layout/list_item_select_conversation_prompt_0", com.prilaren.R.layout.list_item_select_conversation_prompt);
      sKeys.put("layout/list_item_settings_menu_item_0", com.prilaren.R.layout.list_item_settings_menu_item);
      sKeys.put("layout/list_item_social_media_0", com.prilaren.R.layout.list_item_social_media);
      sKeys.put("layout/mutualup_settings_screen_0", com.prilaren.R.layout.mutualup_settings_screen);
      sKeys.put("layout/new_message_notification_0", com.prilaren.R.layout.new_message_notification);
      sKeys.put("layout/page_indicator_0", com.prilaren.R.layout.page_indicator);
    }
  }

}
