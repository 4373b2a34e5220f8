package com.prilaren;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilaren.databinding.ItemAdmirersOopPremiumInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemAdmirersOopPremiumOuterWrapperBindingImpl;
import com.prilaren.databinding.ItemAdmirersOutOfProfilesFreeBindingImpl;
import com.prilaren.databinding.ItemAdmirersOutOfProfilesPremiumBindingImpl;
import com.prilaren.databinding.ItemBirthdaySpinnerBindingImpl;
import com.prilaren.databinding.ItemCommentPhotoSwlmCollapsedBindingImpl;
import com.prilaren.databinding.ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBindingImpl;
import com.prilaren.databinding.ItemCommentPromptSwlmCollapsedBindingImpl;
import com.prilaren.databinding.ItemCommentPromptTopRoundedCornersAdmirersViewProfileBindingImpl;
import com.prilaren.databinding.ItemCommentTraitSwlmCollapsedBindingImpl;
import com.prilaren.databinding.ItemCommentTraitTopRoundedCornersAdmirersViewProfileBindingImpl;
import com.prilaren.databinding.ItemCommentUserPhotoBindingImpl;
import com.prilaren.databinding.ItemCommentUserPhotoChatBindingImpl;
import com.prilaren.databinding.ItemCommentUserPromptBindingImpl;
import com.prilaren.databinding.ItemCommentUserTraitBindingImpl;
import com.prilaren.databinding.ItemCommentUserTraitDarkBindingImpl;
import com.prilaren.databinding.ItemCopyPoseContainerBindingImpl;
import com.prilaren.databinding.ItemDistanceSliderBindingImpl;
import com.prilaren.databinding.ItemDoubleTakeBottomContainerBindingImpl;
import com.prilaren.databinding.ItemDoubleTakePanelBindingImpl;
import com.prilaren.databinding.ItemDoubleTakeTopContainerBindingImpl;
import com.prilaren.databinding.ItemEditPromptContainerBindingImpl;
import com.prilaren.databinding.ItemFilterSuggestionInnerWrapperBindingImpl;
import com.prilaren.databinding.ItemFilterSuggestionOuterWrapperBindingImpl;
import com.prilaren.databinding.ItemFreeNoteWithMutualUpButtonBindingImpl;
import com.prilaren.databinding.ItemFreeTrialModalBindingImpl;
import com.prilaren.databinding.ItemHeightPickerBindingImpl;
import com.prilaren.databinding.ItemIncomingCommentCardBackgroundWhiteBindingImpl;
import com.prilaren.databinding.ItemIncomingCommentCardBindingImpl;
import com.prilaren.databinding.ItemIncomingCommentCardFullWidthPhotoBindingImpl;
import com.prilaren.databinding.ItemIncomingDateLinkBindingImpl;
import com.prilaren.databinding.ItemInputBarBindingImpl;
import com.prilaren.databinding.ItemLikedBubbleBindingImpl;
import com.prilaren.databinding.ItemLoginBottomSheetBindingImpl;
import com.prilaren.databinding.ItemLoginPopUpBindingImpl;
import com.prilaren.databinding.ItemMoreInfoHeaderBindingImpl;
import com.prilaren.databinding.ItemNewAboutUserBindingImpl;
import com.prilaren.databinding.ItemNewBannerBindingImpl;
import com.prilaren.databinding.ItemNewDotBindingImpl;
import com.prilaren.databinding.ItemNewEditProfileNavBarAppBindingImpl;
import com.prilaren.databinding.ItemNewMatchListBindingImpl;
import com.prilaren.databinding.ItemNoConversationsBindingImpl;
import com.prilaren.databinding.ItemNotePaywallInAppPurchaseSquareBindingImpl;
import com.prilaren.databinding.ItemOnboardingHeaderBindingImpl;
import com.prilaren.databinding.ItemOnlineStatusBindingImpl;
import com.prilaren.databinding.ItemOutOfDailySwipesBindingImpl;
import com.prilaren.databinding.ItemOutOfProfilesBindingImpl;
import com.prilaren.databinding.ItemOutgoingCommentCardBindingImpl;
import com.prilaren.databinding.ItemPaywallA2022BindingImpl;
import com.prilaren.databinding.ItemPaywallASubscriptionSquareBindingImpl;

/**
 * Maps a layout id and the tag on the inflated root view to the binding class for that layout. A
 * known id either returns a new binding or throws; it never returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Handles the internal layout ids 101..150; any other id yields null.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The id picks the layout, and the tag confirms the view really is that layout. Each case ties
    // together one id, one tag string and one binding class, so a rename or renumbering has to
    // change all three together.
    switch(layoutId) {
      // Every accepted tag is "layout/" + layout name + "_0". For id 101 the only accepted tag is
      // "layout/item_admirers_oop_premium_inner_wrapper_0". The error message names only the bare
      // layout, without the "layout/" prefix or the "_0" suffix.
      case  101: {
        // equals is called on the literal, so a null tag cannot cause a NullPointerException here.
        // It fails the check and reaches the IllegalArgumentException, whose message then reads
        // "Received: null".
        if ("layout/item_admirers_oop_premium_inner_wrapper_0".equals(tag)) {
          // The component and view go straight to the constructor. This method keeps no reference
          // to the binding it creates, so each call builds a new one.
          return new ItemAdmirersOopPremiumInnerWrapperBindingImpl(component, view);
        }
        // A known id with the wrong tag is a hard error rather than a fall-through to null. This
        // way a view is never bound with a class meant for a different layout.
        throw new IllegalArgumentException("The tag for item_admirers_oop_premium_inner_wrapper is invalid. Received: " + tag);
      }
      // No case has a break. Every block ends in return or throw, so control can never run on into
      // the next case. A new case must keep that shape.
      case  102: {
        if ("layout/item_admirers_oop_premium_outer_wrapper_0".equals(tag)) {
          return new ItemAdmirersOopPremiumOuterWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admirers_oop_premium_outer_wrapper is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_admirers_out_of_profiles_free_0".equals(tag)) {
          return new ItemAdmirersOutOfProfilesFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admirers_out_of_profiles_free is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_admirers_out_of_profiles_premium_0".equals(tag)) {
          return new ItemAdmirersOutOfProfilesPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_admirers_out_of_profiles_premium is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_birthday_spinner_0".equals(tag)) {
          return new ItemBirthdaySpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_birthday_spinner is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_comment_photo_swlm_collapsed_0".equals(tag)) {
          return new ItemCommentPhotoSwlmCollapsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_photo_swlm_collapsed is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/item_comment_photo_top_rounded_corners_admirers_view_profile_0".equals(tag)) {
          return new ItemCommentPhotoTopRoundedCornersAdmirersViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_photo_top_rounded_corners_admirers_view_profile is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_comment_prompt_swlm_collapsed_0".equals(tag)) {
          return new ItemCommentPromptSwlmCollapsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_prompt_swlm_collapsed is invalid. Received: " + tag);
      }
      case  109: {
        // item_comment_user_photo at 112 and item_comment_user_photo_chat here are separate
        // layouts with separate classes. The exact equals keeps the shorter name's tag from
        // matching the longer one, and the reverse.
        if ("layout/item_comment_prompt_top_rounded_corners_admirers_view_profile_0".equals(tag)) {
          return new ItemCommentPromptTopRoundedCornersAdmirersViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_prompt_top_rounded_corners_admirers_view_profile is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_comment_trait_swlm_collapsed_0".equals(tag)) {
          return new ItemCommentTraitSwlmCollapsedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_trait_swlm_collapsed is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_comment_trait_top_rounded_corners_admirers_view_profile_0".equals(tag)) {
          return new ItemCommentTraitTopRoundedCornersAdmirersViewProfileBindingImpl(component, view);
        }
        // Three ids (128, 129, 130) share the item_incoming_comment_card prefix. Only the full tag
        // selects among them, so a view tagged for one variant throws if it is looked up under
        // another variant's id.
        throw new IllegalArgumentException("The tag for item_comment_trait_top_rounded_corners_admirers_view_profile is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_comment_user_photo_0".equals(tag)) {
          return new ItemCommentUserPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_photo is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_comment_user_photo_chat_0".equals(tag)) {
          return new ItemCommentUserPhotoChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_photo_chat is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_comment_user_prompt_0".equals(tag)) {
          return new ItemCommentUserPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_prompt is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_comment_user_trait_0".equals(tag)) {
          return new ItemCommentUserTraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_trait is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_comment_user_trait_dark_0".equals(tag)) {
          return new ItemCommentUserTraitDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_user_trait_dark is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_copy_pose_container_0".equals(tag)) {
          return new ItemCopyPoseContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_copy_pose_container is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_distance_slider_0".equals(tag)) {
          return new ItemDistanceSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distance_slider is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_double_take_bottom_container_0".equals(tag)) {
          return new ItemDoubleTakeBottomContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_double_take_bottom_container is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_double_take_panel_0".equals(tag)) {
          return new ItemDoubleTakePanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_double_take_panel is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_double_take_top_container_0".equals(tag)) {
          return new ItemDoubleTakeTopContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_double_take_top_container is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_edit_prompt_container_0".equals(tag)) {
          return new ItemEditPromptContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_prompt_container is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_filter_suggestion_inner_wrapper_0".equals(tag)) {
          return new ItemFilterSuggestionInnerWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_suggestion_inner_wrapper is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_filter_suggestion_outer_wrapper_0".equals(tag)) {
          return new ItemFilterSuggestionOuterWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_suggestion_outer_wrapper is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_free_note_with_mutual_up_button_0".equals(tag)) {
          return new ItemFreeNoteWithMutualUpButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_note_with_mutual_up_button is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_free_trial_modal_0".equals(tag)) {
          return new ItemFreeTrialModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_free_trial_modal is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_height_picker_0".equals(tag)) {
          return new ItemHeightPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_height_picker is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_incoming_comment_card_0".equals(tag)) {
          return new ItemIncomingCommentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_comment_card is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_incoming_comment_card_background_white_0".equals(tag)) {
          return new ItemIncomingCommentCardBackgroundWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_comment_card_background_white is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_incoming_comment_card_full_width_photo_0".equals(tag)) {
          return new ItemIncomingCommentCardFullWidthPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_comment_card_full_width_photo is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_incoming_date_link_0".equals(tag)) {
          return new ItemIncomingDateLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_date_link is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_input_bar_0".equals(tag)) {
          return new ItemInputBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_bar is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_liked_bubble_0".equals(tag)) {
          return new ItemLikedBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_liked_bubble is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_login_bottom_sheet_0".equals(tag)) {
          return new ItemLoginBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_bottom_sheet is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_login_pop_up_0".equals(tag)) {
          return new ItemLoginPopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_pop_up is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_more_info_header_0".equals(tag)) {
          return new ItemMoreInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_info_header is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_new_about_user_0".equals(tag)) {
          return new ItemNewAboutUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_about_user is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_new_banner_0".equals(tag)) {
          return new ItemNewBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_banner is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_new_dot_0".equals(tag)) {
          return new ItemNewDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_dot is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_new_edit_profile_nav_bar_app_0".equals(tag)) {
          return new ItemNewEditProfileNavBarAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_edit_profile_nav_bar_app is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_new_match_list_0".equals(tag)) {
          return new ItemNewMatchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_match_list is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_no_conversations_0".equals(tag)) {
          return new ItemNoConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_conversations is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_note_paywall_in_app_purchase_square_0".equals(tag)) {
          return new ItemNotePaywallInAppPurchaseSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_note_paywall_in_app_purchase_square is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_onboarding_header_0".equals(tag)) {
          return new ItemOnboardingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_header is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_online_status_0".equals(tag)) {
          return new ItemOnlineStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_status is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_out_of_daily_swipes_0".equals(tag)) {
          return new ItemOutOfDailySwipesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_daily_swipes is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_out_of_profiles_0".equals(tag)) {
          return new ItemOutOfProfilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_profiles is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_outgoing_comment_card_0".equals(tag)) {
          return new ItemOutgoingCommentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outgoing_comment_card is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_paywall_a_2022_0".equals(tag)) {
          return new ItemPaywallA2022BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_a_2022 is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/item_paywall_a_subscription_square_0".equals(tag)) {
          return new ItemPaywallASubscriptionSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paywall_a_subscription_square is invalid. Received: " + tag);
      }
    }
    // Only ids with no case reach this point. Returning null here instead of throwing keeps an
    // unknown id separate from a known id with a mismatched tag, which always throws above.
    return null;
  }
}
