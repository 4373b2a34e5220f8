/*
 * Holds a typed handle to the album list layout. It has three final fields, for the header
 * include, the loader and the list, each set once by the protected constructor. Static factories
 * inflate R.layout.activity_album_list or wrap a view already inflated from it, handing off to
 * ViewDataBinding.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class ActivityAlbumListBinding extends ViewDataBinding {
  /**
   * Holds a nested binding, not a view. The subclass sets its title and passes invalidation and
   * the lifecycle owner on to it.
   */
  @NonNull
  public final ItemNewEditProfileNavBarAppBinding header;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments arrive in alphabetical order of field name and are matched by position in the
   * subclass's super call.
   */
  protected ActivityAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemNewEditProfileNavBarAppBinding header, FrameLayout loader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent; with attachToRoot false, the caller must add the returned
    // root view itself.
    return ViewDataBinding.<ActivityAlbumListBinding>inflateInternal(inflater, R.layout.activity_album_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root element's XML layout params are dropped.
    return ViewDataBinding.<ActivityAlbumListBinding>inflateInternal(inflater, R.layout.activity_album_list, null, false, component);
  }

  public static ActivityAlbumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for this view.
    return (ActivityAlbumListBinding)bind(component, view, R.layout.activity_album_list);
  }
}
