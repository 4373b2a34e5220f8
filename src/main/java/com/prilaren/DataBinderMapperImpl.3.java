package com.prilaren;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.databinding.ActivityAdmirerViewProfileBindingImpl;
import com.prilaren.databinding.ActivityAlbumListBindingImpl;
import com.prilaren.databinding.ActivityBannedUserBindingImpl;
import com.prilaren.databinding.ActivityCropImageBindingImpl;
import com.prilaren.databinding.ActivityDebugMenuBindingImpl;
import com.prilaren.databinding.ActivityFreeTrialBindingImpl;
import com.prilaren.databinding.ActivityIgPreviewBindingImpl;
import com.prilaren.databinding.ActivityImagesGridBindingImpl;
import com.prilaren.databinding.ActivityItsMutualBindingImpl;
import com.prilaren.databinding.ActivityLocationPermissionBindingImpl;
import com.prilaren.databinding.ActivityLoginFacebookBindingImpl;
import com.prilaren.databinding.ActivityMutualUpPromotionBindingImpl;
import com.prilaren.databinding.ActivityNewMainBindingImpl;
import com.prilaren.databinding.ActivityNewOnboardingMainBindingImpl;
import com.prilaren.databinding.ActivityNotePaywallBindingImpl;
import com.prilaren.databinding.ActivityNotificationsBindingImpl;
import com.prilaren.databinding.ActivityPaywallBindingImpl;
import com.prilaren.databinding.ActivityPromoEventsBindingImpl;
import com.prilaren.databinding.ActivityUnMatchBindingImpl;
import com.prilaren.databinding.ActivityVerifyProfilePosePickerNoCameraBindingImpl;
import com.prilaren.databinding.ActivityVideoCallAnswerBindingImpl;
import com.prilaren.databinding.ActivityVideoCallBindingImpl;
import com.prilaren.databinding.ActivityViewProfileBindingImpl;
import com.prilaren.databinding.ActivityWardhopBindingImpl;
import com.prilaren.databinding.ComposeFragmentAboutYouBindingImpl;
import com.prilaren.databinding.ComposeFragmentAnswerPromptBindingImpl;
import com.prilaren.databinding.ComposeFragmentDeleteFlowBindingImpl;
import com.prilaren.databinding.ComposeFragmentInterestsBindingImpl;
import com.prilaren.databinding.ComposeFragmentMediaPreviewBindingImpl;
import com.prilaren.databinding.ComposeFragmentPersonalInfoDataCollectionBindingImpl;
import com.prilaren.databinding.ComposeFragmentUploadPhotoBindingImpl;
import com.prilaren.databinding.ComposeFragmentVerify1BindingImpl;
import com.prilaren.databinding.ComposeFragmentVerify2BindingImpl;
import com.prilaren.databinding.ComposeFragmentVerify3BindingImpl;
import com.prilaren.databinding.ComposeFragmentVerifyIdentityBindingImpl;
import com.prilaren.databinding.ComposeFragmentViewAllPromptsBindingImpl;
import com.prilaren.databinding.ComposeFragmentViewProfileBindingImpl;
import com.prilaren.databinding.ComposeFragmentWelcome1BindingImpl;
import com.prilaren.databinding.ComposeFragmentWelcome2BindingImpl;
import com.prilaren.databinding.ComposeFragmentWelcome3BindingImpl;
import com.prilaren.databinding.ComposeFragmentYouLikedBindingImpl;
import com.prilaren.databinding.DialogAboutNinjaModeBindingImpl;
import com.prilaren.databinding.DialogAboutPauseAccountBindingImpl;
import com.prilaren.databinding.DialogCommentModalBindingImpl;
import com.prilaren.databinding.DialogConfirmActionBindingImpl;
import com.prilaren.databinding.DialogDeleteAccountSuccessBindingImpl;
import com.prilaren.databinding.DialogDisableSharingBindingImpl;
import com.prilaren.databinding.DialogLearnMoreAboutBoostsBindingImpl;
import com.prilaren.databinding.DialogLearnMoreAboutDealbreakerBindingImpl;
import com.prilaren.databinding.DialogLearnMoreAboutNotesBindingImpl;

/**
 * Resolves a binding class from a numeric layout id plus the root view's tag. The id picks the
 * case, and the tag must then name that same layout before any binding object is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id and its tag to the matching generated binding implementation.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case falls into the next even though none uses
    // break. The ids run from 1 to 50 with no gaps, in alphabetical order of the layout names. Any
    // change to this numbering has to stay in step with whatever supplies internalId.
    switch(internalId) {
      // Each tag is "layout/" plus the layout name plus "_0". For example, id 13 with the tag
      // "layout/activity_new_main_0" yields ActivityNewMainBindingImpl, while id 13 with any other
      // tag throws.
      case  1: {
        // The string literal is the receiver, so a null tag makes equals return false instead of
        // throwing a NullPointerException. That case then takes the IllegalArgumentException path.
        // A tag that is not a String also fails the check.
        if ("layout/activity_admirer_view_profile_0".equals(tag)) {
          return new ActivityAdmirerViewProfileBindingImpl(component, view);
        }
        // Throwing here means an id and tag that disagree never produce a binding of the wrong
        // class for the view. String concatenation turns a null tag into "null" in the message.
        throw new IllegalArgumentException("The tag for activity_admirer_view_profile is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_album_list_0".equals(tag)) {
          return new ActivityAlbumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_list is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_banned_user_0".equals(tag)) {
          return new ActivityBannedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_banned_user is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_crop_image_0".equals(tag)) {
          return new ActivityCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_debug_menu_0".equals(tag)) {
          return new ActivityDebugMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_menu is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_free_trial_0".equals(tag)) {
          return new ActivityFreeTrialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_ig_preview_0".equals(tag)) {
          return new ActivityIgPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ig_preview is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_images_grid_0".equals(tag)) {
          return new ActivityImagesGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_images_grid is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_its_mutual_0".equals(tag)) {
          return new ActivityItsMutualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_its_mutual is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_location_permission_0".equals(tag)) {
          return new ActivityLocationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_login_facebook_0".equals(tag)) {
          return new ActivityLoginFacebookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_facebook is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_mutual_up_promotion_0".equals(tag)) {
          return new ActivityMutualUpPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mutual_up_promotion is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_new_main_0".equals(tag)) {
          return new ActivityNewMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_new_onboarding_main_0".equals(tag)) {
          return new ActivityNewOnboardingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_onboarding_main is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_note_paywall_0".equals(tag)) {
          return new ActivityNotePaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_paywall is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_paywall_0".equals(tag)) {
          return new ActivityPaywallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paywall is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_promo_events_0".equals(tag)) {
          return new ActivityPromoEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_events is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_un_match_0".equals(tag)) {
          return new ActivityUnMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_un_match is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_verify_profile_pose_picker_no_camera_0".equals(tag)) {
          return new ActivityVerifyProfilePosePickerNoCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_profile_pose_picker_no_camera is invalid. Received: " + tag);
      }
      // equals compares whole strings, so the tag for activity_video_call never matches
      // activity_video_call_answer at id 22, and the reverse holds too.
      case  21: {
        if ("layout/activity_video_call_0".equals(tag)) {
          return new ActivityVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_video_call_answer_0".equals(tag)) {
          return new ActivityVideoCallAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call_answer is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_view_profile_0".equals(tag)) {
          return new ActivityViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_profile is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_wardhop_0".equals(tag)) {
          return new ActivityWardhopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wardhop is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/compose_fragment_about_you_0".equals(tag)) {
          return new ComposeFragmentAboutYouBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_about_you is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/compose_fragment_answer_prompt_0".equals(tag)) {
          return new ComposeFragmentAnswerPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_answer_prompt is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/compose_fragment_delete_flow_0".equals(tag)) {
          return new ComposeFragmentDeleteFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_delete_flow is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/compose_fragment_interests_0".equals(tag)) {
          return new ComposeFragmentInterestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_interests is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/compose_fragment_media_preview_0".equals(tag)) {
          return new ComposeFragmentMediaPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_media_preview is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/compose_fragment_personal_info_data_collection_0".equals(tag)) {
          return new ComposeFragmentPersonalInfoDataCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_personal_info_data_collection is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/compose_fragment_upload_photo_0".equals(tag)) {
          return new ComposeFragmentUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_upload_photo is invalid. Received: " + tag);
      }
      // The layout's own digit comes before the "_0" suffix. For example,
      // "compose_fragment_verify_1" becomes "layout/compose_fragment_verify_1_0".
      case  32: {
        if ("layout/compose_fragment_verify_1_0".equals(tag)) {
          return new ComposeFragmentVerify1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_1 is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/compose_fragment_verify_2_0".equals(tag)) {
          return new ComposeFragmentVerify2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_2 is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/compose_fragment_verify_3_0".equals(tag)) {
          return new ComposeFragmentVerify3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_3 is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/compose_fragment_verify_identity_0".equals(tag)) {
          return new ComposeFragmentVerifyIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_verify_identity is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/compose_fragment_view_all_prompts_0".equals(tag)) {
          return new ComposeFragmentViewAllPromptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_view_all_prompts is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/compose_fragment_view_profile_0".equals(tag)) {
          return new ComposeFragmentViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_view_profile is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/compose_fragment_welcome_1_0".equals(tag)) {
          return new ComposeFragmentWelcome1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_welcome_1 is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/compose_fragment_welcome_2_0".equals(tag)) {
          return new ComposeFragmentWelcome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_welcome_2 is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/compose_fragment_welcome_3_0".equals(tag)) {
          return new ComposeFragmentWelcome3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_welcome_3 is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/compose_fragment_you_liked_0".equals(tag)) {
          return new ComposeFragmentYouLikedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compose_fragment_you_liked is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_about_ninja_mode_0".equals(tag)) {
          return new DialogAboutNinjaModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_ninja_mode is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_about_pause_account_0".equals(tag)) {
          return new DialogAboutPauseAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_about_pause_account is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_comment_modal_0".equals(tag)) {
          return new DialogCommentModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_modal is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dialog_confirm_action_0".equals(tag)) {
          return new DialogConfirmActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_action is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/dialog_delete_account_success_0".equals(tag)) {
          return new DialogDeleteAccountSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account_success is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_disable_sharing_0".equals(tag)) {
          return new DialogDisableSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disable_sharing is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/dialog_learn_more_about_boosts_0".equals(tag)) {
          return new DialogLearnMoreAboutBoostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_learn_more_about_boosts is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/dialog_learn_more_about_dealbreaker_0".equals(tag)) {
          return new DialogLearnMoreAboutDealbreakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_learn_more_about_dealbreaker is invalid. Received: " + tag);
      }
      // This is the highest id handled. Any id from 51 upward skips every case.
      case  50: {
        if ("layout/dialog_learn_more_about_notes_0".equals(tag)) {
          return new DialogLearnMoreAboutNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_learn_more_about_notes is invalid. Received: " + tag);
      }
    }
    // Ids outside 1 to 50, including 0 and negative values, reach this line and return null
    // without checking the tag. Callers therefore see null for an unknown id, but an exception for
    // a known id with the wrong tag.
    return null;
  }

}
