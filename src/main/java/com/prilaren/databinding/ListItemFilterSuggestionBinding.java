/*
 * Declares the typed view handles for the filter suggestion list row, and the entry points that
 * produce them. Each inflate overload either supplies DataBindingUtil's default component or
 * passes a given component to inflateInternal with the list_item_filter_suggestion layout id. The
 * bind overloads do the same for a view that already exists. The subclass fills all three fields
 * once through the protected constructor, and they never change.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemFilterSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field holds the binding of the nested included layout, not a plain view. Its own fields
   * reach the views inside that layout.
   */
  @NonNull
  public final ItemFilterSuggestionOuterWrapperBinding suggestionContainerInclude;

  @NonNull
  public final View suggestionEndPadding;

  /**
   * _localFieldCount sets how many observed slots the base binding allocates. The subclass passes
   * 1 so that it can watch the included binding.
   */
  protected ListItemFilterSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ItemFilterSuggestionOuterWrapperBinding suggestionContainerInclude,
      View suggestionEndPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.suggestionContainerInclude = suggestionContainerInclude;
    this.suggestionEndPadding = suggestionEndPadding;
  }

  @NonNull
  public static ListItemFilterSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFilterSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ListItemFilterSuggestionBinding>inflateInternal(inflater, R.layout.list_item_filter_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilterSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFilterSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row gets no layout parameters from a
    // parent until it is added to one.
    return ViewDataBinding.<ListItemFilterSuggestionBinding>inflateInternal(inflater, R.layout.list_item_filter_suggestion, null, false, component);
  }

  @NonNull
  public static ListItemFilterSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFilterSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building the binding registered for
    // list_item_filter_suggestion. So view must be the root inflated from that layout.
    return (ListItemFilterSuggestionBinding)bind(component, view, R.layout.list_item_filter_suggestion);
  }
}
