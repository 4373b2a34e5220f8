/*
 * Holds direct references to the views of the fragment_check_list layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which hand
 * the work to ViewDataBinding. The concrete subclass locates each view and passes it to the
 * protected constructor, which stores it in a final field; dealBreakerInclude is the binding of an
 * included layout, not a view.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;

public abstract class FragmentCheckListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView checkList;
    @NonNull
    public final ListItemOnboardingFreeSwitchCellBinding dealBreakerInclude;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout drawerFilter;
    @NonNull
    public final FrameLayout loader;
    @NonNull
    public final LottieAnimationView loaderAnimation;
    @NonNull
    public final AppCompatTextView question;

    /**
     * Stores the arguments as given. _localFieldCount goes to ViewDataBinding as the number of
     * observed child slots.
     */
    protected FragmentCheckListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView checkList,
            ListItemOnboardingFreeSwitchCellBinding dealBreakerInclude,
            View divider,
            ConstraintLayout drawerFilter,
            FrameLayout loader,
            LottieAnimationView loaderAnimation,
            AppCompatTextView question) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkList = checkList;
        this.dealBreakerInclude = dealBreakerInclude;
        this.divider = divider;
        this.drawerFilter = drawerFilter;
        this.loader = loader;
        this.loaderAnimation = loaderAnimation;
        this.question = question;
    }

    /**
     * root is the parent ViewGroup used for layout parameters, and attachToRoot decides whether
     * the inflated view is added to it.
     */
    @NonNull
    public static FragmentCheckListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCheckListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_check_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is never attached.
     */
    @NonNull
    public static FragmentCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCheckListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentCheckListBinding>inflateInternal(inflater, R.layout.fragment_check_list, null,
            false, component);
    }

    /**
     * Wraps an existing view from fragment_check_list instead of inflating a new one.
     */
    @NonNull
    public static FragmentCheckListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCheckListBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's general result to this type.
        return (FragmentCheckListBinding)bind(component, view, R.layout.fragment_check_list);
    }
}
