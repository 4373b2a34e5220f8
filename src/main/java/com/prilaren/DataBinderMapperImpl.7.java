package com.prilaren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prilaren.databinding.ListItemNotificationSettingsEmptyRowSmallBindingImpl;
import com.prilaren.databinding.ListItemNotificationSettingsSwitchRowBindingImpl;
import com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBindingImpl;
import com.prilaren.databinding.ListItemOnboardingListTitleBindingImpl;
import com.prilaren.databinding.ListItemOnboardingTextBubbleCellAppBindingImpl;
import com.prilaren.databinding.ListItemPromptForViewAllBindingImpl;
import com.prilaren.databinding.ListItemSelectConversationPromptBindingImpl;
import com.prilaren.databinding.ListItemSettingsMenuItemBindingImpl;
import com.prilaren.databinding.ListItemSocialMediaBindingImpl;
import com.prilaren.databinding.MutualupSettingsScreenBindingImpl;
import com.prilaren.databinding.NewMessageNotificationBindingImpl;
import com.prilaren.databinding.PageIndicatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);

  /**
   * Builds the binding for local ids 201 to 212. The local id picks the layout, and the tag must
   * then name that same layout with its "_0" suffix.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent mComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 201: {
        if ("layout/list_item_notification_settings_empty_row_small_0".equals(tag)) {
          return new ListItemNotificationSettingsEmptyRowSmallBindingImpl(mComponent, view);
        }
        // A known layout whose view carries a different tag is an error, not a null result.
        throw new IllegalArgumentException("The tag for list_item_notification_settings_empty_row_small is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/list_item_notification_settings_switch_row_0".equals(tag)) {
          return new ListItemNotificationSettingsSwitchRowBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification_settings_switch_row is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/list_item_onboarding_free_switch_cell_0".equals(tag)) {
          return new ListItemOnboardingFreeSwitchCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_free_switch_cell is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/list_item_onboarding_list_title_0".equals(tag)) {
          return new ListItemOnboardingListTitleBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_list_title is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/list_item_onboarding_text_bubble_cell_app_0".equals(tag)) {
          return new ListItemOnboardingTextBubbleCellAppBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboarding_text_bubble_cell_app is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/list_item_prompt_for_view_all_0".equals(tag)) {
          return new ListItemPromptForViewAllBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_prompt_for_view_all is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/list_item_select_conversation_prompt_0".equals(tag)) {
          return new ListItemSelectConversationPromptBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_select_conversation_prompt is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/list_item_settings_menu_item_0".equals(tag)) {
          return new ListItemSettingsMenuItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_menu_item is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/list_item_social_media_0".equals(tag)) {
          return new ListItemSocialMediaBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_social_media is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/mutualup_settings_screen_0".equals(tag)) {
          return new MutualupSettingsScreenBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for mutualup_settings_screen is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/new_message_notification_0".equals(tag)) {
          return new NewMessageNotificationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_message_notification is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/page_indicator_0".equals(tag)) {
          return new PageIndicatorBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_indicator is invalid. Received: " + tag);
      }
    }
    // Ids outside 201 to 212 reach here and give null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get yields 0 for an unmapped layout id, so 0 means "not ours" and the call
    // falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding can only be chosen by matching the view's tag, so an untagged view is rejected
      // before any group lookup.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(mComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(mComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(mComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 3) {
        return internalGetViewDataBinding3(mComponent, view, localizedLayoutId, tag);
      }
      if(methodIndex == 4) {
        return internalGetViewDataBinding4(mComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Only the tag check runs for a view array; no binding is built here, so every path returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "no layout" value, matching what getDataBinder treats as unmapped.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers for the libraries this module depends on are returned for lookups that this class
    // does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.prilaren.dates.datessdk.DataBinderMapperImpl());
    result.add(new com.prilaren.helper.mutualcommonandnetworking.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve ids put below, 0 through 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 maps to "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "activePage");
      sKeys.put(2, "ageRangeHigh");
      sKeys.put(3, "ageRangeLow");
      sKeys.put(4, "criteria");
      sKeys.put(5, "fragment");
      sKeys.put(6, "location");
      sKeys.put(7, "res");
      sKeys.put(8, "searchRange");
      sKeys.put(9, "title");
      sKeys.put(10, "user");
      sKeys.put(11, "versionA");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(212);
  }
}
