/*
 * Declares the typed view holder for fragment_delete_reason_not_finding_anyone, exposing its
 * changeSearchFilters and checkOutWardhop text views. Static inflate overloads create the view
 * tree and its binding, and bind overloads wrap a tree that is already inflated. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to its
 * deprecated twin, which hands the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Holds the views of R.layout.fragment_delete_reason_not_finding_anyone: its two suggestions. Each field is assigned once in the constructor.
 */
public abstract class FragmentDeleteReasonNotFindingAnyoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeSearchFilters;

  @NonNull
  public final AppCompatTextView checkOutWardhop;

  /**
   * A subclass must pass changeSearchFilters before checkOutWardhop, matching the slots it reads
   * from mapBindings.
   */
  protected FragmentDeleteReasonNotFindingAnyoneBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView changeSearchFilters, AppCompatTextView checkOutWardhop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSearchFilters = changeSearchFilters;
    this.checkOutWardhop = checkOutWardhop;
  }

  @NonNull
  public static FragmentDeleteReasonNotFindingAnyoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the binding's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteReasonNotFindingAnyoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the other overloads, this one accepts an explicit binding component, which is passed
    // through to inflateInternal unchanged.
    return ViewDataBinding.<FragmentDeleteReasonNotFindingAnyoneBinding>inflateInternal(inflater, R.layout.fragment_delete_reason_not_finding_anyone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteReasonNotFindingAnyoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteReasonNotFindingAnyoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentDeleteReasonNotFindingAnyoneBinding>inflateInternal(inflater, R.layout.fragment_delete_reason_not_finding_anyone, null, false, component);
  }

  @NonNull
  public static FragmentDeleteReasonNotFindingAnyoneBinding bind(@NonNull View view) {
    // Uses the default component, so the result matches what the two-argument bind below returns
    // for a null-free default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteReasonNotFindingAnyoneBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_delete_reason_not_finding_anyone, since the
    // result is cast straight to this type.
    return (FragmentDeleteReasonNotFindingAnyoneBinding)bind(component, view, R.layout.fragment_delete_reason_not_finding_anyone);
  }
}
