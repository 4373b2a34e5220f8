/*
 * Declares the view handles of the free trial header row, and the static ways to get them from the
 * list_item_free_trial_header layout. Overloads without a component fall back to DataBindingUtil's
 * default component and reach the deprecated forms. Those pass the layout id to the library for
 * inflating or binding. The header exposes its included modal binding, an illustration image view
 * and the root layout, all final and filled once by the subclass.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemFreeTrialHeaderBinding extends ViewDataBinding {
  /**
   * This is a binding for the included modal, not a view; its own fields reach the views inside
   * it.
   */
  @NonNull
  public final ItemFreeTrialModalBinding freeTrialModal;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The parameter order modal, illustration, root matches the subclass call, which reads
   * bindings[1], [2] and [0].
   */
  protected ListItemFreeTrialHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFreeTrialModalBinding freeTrialModal,
      AppCompatImageView illustration, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTrialModal = freeTrialModal;
    this.illustration = illustration;
    this.root = root;
  }

  @NonNull
  public static ListItemFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, so ordinary callers pass only the inflater, the parent and the
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false; the row then gets no parent layout parameters.
    return ViewDataBinding.<ListItemFreeTrialHeaderBinding>inflateInternal(inflater, R.layout.list_item_free_trial_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.<ListItemFreeTrialHeaderBinding>inflateInternal(inflater, R.layout.list_item_free_trial_header, null, false, component);
  }

  @NonNull
  public static ListItemFreeTrialHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFreeTrialHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to be the root of a list_item_free_trial_header layout.
    return (ListItemFreeTrialHeaderBinding)bind(component, view, R.layout.list_item_free_trial_header);
  }
}
