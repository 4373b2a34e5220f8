/*
 * Gives typed access to a note item with a button area: a ConstraintLayout named buttonRoot and a
 * text view are public final fields set once by the protected constructor. The inflate overloads
 * pass R.layout.item_free_note_with_mutual_up_button to ViewDataBinding.inflateInternal. bind
 * wraps a view already inflated from that layout and casts the result to this type. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(), and the single-argument
 * inflate inflates without a parent.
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
 * Typed holder for item_free_note_with_mutual_up_button.
 */
public abstract class ItemFreeNoteWithMutualUpButtonBinding extends ViewDataBinding {
  /**
   * A container inside the layout rather than its top-level view, which is passed separately as
   * _root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout buttonRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView freeNoteText1;

  protected ItemFreeNoteWithMutualUpButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout buttonRoot,
      androidx.appcompat.widget.AppCompatTextView freeNoteText1) {
    // The superclass gets the top-level view before the two child references are stored; both
    // fields are final, so they stay fixed afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRoot = buttonRoot;
    this.freeNoteText1 = freeNoteText1;
  }

  @NonNull
  public static ItemFreeNoteWithMutualUpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeNoteWithMutualUpButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; the layout id selects the
    // binding class that is returned.
    return ViewDataBinding.<ItemFreeNoteWithMutualUpButtonBinding>inflateInternal(inflater, R.layout.item_free_note_with_mutual_up_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreeNoteWithMutualUpButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeNoteWithMutualUpButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is left detached for the caller to attach.
    return ViewDataBinding.<ItemFreeNoteWithMutualUpButtonBinding>inflateInternal(inflater, R.layout.item_free_note_with_mutual_up_button, null, false, component);
  }

  public static ItemFreeNoteWithMutualUpButtonBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeNoteWithMutualUpButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from this layout, since bind picks the binding
    // class by layout id.
    return (ItemFreeNoteWithMutualUpButtonBinding)bind(component, view, R.layout.item_free_note_with_mutual_up_button);
  }
}
