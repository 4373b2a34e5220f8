/*
 * Declares the typed view holder for fragment_archive: a RecyclerView list plus the backnav, list
 * loader, loading-spinner layout and noMessagesOrNotes views, each assigned once in the
 * constructor. Static inflate overloads inflate the layout and return its binding, and bind
 * overloads wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which call ViewDataBinding with
 * R.layout.fragment_archive.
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
 * Typed holder for fragment_archive.
 */
public abstract class FragmentArchiveBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView archiveList;

  @NonNull
  public final android.view.View backnav;

  @NonNull
  public final android.view.View listLoader;

  @NonNull
  public final android.view.View loadingSpinnerLayout;

  @NonNull
  public final android.view.View noMessagesOrNotes;

  /**
   * A subclass must pass the views in this parameter order, matching the slots it reads from
   * mapBindings.
   */
  protected FragmentArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView archiveList,
      android.view.View backnav,
      android.view.View listLoader,
      android.view.View loadingSpinnerLayout,
      android.view.View noMessagesOrNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveList = archiveList;
    this.backnav = backnav;
    this.listLoader = listLoader;
    this.loadingSpinnerLayout = loadingSpinnerLayout;
    this.noMessagesOrNotes = noMessagesOrNotes;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the binding's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentArchiveBinding>inflateInternal(inflater, R.layout.fragment_archive, null, false, component);
  }

  public static FragmentArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_archive, since the result is cast straight
    // to FragmentArchiveBinding.
    return (FragmentArchiveBinding)bind(component, view, R.layout.fragment_archive);
  }
}
