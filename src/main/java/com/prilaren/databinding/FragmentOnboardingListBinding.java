/*
 * Exposes the onboarding list layout's six views as public final fields, assigned once by the
 * protected constructor. The root is a `TouchEventInterceptorConstraintLayout`, and loading uses a
 * `FrameLayout` plus a Lottie animation view. Static `inflate` and `bind` overloads route to
 * `ViewDataBinding` with `R.layout.fragment_onboarding_list`, using
 * `DataBindingUtil.getDefaultComponent()` when no component is given.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.util.TouchEventInterceptorConstraintLayout;

public abstract class FragmentOnboardingListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView continueButton;

    @NonNull
    public final FrameLayout loader;

    @NonNull
    public final LottieAnimationView lottieLoader;

    @NonNull
    public final RecyclerView mainList;

    @NonNull
    public final TouchEventInterceptorConstraintLayout root;

    @NonNull
    public final AppCompatTextView skipButton;

    /**
     * `continueButton` and `skipButton` share a type, so swapping them in a caller compiles but
     * exchanges the two buttons.
     */
    protected FragmentOnboardingListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView continueButton, FrameLayout loader, LottieAnimationView lottieLoader, RecyclerView mainList, TouchEventInterceptorConstraintLayout root, AppCompatTextView skipButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.loader = loader;
        this.lottieLoader = lottieLoader;
        this.mainList = mainList;
        this.root = root;
        this.skipButton = skipButton;
    }

    
    @NonNull
    public static FragmentOnboardingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static FragmentOnboardingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and returns its binding, typed to this class.
        return ViewDataBinding.<FragmentOnboardingListBinding>inflateInternal(inflater, R.layout.fragment_onboarding_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOnboardingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static FragmentOnboardingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and unattached.
        return ViewDataBinding.<FragmentOnboardingListBinding>inflateInternal(inflater, R.layout.fragment_onboarding_list, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentOnboardingListBinding bind(@NonNull View view) {
        // Wraps an already-inflated view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnboardingListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the static `bind` which binding to create for `view` before the
        // cast.
        return (FragmentOnboardingListBinding) bind(bindingComponent, view, R.layout.fragment_onboarding_list);
    }
}
