/*
 * Exposes the views of the activity_archive layout as typed public fields, such as the archive
 * list, its search box, the empty-state panel and the loading spinner, and offers static inflate
 * and bind methods to get one. Each field is assigned once from constructor arguments supplied by
 * a subclass. Overloads without a component argument fill in DataBindingUtil's default component
 * and delegate; the deprecated ones pass that component to the base class along with the
 * activity_archive layout id.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;

public abstract class ActivityArchiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView archiveLabel;

  @NonNull
  public final RecyclerView archiveList;

  @NonNull
  public final SearchView archiveSearch;

  @NonNull
  public final LinearLayout backnav;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout loadingSpinnerLayout;

  @NonNull
  public final ImageView mailBoxIcon;

  @NonNull
  public final LinearLayout noMessagesOrNotes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView spinnerTxt;

  /**
   * The concrete subclass passes zero for _localFieldCount because this layout observes no fields.
   */
  protected ActivityArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView archiveLabel, RecyclerView archiveList, SearchView archiveSearch,
      LinearLayout backnav, ConstraintLayout header, LinearLayout loadingSpinnerLayout,
      ImageView mailBoxIcon, LinearLayout noMessagesOrNotes, ProgressBar progressBar,
      AppCompatTextView spinnerTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveLabel = archiveLabel;
    this.archiveList = archiveList;
    this.archiveSearch = archiveSearch;
    this.backnav = backnav;
    this.header = header;
    this.loadingSpinnerLayout = loadingSpinnerLayout;
    this.mailBoxIcon = mailBoxIcon;
    this.noMessagesOrNotes = noMessagesOrNotes;
    this.progressBar = progressBar;
    this.spinnerTxt = spinnerTxt;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityArchiveBinding>inflateInternal(inflater, R.layout.activity_archive, null, false, component);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; when false, root is only used for
    // the root view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArchiveBinding>inflateInternal(inflater, R.layout.activity_archive, root, attachToRoot, component);
  }

  public static ActivityArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the activity_archive layout id and casts it to this type.
    return (ActivityArchiveBinding)bind(component, view, R.layout.activity_archive);
  }
}
