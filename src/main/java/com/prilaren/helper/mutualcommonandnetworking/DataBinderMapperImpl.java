/*
 * Resolves layouts to their binding classes for the androidx data binding library. A static
 * SparseIntArray turns each R.layout id into a local index from 1 to 14. getDataBinder switches on
 * that index, checks that the root view's tag is the expected "layout/<name>_0" string, and builds
 * the matching binding. getLayoutId runs the other way, from tag string to R.layout id, through a
 * nested lookup class that is initialised on first use. convertBrIdToString turns a property id
 * into its name, and collectDependencies returns the base adapters mapper as this mapper's one
 * dependency.
 */
package com.prilaren.helper.mutualcommonandnetworking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.databinding.ActivityFirebaseAuthBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.DialogGetEmailBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.FragmentLoginBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ItemGoogleAuthButtonBindingImpl;
import com.prilaren.databinding.ItemNewEditProfileNavBarBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentFreeSwitchCellBindingImpl;
import com.prilaren.databinding.ListItemCommonComponentHeaderCellBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentImageCellBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentImageCellFatBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentPremiumSwitchCellBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentTextBubbleCellBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemExperienceAccountTextBubbleCellBindingImpl;
import com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemOnboardingTextBubbleCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that this mapper does not handle the layout.
   */
  private static final int LAYOUT_ACTIVITYFIREBASEAUTH = 1;

  private static final int LAYOUT_DIALOGGETEMAIL = 2;

  private static final int LAYOUT_FRAGMENTLOGIN = 3;

  private static final int LAYOUT_ITEMFLOATINGCLOSEBUTTON = 4;

  private static final int LAYOUT_ITEMGOOGLEAUTHBUTTON = 5;

  private static final int LAYOUT_ITEMNEWEDITPROFILENAVBAR = 6;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTFREESWITCHCELL = 7;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTHEADERCELL = 8;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTIMAGECELL = 9;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTIMAGECELLFAT = 10;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTPREMIUMSWITCHCELL = 11;

  private static final int LAYOUT_LISTITEMCOMMONCOMPONENTTEXTBUBBLECELL = 12;

  private static final int LAYOUT_LISTITEMEXPERIENCEACCOUNTTEXTBUBBLECELL = 13;

  private static final int LAYOUT_LISTITEMONBOARDINGTEXTBUBBLECELL = 14;

  /**
   * Keyed by R.layout resource id, with one slot for each of the 14 layouts. Every layout listed
   * here also needs a case in the switch in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each entry pairs a resource id with its local index; a layout left out here falls through to
    // the null return in getDataBinder even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firebase_auth, LAYOUT_ACTIVITYFIREBASEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_email, LAYOUT_DIALOGGETEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_floating_close_button, LAYOUT_ITEMFLOATINGCLOSEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_google_auth_button, LAYOUT_ITEMGOOGLEAUTHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_edit_profile_nav_bar, LAYOUT_ITEMNEWEDITPROFILENAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_common_component_free_switch_cell, LAYOUT_LISTITEMCOMMONCOMPONENTFREESWITCHCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_common_component_header_cell, LAYOUT_LISTITEMCOMMONCOMPONENTHEADERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_common_component_image_cell, LAYOUT_LISTITEMCOMMONCOMPONENTIMAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_common_component_image_cell_fat, LAYOUT_LISTITEMCOMMONCOMPONENTIMAGECELLFAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_common_component_premium_switch_cell, LAYOUT_LISTITEMCOMMONCOMPONENTPREMIUMSWITCHCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_common_component_text_bubble_cell, LAYOUT_LISTITEMCOMMONCOMPONENTTEXTBUBBLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_experience_account_text_bubble_cell, LAYOUT_LISTITEMEXPERIENCEACCOUNTTEXTBUBBLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboarding_text_bubble_cell, LAYOUT_LISTITEMONBOARDINGTEXTBUBBLECELL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layout, for example a resource id from another module, get returns 0, the
    // branch is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view was inflated from; it is compared against the expected
      // string before any binding is built.
      final Object tag = view.getTag();
      // A missing tag fails with RuntimeException before the switch, unlike a tag that is present
      // but wrong, which fails inside its case with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag for its layout. For example,
      // R.layout.fragment_login with tag "layout/fragment_login_0" yields a
      // FragmentLoginBindingImpl, while "layout/fragment_login_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFIREBASEAUTH: {
          // The literal's equals is called on the tag, so a tag that is not a String never matches
          // and ends in the exception below rather than a ClassCastException.
          if ("layout/activity_firebase_auth_0".equals(tag)) {
            return new ActivityFirebaseAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firebase_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETEMAIL: {
          if ("layout/dialog_get_email_0".equals(tag)) {
            return new DialogGetEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATINGCLOSEBUTTON: {
          if ("layout/item_floating_close_button_0".equals(tag)) {
            return new ItemFloatingCloseButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floating_close_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOGLEAUTHBUTTON: {
          if ("layout/item_google_auth_button_0".equals(tag)) {
            return new ItemGoogleAuthButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_google_auth_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWEDITPROFILENAVBAR: {
          if ("layout/item_new_edit_profile_nav_bar_0".equals(tag)) {
            return new ItemNewEditProfileNavBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_edit_profile_nav_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMONCOMPONENTFREESWITCHCELL: {
          if ("layout/list_item_common_component_free_switch_cell_0".equals(tag)) {
            return new ListItemCommonComponentFreeSwitchCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_common_component_free_switch_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMONCOMPONENTHEADERCELL: {
          if ("layout/list_item_common_component_header_cell_0".equals(tag)) {
            return new ListItemCommonComponentHeaderCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_common_component_header_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMONCOMPONENTIMAGECELL: {
          if ("layout/list_item_common_component_image_cell_0".equals(tag)) {
            return new ListItemCommonComponentImageCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_common_component_image_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMONCOMPONENTIMAGECELLFAT: {
          if ("layout/list_item_common_component_image_cell_fat_0".equals(tag)) {
            return new ListItemCommonComponentImageCellFatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_common_component_image_cell_fat is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMONCOMPONENTPREMIUMSWITCHCELL: {
          if ("layout/list_item_common_component_premium_switch_cell_0".equals(tag)) {
            return new ListItemCommonComponentPremiumSwitchCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_common_component_premium_switch_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMONCOMPONENTTEXTBUBBLECELL: {
          if ("layout/list_item_common_component_text_bubble_cell_0".equals(tag)) {
            return new ListItemCommonComponentTextBubbleCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_common_component_text_bubble_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPERIENCEACCOUNTTEXTBUBBLECELL: {
          if ("layout/list_item_experience_account_text_bubble_cell_0".equals(tag)) {
            return new ListItemExperienceAccountTextBubbleCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_experience_account_text_bubble_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMONBOARDINGTEXTBUBBLECELL: {
          if ("layout/list_item_onboarding_text_bubble_cell_0".equals(tag)) {
            return new ListItemOnboardingTextBubbleCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_text_bubble_cell is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case of the
    // switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; any other roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for a known layout whose first view is tagged, no case builds a binding from several
    // root views, so the result here is null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, which callers receive as "no layout".
    if (tag == null) {
      return 0;
    }
    // The first call here triggers class initialisation of InnerLayoutIdLookup, which fills the
    // map once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before returning avoids unboxing a null Integer, which would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that were never put, so only 0 ("_all") and 1 ("title")
    // map to a name here and any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, the one from the library's baseAdapters package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for property ids. As a nested static class, it is initialised only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string. Its keys must match the literals
   * compared in getDataBinder, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each tag string maps back to the R.layout id of the same layout; for example,
      // "layout/fragment_login_0" gives R.layout.fragment_login, which INTERNAL_LAYOUT_ID_LOOKUP
      // then turns into local index 3.
      sKeys.put("layout/activity_firebase_auth_0", R.layout.activity_firebase_auth);
      sKeys.put("layout/dialog_get_email_0", R.layout.dialog_get_email);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/item_floating_close_button_0", R.layout.item_floating_close_button);
      sKeys.put("layout/item_google_auth_button_0", R.layout.item_google_auth_button);
      sKeys.put("layout/item_new_edit_profile_nav_bar_0", R.layout.item_new_edit_profile_nav_bar);
      sKeys.put("layout/list_item_common_component_free_switch_cell_0", R.layout.list_item_common_component_free_switch_cell);
      sKeys.put("layout/list_item_common_component_header_cell_0", R.layout.list_item_common_component_header_cell);
      sKeys.put("layout/list_item_common_component_image_cell_0", R.layout.list_item_common_component_image_cell);
      sKeys.put("layout/list_item_common_component_image_cell_fat_0", R.layout.list_item_common_component_image_cell_fat);
      sKeys.put("layout/list_item_common_component_premium_switch_cell_0", R.layout.list_item_common_component_premium_switch_cell);
      sKeys.put("layout/list_item_common_component_text_bubble_cell_0", R.layout.list_item_common_component_text_bubble_cell);
      sKeys.put("layout/list_item_experience_account_text_bubble_cell_0", R.layout.list_item_experience_account_text_bubble_cell);
      sKeys.put("layout/list_item_onboarding_text_bubble_cell_0", R.layout.list_item_onboarding_text_bubble_cell);
    }
  }
}
