/*
 * Exposes typed references to the activity_delete_account views plus one bindable variable holding
 * a DeleteAccountActivity, along with static factories that inflate that layout or bind to an
 * existing tree from it. The factories delegate to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_delete_account, using DataBindingUtil.getDefaultComponent() when no component
 * is given. Views arrive once through the protected constructor. The activity variable is set
 * later through the abstract setActivity and read back with getActivity.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.deleteAccount.DeleteAccountActivity;

/**
 * Abstract: both view lookup and setActivity are left to a concrete subclass.
 */
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
    /**
     * Most fields come in pairs sharing a prefix, a ConstraintLayout and an ImageView: appBuggy,
     * freshStart, metSomeone, notFindingAnyone, other and takingBreak.
     */
    @NonNull
    public final ConstraintLayout appBuggy;

    @NonNull
    public final ImageView appBuggyImg;

    @NonNull
    public final LinearLayout deteleteSubheadingLayout;

    @NonNull
    public final ConstraintLayout freshStart;

    @NonNull
    public final ImageView freshStartImg;

    @NonNull
    public final ConstraintLayout metSomeone;

    @NonNull
    public final ImageView metSomeoneImg;

    @NonNull
    public final ConstraintLayout notFindingAnyone;

    @NonNull
    public final ImageView notFindingAnyoneImg;

    @NonNull
    public final ConstraintLayout other;

    @NonNull
    public final ImageView otherImg;

    @NonNull
    public final ConstraintLayout takingBreak;

    @NonNull
    public final ImageView takingBreakImg;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected DeleteAccountActivity mActivity;

    /**
     * Views are stored by position, so a subclass must pass them in this parameter order;
     * _localFieldCount is forwarded to the base class.
     */
    protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout appBuggy, ImageView appBuggyImg,
        LinearLayout deteleteSubheadingLayout, ConstraintLayout freshStart, ImageView freshStartImg,
        ConstraintLayout metSomeone, ImageView metSomeoneImg, ConstraintLayout notFindingAnyone,
        ImageView notFindingAnyoneImg, ConstraintLayout other, ImageView otherImg,
        ConstraintLayout takingBreak, ImageView takingBreakImg, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBuggy = appBuggy;
        this.appBuggyImg = appBuggyImg;
        this.deteleteSubheadingLayout = deteleteSubheadingLayout;
        this.freshStart = freshStart;
        this.freshStartImg = freshStartImg;
        this.metSomeone = metSomeone;
        this.metSomeoneImg = metSomeoneImg;
        this.notFindingAnyone = notFindingAnyone;
        this.notFindingAnyoneImg = notFindingAnyoneImg;
        this.other = other;
        this.otherImg = otherImg;
        this.takingBreak = takingBreak;
        this.takingBreakImg = takingBreakImg;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null, as its annotation states; how the value is stored is up to the implementing
     * subclass.
     */
    public abstract void setActivity(@Nullable DeleteAccountActivity activity);

    /**
     * Returns whatever mActivity holds, which is null before any activity has been stored.
     */
    @Nullable
    public DeleteAccountActivity getActivity() {
        return mActivity;
    }

    /**
     * Inflates a new activity_delete_account tree with the default component; attachToRoot decides
     * whether the tree is added to root.
     */
    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit, possibly null, binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
    }

    /**
     * Parentless inflate: the tree is returned detached, with no parent layout parameters.
     */
    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout, which must be that layout's root.
     */
    public static ActivityDeleteAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeleteAccountBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Narrows the general binding returned for the layout id to this type.
        return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
    }
}
