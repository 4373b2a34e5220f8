/*
 * Gives typed access to five views of the item_filter_suggestion_inner_wrapper layout, three image
 * views and two text views, which the constructor stores as final fields. Static factories inflate
 * that layout, optionally into a parent, or wrap a view that is already inflated. Every path goes
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_filter_suggestion_inner_wrapper. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ItemFilterSuggestionInnerWrapperBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bubble;

  @NonNull
  public final AppCompatTextView suggestionButton;

  @NonNull
  public final AppCompatTextView suggestionDesc;

  @NonNull
  public final AppCompatImageView suggestionIcon;

  @NonNull
  public final AppCompatImageView suggestionWhiteOutlineIcon;

  /**
   * Views are stored as given, with no checks. Three parameters are AppCompatImageView and two are
   * AppCompatTextView, so passing same-typed arguments in the wrong order would compile and then
   * bind the wrong views.
   */
  protected ItemFilterSuggestionInnerWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bubble, AppCompatTextView suggestionButton,
      AppCompatTextView suggestionDesc, AppCompatImageView suggestionIcon,
      AppCompatImageView suggestionWhiteOutlineIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.suggestionButton = suggestionButton;
    this.suggestionDesc = suggestionDesc;
    this.suggestionIcon = suggestionIcon;
    this.suggestionWhiteOutlineIcon = suggestionWhiteOutlineIcon;
  }

  @NonNull
  public static ItemFilterSuggestionInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSuggestionInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only lends layout parameters and the
    // view stays detached. If attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemFilterSuggestionInnerWrapperBinding>inflateInternal(inflater, R.layout.item_filter_suggestion_inner_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterSuggestionInnerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSuggestionInnerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<ItemFilterSuggestionInnerWrapperBinding>inflateInternal(inflater, R.layout.item_filter_suggestion_inner_wrapper, null, false, component);
  }

  @NonNull
  public static ItemFilterSuggestionInnerWrapperBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterSuggestionInnerWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by this layout id, then casts it to this type.
    return (ItemFilterSuggestionInnerWrapperBinding)bind(component, view, R.layout.item_filter_suggestion_inner_wrapper);
  }
}
