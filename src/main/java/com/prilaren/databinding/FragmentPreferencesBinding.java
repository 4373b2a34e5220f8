/*
 * Declares the typed view fields and the two bindable variables of the preferences layout,
 * criteria of type SearchCriteria and fragment of type Object. The protected constructor only
 * stores views the subclass has already resolved, including the nested header binding and a
 * ComposeView. Variables are read through getCriteria and getFragment, which return the stored
 * fields, while the abstract setters are left to the subclass so it can mark them dirty and notify
 * observers. Factories inflate R.layout.fragment_preferences or bind an existing view, with the
 * short overloads supplying DataBindingUtil.getDefaultComponent().
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Typed holder for fragment_preferences.
 */
public abstract class FragmentPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView applyFiltersList;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View dataCollectionContainer;

  @NonNull
  public final androidx.core.widget.NestedScrollView dataCollectionScroll;

  /**
   * A nested binding for the included nav bar layout rather than a view.
   */
  @NonNull
  public final com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final android.view.View loader;

  /**
   * ComposeView lets Jetpack Compose content live inside this view hierarchy.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView speedDatingComposeView;

  @Bindable
  protected com.prilaren.dataobjects.SearchCriteria mCriteria;

  /**
   * Typed as Object, so any value can be stored and readers must cast it.
   */
  @Bindable
  protected java.lang.Object mFragment;

  /**
   * _localFieldCount counts observed child objects; the subclass passes 1, reserving field 0 for
   * the header.
   */
  protected FragmentPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView applyFiltersList,
      android.view.View dataCollectionContainer,
      androidx.core.widget.NestedScrollView dataCollectionScroll,
      com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding header,
      android.view.View loader,
      androidx.compose.ui.platform.ComposeView speedDatingComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFiltersList = applyFiltersList;
    this.dataCollectionContainer = dataCollectionContainer;
    this.dataCollectionScroll = dataCollectionScroll;
    this.header = header;
    this.loader = loader;
    this.speedDatingComposeView = speedDatingComposeView;
  }

  /**
   * Implementations must store the value in mCriteria, since getCriteria reads only that field.
   */
  public abstract void setCriteria(@Nullable com.prilaren.dataobjects.SearchCriteria criteria);

  @Nullable
  public com.prilaren.dataobjects.SearchCriteria getCriteria() {
    return mCriteria;
  }

  public abstract void setFragment(@Nullable java.lang.Object fragment);

  @Nullable
  public java.lang.Object getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and no attach, so the caller adds the root itself.
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, null, false, component);
  }

  public static FragmentPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_preferences and throws
    // ClassCastException for another binding class.
    return (FragmentPreferencesBinding)bind(component, view, R.layout.fragment_preferences);
  }
}
