package com.prilaren;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilaren.databinding.ItemPaywallB2022BindingImpl;
import com.prilaren.databinding.ItemPaywallBSubscriptionSquareBindingImpl;
import com.prilaren.databinding.ItemPaywallBSubscriptionSquareContainerBindingImpl;
import com.prilaren.databinding.ItemPinkBulletPointBindingImpl;
import com.prilaren.databinding.ItemPoliticalAlignmentInterestBindingImpl;
import com.prilaren.databinding.ItemPoliticalAlignmentInterestForComposeBindingImpl;
import com.prilaren.databinding.ItemPremiumHeaderBindingImpl;
import com.prilaren.databinding.ItemProfileInfoBindingImpl;
import com.prilaren.databinding.ItemPromptForViewAllContainerBindingImpl;
import com.prilaren.databinding.ItemReadReceiptBindingImpl;
import com.prilaren.databinding.ItemReportSubmittedBindingImpl;
import com.prilaren.databinding.ItemRetrySendBindingImpl;
import com.prilaren.databinding.ItemSeeWhoLikesMeHeaderBindingImpl;
import com.prilaren.databinding.ItemSelectConversationPromptContainerBindingImpl;
import com.prilaren.databinding.ItemSuspendedFrozenBottomContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedFrozenTopContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedPendingReviewBottomContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedPendingReviewTopContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedTakeActionBottomContentBindingImpl;
import com.prilaren.databinding.ItemSuspendedTakeActionTopContentBindingImpl;
import com.prilaren.databinding.ItemSwlmOnlyLoad50AdmirersInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemSwlmOnlyLoad50AdmirersOuterWrapperBindingImpl;
import com.prilaren.databinding.ItemSwlmSkeletonLoaderBindingImpl;
import com.prilaren.databinding.ItemTabBarHeaderBindingImpl;
import com.prilaren.databinding.ItemUpgradeButtonBindingImpl;
import com.prilaren.databinding.ItemVerifyIdentityFinalScreenContainerBindingImpl;
import com.prilaren.databinding.ItemVerifyingPurchaseDialogBindingImpl;
import com.prilaren.databinding.ListItemBasicUserInfoBindingImpl;
import com.prilaren.databinding.ListItemBasicUserInfoUpdatedBindingImpl;
import com.prilaren.databinding.ListItemCommonComponentHeaderCellBindingImpl;
import com.prilaren.databinding.ListItemCommonComponentTextBubbleCellBindingImpl;
import com.prilaren.databinding.ListItemDebugButtonBindingImpl;
import com.prilaren.databinding.ListItemDebugLabelAndSwitchBindingImpl;
import com.prilaren.databinding.ListItemDebugLanguageChangeBindingImpl;
import com.prilaren.databinding.ListItemDebugRadioGroupBindingImpl;
import com.prilaren.databinding.ListItemDebugSubtitleBindingImpl;
import com.prilaren.databinding.ListItemDebugTitleAndValueBindingImpl;
import com.prilaren.databinding.ListItemDebugViewProfileBindingImpl;
import com.prilaren.databinding.ListItemEditConversationPromptBindingImpl;
import com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentBindingImpl;
import com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentNoMarginBindingImpl;
import com.prilaren.databinding.ListItemExtendedInfoPoliticalAlignmentWhiteBindingImpl;
import com.prilaren.databinding.ListItemFilterSuggestionBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialFooterBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialHeaderBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialPremiumFeatureBindingImpl;
import com.prilaren.databinding.ListItemFreeTrialTitleBindingImpl;
import com.prilaren.databinding.ListItemInstagramTileBindingImpl;
import com.prilaren.databinding.ListItemNotificationBindingImpl;
import com.prilaren.databinding.ListItemNotificationSettingsEmptyRowBindingImpl;

/**
 * The method shown below handles only layout IDs 151 through 200 and returns null for any other
 * ID. Any ID outside that range needs separate handling before a binding can be created for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding implementation for layout IDs 151 through 200 after
   * checking the view's tag; returns null for any other ID.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ties one ID to exactly one tag string and one binding class, and all three must
    // agree. If an ID points at the wrong tag, every call for it throws. If it points at the wrong
    // class, the caller gets a binding of the wrong type. The cases run from 151 to 200 with no
    // gaps. There is no default branch, so an unlisted ID leaves the switch and reaches the null
    // return.
    switch (internalId) {
      // The tag must match character for character. For example, internalId 151 with tag
      // "layout/item_paywall_b_2022_0" builds an ItemPaywallB2022BindingImpl. The same ID with
      // "layout/item_paywall_b_subscription_square_0" throws, even though that tag is valid under
      // 152. Tags are never looked up across cases.
      case 151: {
        // The literal is the receiver of equals on purpose. A missing tag makes the check false
        // instead of throwing a NullPointerException, so a view with no tag reaches the
        // IllegalArgumentException below with "Received: null". The tag is typed Object, so a tag
        // of any other type, such as an Integer, never matches a String. It also fails the check
        // and throws, with its toString() in the message.
        if ("layout/item_paywall_b_2022_0".equals(tag)) {
          // Each call with a matching tag creates a new binding object for the given view. Nothing
          // is cached here, so two calls for the same view return two separate instances.
          return new ItemPaywallB2022BindingImpl(component, view);
        }
        // The two outcomes mean different things. A known ID with the wrong tag is an error and
        // throws. An ID this method does not cover is not an error: it falls through and returns
        // null. The message drops the "layout/" prefix and the "_0" suffix and names only the
        // layout.
        throw new IllegalArgumentException("The tag for item_paywall_b_2022 is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/item_paywall_b_subscription_square_0".equals(tag)) {
          return new ItemPaywallBSubscriptionSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_b_subscription_square is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_paywall_b_subscription_square_container_0".equals(tag)) {
          return new ItemPaywallBSubscriptionSquareContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_b_subscription_square_container is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_pink_bullet_point_0".equals(tag)) {
          return new ItemPinkBulletPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pink_bullet_point is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_political_alignment_interest_0".equals(tag)) {
          return new ItemPoliticalAlignmentInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_political_alignment_interest is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_political_alignment_interest_for_compose_0".equals(tag)) {
          return new ItemPoliticalAlignmentInterestForComposeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_political_alignment_interest_for_compose is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_premium_header_0".equals(tag)) {
          return new ItemPremiumHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_premium_header is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_profile_info_0".equals(tag)) {
          return new ItemProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_prompt_for_view_all_container_0".equals(tag)) {
          return new ItemPromptForViewAllContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prompt_for_view_all_container is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_read_receipt_0".equals(tag)) {
          return new ItemReadReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_read_receipt is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_report_submitted_0".equals(tag)) {
          return new ItemReportSubmittedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_submitted is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_retry_send_0".equals(tag)) {
          return new ItemRetrySendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_retry_send is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_see_who_likes_me_header_0".equals(tag)) {
          return new ItemSeeWhoLikesMeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_see_who_likes_me_header is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_select_conversation_prompt_container_0".equals(tag)) {
          return new ItemSelectConversationPromptContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_conversation_prompt_container is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_suspended_frozen_bottom_content_0".equals(tag)) {
          return new ItemSuspendedFrozenBottomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_frozen_bottom_content is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_suspended_frozen_top_content_0".equals(tag)) {
          return new ItemSuspendedFrozenTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_frozen_top_content is invalid. Received: " + tag);
      }
      case 167: {
        // Cases 165 to 170 come in top and bottom pairs for each state. Each half has its own ID,
        // tag and class, and one half's tag is rejected under the other half's ID.
        if ("layout/item_suspended_pending_review_bottom_content_0".equals(tag)) {
          return new ItemSuspendedPendingReviewBottomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_pending_review_bottom_content is invalid. Received: " + tag);
      }
      case 168: {
        // The inner and outer wrappers, 171 and 172, differ only in one word of their tags. Each
        // ID accepts only its own tag, so swapping the IDs makes both cases throw.
        if ("layout/item_suspended_pending_review_top_content_0".equals(tag)) {
          return new ItemSuspendedPendingReviewTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_pending_review_top_content is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_suspended_take_action_bottom_content_0".equals(tag)) {
          return new ItemSuspendedTakeActionBottomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_take_action_bottom_content is invalid. Received: " + tag);
      }
      // Cases 182 to 188 follow the same tag rule as every other case in this range.
      case 170: {
        if ("layout/item_suspended_take_action_top_content_0".equals(tag)) {
          return new ItemSuspendedTakeActionTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suspended_take_action_top_content is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_swlm_only_load_50_admirers_inner_wrapper_0".equals(tag)) {
          // Cases 190, 191 and 192 have near-identical tag strings and are not interchangeable. A
          // tag ending in "_white_0" passed with ID 190 throws, because only 192 accepts it.
          return new ItemSwlmOnlyLoad50AdmirersInnerWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swlm_only_load_50_admirers_inner_wrapper is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_swlm_only_load_50_admirers_outer_wrapper_0".equals(tag)) {
          return new ItemSwlmOnlyLoad50AdmirersOuterWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swlm_only_load_50_admirers_outer_wrapper is invalid. Received: " + tag);
      }
      // This is the highest ID the switch handles. An ID of 201 or above returns null rather than
      // throwing.
      case 173: {
        if ("layout/item_swlm_skeleton_loader_0".equals(tag)) {
          return new ItemSwlmSkeletonLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swlm_skeleton_loader is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_tab_bar_header_0".equals(tag)) {
          return new ItemTabBarHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_bar_header is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_upgrade_button_0".equals(tag)) {
          return new ItemUpgradeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upgrade_button is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_verify_identity_final_screen_container_0".equals(tag)) {
          return new ItemVerifyIdentityFinalScreenContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verify_identity_final_screen_container is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_verifying_purchase_dialog_0".equals(tag)) {
          return new ItemVerifyingPurchaseDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_verifying_purchase_dialog is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/list_item_basic_user_info_0".equals(tag)) {
          return new ListItemBasicUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_user_info is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/list_item_basic_user_info_updated_0".equals(tag)) {
          return new ListItemBasicUserInfoUpdatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_basic_user_info_updated is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/list_item_common_component_header_cell_0".equals(tag)) {
          return new ListItemCommonComponentHeaderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_common_component_header_cell is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/list_item_common_component_text_bubble_cell_0".equals(tag)) {
          return new ListItemCommonComponentTextBubbleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_common_component_text_bubble_cell is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/list_item_debug_button_0".equals(tag)) {
          return new ListItemDebugButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_button is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/list_item_debug_label_and_switch_0".equals(tag)) {
          return new ListItemDebugLabelAndSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_label_and_switch is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/list_item_debug_language_change_0".equals(tag)) {
          return new ListItemDebugLanguageChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_language_change is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/list_item_debug_radio_group_0".equals(tag)) {
          return new ListItemDebugRadioGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_radio_group is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/list_item_debug_subtitle_0".equals(tag)) {
          return new ListItemDebugSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_subtitle is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/list_item_debug_title_and_value_0".equals(tag)) {
          return new ListItemDebugTitleAndValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_title_and_value is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/list_item_debug_view_profile_0".equals(tag)) {
          return new ListItemDebugViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_debug_view_profile is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/list_item_edit_conversation_prompt_0".equals(tag)) {
          return new ListItemEditConversationPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_conversation_prompt is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/list_item_extended_info_political_alignment_0".equals(tag)) {
          return new ListItemExtendedInfoPoliticalAlignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_extended_info_political_alignment is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/list_item_extended_info_political_alignment_no_margin_0".equals(tag)) {
          return new ListItemExtendedInfoPoliticalAlignmentNoMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_extended_info_political_alignment_no_margin is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/list_item_extended_info_political_alignment_white_0".equals(tag)) {
          return new ListItemExtendedInfoPoliticalAlignmentWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_extended_info_political_alignment_white is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/list_item_filter_suggestion_0".equals(tag)) {
          return new ListItemFilterSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_suggestion is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/list_item_free_trial_footer_0".equals(tag)) {
          return new ListItemFreeTrialFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_footer is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/list_item_free_trial_header_0".equals(tag)) {
          return new ListItemFreeTrialHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_header is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/list_item_free_trial_premium_feature_0".equals(tag)) {
          return new ListItemFreeTrialPremiumFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_premium_feature is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/list_item_free_trial_title_0".equals(tag)) {
          return new ListItemFreeTrialTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_free_trial_title is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/list_item_instagram_tile_0".equals(tag)) {
          return new ListItemInstagramTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_instagram_tile is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/list_item_notification_settings_empty_row_0".equals(tag)) {
          return new ListItemNotificationSettingsEmptyRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_settings_empty_row is invalid. Received: " + tag);
      }
    }
    // This is reached for every ID outside 151 to 200, including zero and negative values. It is
    // never reached for an ID in that range: such an ID either returns a binding or throws.
    return null;
  }

}
