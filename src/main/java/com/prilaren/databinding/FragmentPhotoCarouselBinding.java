/*
 * Provides typed access to the photo carousel layout: a ViewPager and a nested
 * ItemNameAgeLocationBinding. Instances come from inflating R.layout.fragment_photo_carousel or
 * from binding a view already inflated from it. The short overloads supply
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated ones that call into
 * ViewDataBinding. A subclass resolves both parts from the view tree and passes them to the
 * protected constructor.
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
 * Typed holder for fragment_photo_carousel.
 */
public abstract class FragmentPhotoCarouselBinding extends ViewDataBinding {
  /**
   * Holds a nested binding object rather than a view.
   */
  @NonNull
  public final com.prilaren.databinding.ItemNameAgeLocationBinding nameAgeLocation;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Takes the nested binding before the pager; the subclass must keep that order even though the
   * pager comes first in its id table.
   */
  protected FragmentPhotoCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prilaren.databinding.ItemNameAgeLocationBinding nameAgeLocation,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameAgeLocation = nameAgeLocation;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPhotoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect with a non-null root; when both hold, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoCarouselBinding>inflateInternal(inflater, R.layout.fragment_photo_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed null parent and false attach: the caller places the returned root itself.
    return ViewDataBinding.<FragmentPhotoCarouselBinding>inflateInternal(inflater, R.layout.fragment_photo_carousel, null, false, component);
  }

  public static FragmentPhotoCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout; a view from another
    // layout would give a binding the cast rejects.
    return (FragmentPhotoCarouselBinding)bind(component, view, R.layout.fragment_photo_carousel);
  }
}
