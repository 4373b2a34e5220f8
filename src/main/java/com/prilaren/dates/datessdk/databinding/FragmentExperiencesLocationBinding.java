/*
 * Holds typed references to the six views of fragment_experiences_location and offers the static
 * inflate and bind entry points for that layout. Each entry point reaches ViewDataBinding with
 * R.layout.fragment_experiences_location, supplying DataBindingUtil.getDefaultComponent() when the
 * caller gives no component. The fields are @NonNull and are set once by the constructor from
 * views that a subclass has already located.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.dates.datessdk.R;

/**
 * Abstract, so instances come only from the static factories, which produce the concrete subclass.
 */
public abstract class FragmentExperiencesLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final AppCompatTextView filtersLabel;

  @NonNull
  public final RecyclerView locationList;

  /**
   * An AppCompatImageView rather than a button, so any click handling is attached to the image
   * view itself.
   */
  @NonNull
  public final AppCompatImageView retryLoad;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount counts observed slots; FragmentExperiencesLocationBindingImpl passes 0.
   */
  protected FragmentExperiencesLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout back, LinearLayout close, AppCompatTextView filtersLabel,
      RecyclerView locationList, AppCompatImageView retryLoad, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.filtersLabel = filtersLabel;
    this.locationList = locationList;
    this.retryLoad = retryLoad;
    this.root = root;
  }

  /**
   * With attachToRoot false, the parent supplies only layout params, and the caller adds the root.
   */
  @NonNull
  public static FragmentExperiencesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExperiencesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExperiencesLocationBinding>inflateInternal(inflater, R.layout.fragment_experiences_location, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes stay unresolved until the view is placed in a
   * container.
   */
  @NonNull
  public static FragmentExperiencesLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExperiencesLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes a null parent and no attachment, the same as the single-argument inflate.
    return ViewDataBinding.<FragmentExperiencesLocationBinding>inflateInternal(inflater, R.layout.fragment_experiences_location, null, false, component);
  }

  /**
   * Expects the root view of a fragment_experiences_location hierarchy.
   */
  public static FragmentExperiencesLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentExperiencesLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding result to this type.
    return (FragmentExperiencesLocationBinding)bind(component, view, R.layout.fragment_experiences_location);
  }
}
