/*
 * Declares the typed holder for the fragment_action_sheet layout. It holds five nested bindings
 * for a repeated action item include, plus the close row and the title text, each in a final
 * public field set once by the constructor. Static factories inflate the layout or attach to an
 * existing root, and return the concrete subclass through this type.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentActionSheetBinding extends ViewDataBinding {
  /**
   * All five ItemActionSheetItemBinding fields share one item layout. They differ only in which
   * included slot fills them, as chosen in FragmentActionSheetBindingImpl.
   */
  @NonNull
  public final ItemActionSheetItemBinding boostInclude;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final ItemActionSheetItemBinding commentInclude;

  @NonNull
  public final ItemActionSheetItemBinding dislikeInclude;

  @NonNull
  public final ItemActionSheetItemBinding likeInclude;

  @NonNull
  public final ItemActionSheetItemBinding noteInclude;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters follow field order, not view order, and the subclass supplies the matching slot for
   * each. It passes 5 as _localFieldCount, one for each include.
   */
  protected FragmentActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemActionSheetItemBinding boostInclude, LinearLayout close,
      ItemActionSheetItemBinding commentInclude, ItemActionSheetItemBinding dislikeInclude,
      ItemActionSheetItemBinding likeInclude, ItemActionSheetItemBinding noteInclude,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostInclude = boostInclude;
    this.close = close;
    this.commentInclude = commentInclude;
    this.dislikeInclude = dislikeInclude;
    this.likeInclude = likeInclude;
    this.noteInclude = noteInclude;
    this.title = title;
  }

  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_action_sheet through the base class, which builds the concrete
    // binding for that layout. When attachToRoot is true, the result is added to root.
    return ViewDataBinding.<FragmentActionSheetBinding>inflateInternal(inflater, R.layout.fragment_action_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the sheet is inflated on its own.
    return ViewDataBinding.<FragmentActionSheetBinding>inflateInternal(inflater, R.layout.fragment_action_sheet, null, false, component);
  }

  public static FragmentActionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_action_sheet layout; the generic result is
    // cast to this type.
    return (FragmentActionSheetBinding)bind(component, view, R.layout.fragment_action_sheet);
  }
}
