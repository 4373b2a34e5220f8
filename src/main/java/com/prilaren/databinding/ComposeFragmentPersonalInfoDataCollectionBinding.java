/*
 * Gives typed access to the single fragment container in the
 * compose_fragment_personal_info_data_collection layout. The binding is created either by
 * inflating that layout or by attaching to a view already inflated from it. The public overloads
 * without a component add DataBindingUtil's default component and forward to the deprecated
 * overloads that accept one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * this layout's id.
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
 * Typed holder for compose_fragment_personal_info_data_collection.
 */
public abstract class ComposeFragmentPersonalInfoDataCollectionBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it always points at the container passed in by
   * the subclass.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView personalInfoDataCollection;

  protected ComposeFragmentPersonalInfoDataCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView personalInfoDataCollection) {
    // _localFieldCount sizes ViewDataBinding's tracking of observed fields; the Impl in this
    // document passes 0 because it watches none.
    super(_bindingComponent, _root, _localFieldCount);
    this.personalInfoDataCollection = personalInfoDataCollection;
  }

  @NonNull
  public static ComposeFragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then lets the four-argument overload do the inflating, so
    // there is one inflate path per parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComposeFragmentPersonalInfoDataCollectionBinding>inflateInternal(inflater, R.layout.compose_fragment_personal_info_data_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ComposeFragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComposeFragmentPersonalInfoDataCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached and lacks parent
    // layout params until the caller attaches it.
    return ViewDataBinding.<ComposeFragmentPersonalInfoDataCollectionBinding>inflateInternal(inflater, R.layout.compose_fragment_personal_info_data_collection, null, false, component);
  }

  public static ComposeFragmentPersonalInfoDataCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeFragmentPersonalInfoDataCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared helper returns a plain ViewDataBinding for this layout id; the cast narrows it to
    // this type.
    return (ComposeFragmentPersonalInfoDataCollectionBinding)bind(component, view, R.layout.compose_fragment_personal_info_data_collection);
  }
}
