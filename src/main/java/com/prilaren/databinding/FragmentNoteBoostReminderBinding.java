/*
 * Holds the views of the note-boost reminder layout as public final fields, which a concrete
 * subclass fills once through the protected constructor. The static `inflate` and `bind` overloads
 * route to `ViewDataBinding.inflateInternal` or `bind` with
 * `R.layout.fragment_note_boost_reminder`. The overloads without a component argument pass
 * `DataBindingUtil.getDefaultComponent()` to the deprecated ones.
 */
package com.prilaren.databinding;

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

import com.prilaren.R;

public abstract class FragmentNoteBoostReminderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout close;

    @NonNull
    public final AppCompatTextView desc;

    @NonNull
    public final AppCompatImageView noteIcon;

    @NonNull
    public final AppCompatTextView priorityMessageCount;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView sendAsComment;

    @NonNull
    public final AppCompatTextView sendAsNoteOrBoost;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The subclass passes views in this parameter order. `desc`, `priorityMessageCount`,
     * `sendAsComment`, `sendAsNoteOrBoost` and `title` share a type, so swapping two of them
     * compiles but wires the wrong views.
     */
    protected FragmentNoteBoostReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout close, AppCompatTextView desc, AppCompatImageView noteIcon, AppCompatTextView priorityMessageCount, ConstraintLayout root, AppCompatTextView sendAsComment, AppCompatTextView sendAsNoteOrBoost, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.desc = desc;
        this.noteIcon = noteIcon;
        this.priorityMessageCount = priorityMessageCount;
        this.root = root;
        this.sendAsComment = sendAsComment;
        this.sendAsNoteOrBoost = sendAsNoteOrBoost;
        this.title = title;
    }

    
    /**
     * With `attachToRoot` true, the inflated view is added to `root`. With false, `root` only
     * supplies layout parameters, and it may be null.
     */
    @NonNull
    public static FragmentNoteBoostReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static FragmentNoteBoostReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns the binding created for it, typed to this class.
        return ViewDataBinding.<FragmentNoteBoostReminderBinding>inflateInternal(inflater, R.layout.fragment_note_boost_reminder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNoteBoostReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static FragmentNoteBoostReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is created detached and without parent
        // layout parameters.
        return ViewDataBinding.<FragmentNoteBoostReminderBinding>inflateInternal(inflater, R.layout.fragment_note_boost_reminder, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentNoteBoostReminderBinding bind(@NonNull View view) {
        // For a view that is already inflated. No new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoteBoostReminderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the static `bind` which binding to build for `view`. The result is
        // then cast to this type.
        return (FragmentNoteBoostReminderBinding) bind(bindingComponent, view, R.layout.fragment_note_boost_reminder);
    }
}
