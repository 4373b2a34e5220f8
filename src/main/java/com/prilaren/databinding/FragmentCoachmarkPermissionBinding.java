/*
 * Holds direct references to six views of the fragment_coachmark_permission layout and offers
 * static factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which hand
 * the work to ViewDataBinding. The concrete subclass locates the views and passes them to the
 * protected constructor, which stores each in a final field. There are no included layouts.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class FragmentCoachmarkPermissionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView desc;
    @NonNull
    public final AppCompatTextView disableTips;
    @NonNull
    public final AppCompatTextView enableTips;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * This is the layout's ConstraintLayout. It is not to be confused with the root parameter of
     * inflate, which is the parent ViewGroup.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView title;

    /**
     * _root is the view passed to ViewDataBinding, while root becomes the ConstraintLayout field.
     * Each argument is stored as given.
     */
    protected FragmentCoachmarkPermissionBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView desc,
            AppCompatTextView disableTips,
            AppCompatTextView enableTips,
            AppCompatImageView icon,
            ConstraintLayout root,
            AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.disableTips = disableTips;
        this.enableTips = enableTips;
        this.icon = icon;
        this.root = root;
        this.title = title;
    }

    /**
     * root, when not null, supplies layout parameters, and attachToRoot decides whether the new
     * view is added to it.
     */
    @NonNull
    public static FragmentCoachmarkPermissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCoachmarkPermissionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coachmark_permission, root, attachToRoot,
            component);
    }

    /**
     * No parent is given, so the view is never attached.
     */
    @NonNull
    public static FragmentCoachmarkPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCoachmarkPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentCoachmarkPermissionBinding>inflateInternal(inflater, R.layout.fragment_coachmark_permission, null,
            false, component);
    }

    /**
     * Wraps an existing view inflated from fragment_coachmark_permission.
     */
    @NonNull
    public static FragmentCoachmarkPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCoachmarkPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's general result to this type.
        return (FragmentCoachmarkPermissionBinding)bind(component, view, R.layout.fragment_coachmark_permission);
    }
}
