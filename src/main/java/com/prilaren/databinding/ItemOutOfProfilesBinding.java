/*
 * Abstract typed holder for item_out_of_profiles, exposing two plain views and a RecyclerView as
 * final fields. Callers create it through the inflate overloads, which fill in DataBindingUtil's
 * default component and hand this layout id to ViewDataBinding.inflateInternal. Alternatively,
 * callers use bind on a view already inflated from the layout. ItemOutOfProfilesBindingImpl casts
 * the three views out of its bindings array and passes them up.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for item_out_of_profiles.
 */
public abstract class ItemOutOfProfilesBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View darkFadeLayout;

  @NonNull
  public final android.view.View noMoreProfilesLayoutRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView oopSuggestionsList;

  /**
   * The three views must be passed in field order; the subclass reads them from bindings slots 1
   * to 3.
   */
  protected ItemOutOfProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View darkFadeLayout,
      android.view.View noMoreProfilesLayoutRoot,
      androidx.recyclerview.widget.RecyclerView oopSuggestionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.darkFadeLayout = darkFadeLayout;
    this.noMoreProfilesLayoutRoot = noMoreProfilesLayoutRoot;
    this.oopSuggestionsList = oopSuggestionsList;
  }

  @NonNull
  public static ItemOutOfProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutOfProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutOfProfilesBinding>inflateInternal(inflater, R.layout.item_out_of_profiles, root, attachToRoot, component);
  }

  /**
   * Creates the views with a null parent and no attachment, so no parent layout parameters are
   * applied and the caller must add the root itself.
   */
  @NonNull
  public static ItemOutOfProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutOfProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOutOfProfilesBinding>inflateInternal(inflater, R.layout.item_out_of_profiles, null, false, component);
  }

  /**
   * Uses the default component and casts the binding found for this layout id.
   */
  public static ItemOutOfProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutOfProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOutOfProfilesBinding)bind(component, view, R.layout.item_out_of_profiles);
  }
}
