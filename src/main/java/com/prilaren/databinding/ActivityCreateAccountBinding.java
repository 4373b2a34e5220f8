/*
 * Gives callers typed, final references to the views of the activity_create_account layout, along
 * with static factories that either inflate that layout or wrap a tree already inflated from it.
 * Every path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_create_account. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The fields include three ConstraintLayout containers and
 * several Buttons, ImageViews and text views, all handed in once through the protected
 * constructor. Unlike the chat binding, nothing here is an included sub-binding.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

/**
 * Abstract: a subclass locates each view and passes it up, and callers only read the fields.
 */
public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView bullet1;

    @NonNull
    public final AppCompatTextView bullet2;

    @NonNull
    public final AppCompatTextView bullet3;

    /**
     * churchOfWhat, communityStandards and the screen NavNext buttons are plain Buttons, and this
     * class attaches no listeners, so click handling is set up by whoever holds the binding.
     */
    @NonNull
    public final Button churchOfWhat;

    @NonNull
    public final Button communityStandards;

    @NonNull
    public final AppCompatTextView created;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final AppCompatTextView ourMission;

    @NonNull
    public final ImageView pinkDot1;

    @NonNull
    public final ImageView pinkDot2;

    @NonNull
    public final ImageView pinkDot3;

    @NonNull
    public final AppCompatTextView raisingBar;

    @NonNull
    public final AppCompatTextView raisingBarMessage1;

    @NonNull
    public final AppCompatTextView raisingBarMessage2;

    @NonNull
    public final Button screen1NavNext;

    @NonNull
    public final Button screen2BottomButton;

    @NonNull
    public final Button screen2NavNext;

    @NonNull
    public final ImageView screen3Icon;

    @NonNull
    public final Button screen3NavNext;

    /**
     * One of three top-level ConstraintLayout containers; this class never changes their
     * visibility.
     */
    @NonNull
    public final ConstraintLayout welcomeScreen1;

    @NonNull
    public final ConstraintLayout welcomeScreen2;

    @NonNull
    public final ConstraintLayout welcomeScreen3;

    @NonNull
    public final AppCompatTextView welcomeTitle;

    /**
     * Arguments are stored by position with no null or type checks, so the subclass must pass the
     * views in exactly this order; _localFieldCount goes to the base class unchanged.
     */
    protected ActivityCreateAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView bullet1, AppCompatTextView bullet2,
        AppCompatTextView bullet3, Button churchOfWhat, Button communityStandards,
        AppCompatTextView created, ImageView icon, ImageView logo, AppCompatTextView ourMission,
        ImageView pinkDot1, ImageView pinkDot2, ImageView pinkDot3, AppCompatTextView raisingBar,
        AppCompatTextView raisingBarMessage1, AppCompatTextView raisingBarMessage2,
        Button screen1NavNext, Button screen2BottomButton, Button screen2NavNext,
        ImageView screen3Icon, Button screen3NavNext, ConstraintLayout welcomeScreen1,
        ConstraintLayout welcomeScreen2, ConstraintLayout welcomeScreen3,
        AppCompatTextView welcomeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bullet1 = bullet1;
        this.bullet2 = bullet2;
        this.bullet3 = bullet3;
        this.churchOfWhat = churchOfWhat;
        this.communityStandards = communityStandards;
        this.created = created;
        this.icon = icon;
        this.logo = logo;
        this.ourMission = ourMission;
        this.pinkDot1 = pinkDot1;
        this.pinkDot2 = pinkDot2;
        this.pinkDot3 = pinkDot3;
        this.raisingBar = raisingBar;
        this.raisingBarMessage1 = raisingBarMessage1;
        this.raisingBarMessage2 = raisingBarMessage2;
        this.screen1NavNext = screen1NavNext;
        this.screen2BottomButton = screen2BottomButton;
        this.screen2NavNext = screen2NavNext;
        this.screen3Icon = screen3Icon;
        this.screen3NavNext = screen3NavNext;
        this.welcomeScreen1 = welcomeScreen1;
        this.welcomeScreen2 = welcomeScreen2;
        this.welcomeScreen3 = welcomeScreen3;
        this.welcomeTitle = welcomeTitle;
    }

    /**
     * Inflates a new activity_create_account tree with the default component; root and
     * attachToRoot follow LayoutInflater's rules, adding the tree to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that lets the caller pick the binding component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
    }

    /**
     * Inflates a detached tree: the parent is null, the tree is not attached, and no parent layout
     * parameters are applied.
     */
    @NonNull
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as one set through setContentView; the
     * view must be that layout's root.
     */
    public static ActivityCreateAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateAccountBinding bind(@NonNull View view,
        @Nullable Object component) {
        // bind looks up the layout id and returns a general ViewDataBinding, which is cast to this
        // type.
        return (ActivityCreateAccountBinding)bind(component, view, R.layout.activity_create_account);
    }
}
