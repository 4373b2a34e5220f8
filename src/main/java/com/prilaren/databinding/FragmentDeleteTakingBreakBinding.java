/*
 * Declares the typed view holder for fragment_delete_taking_break, exposing its checkOutNinjaMode
 * and pauseAccount text views. Static inflate overloads create the view tree with its binding, and
 * bind overloads wrap a tree that is already inflated. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to its deprecated twin, which passes
 * R.layout.fragment_delete_taking_break to ViewDataBinding's inflateInternal or bind.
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
 * Holds the views of R.layout.fragment_delete_taking_break: its two suggestions. Each field is assigned once in the constructor.
 */
public abstract class FragmentDeleteTakingBreakBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView checkOutNinjaMode;

  @NonNull
  public final AppCompatTextView pauseAccount;

  /**
   * A subclass must pass checkOutNinjaMode before pauseAccount, matching the slots it reads from
   * mapBindings.
   */
  protected FragmentDeleteTakingBreakBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView checkOutNinjaMode, AppCompatTextView pauseAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkOutNinjaMode = checkOutNinjaMode;
    this.pauseAccount = pauseAccount;
  }

  @NonNull
  public static FragmentDeleteTakingBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the binding's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteTakingBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed to inflateInternal unchanged.
    return ViewDataBinding.<FragmentDeleteTakingBreakBinding>inflateInternal(inflater, R.layout.fragment_delete_taking_break, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteTakingBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteTakingBreakBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentDeleteTakingBreakBinding>inflateInternal(inflater, R.layout.fragment_delete_taking_break, null, false, component);
  }

  @NonNull
  public static FragmentDeleteTakingBreakBinding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteTakingBreakBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_delete_taking_break, since the result is
    // cast straight to this type.
    return (FragmentDeleteTakingBreakBinding)bind(component, view, R.layout.fragment_delete_taking_break);
  }
}
