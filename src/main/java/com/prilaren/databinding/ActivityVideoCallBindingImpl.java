/*
 * Concrete binding for the video call layout: it finds the layout's views once, hands them to the
 * abstract parent, and keeps one dirty flag that drives the rebind cycle. The binding reads no
 * variables and observes no fields, so executeBindings only clears the flag and updates no view.
 * invalidateAll still marks the flag and requests a rebind, and hasPendingBindings reports true
 * until that rebind runs.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityVideoCallBindingImpl extends ActivityVideoCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids fill slots 1 through 12 of 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.remote_video_view_container, 1);
        sViewsWithIds.put(R.id.local_video_view_container, 2);
        sViewsWithIds.put(R.id.video_display_dark_shadow, 3);
        sViewsWithIds.put(R.id.btn_switch_camera, 4);
        sViewsWithIds.put(R.id.btn_mute, 5);
        sViewsWithIds.put(R.id.btn_end_call, 6);
        sViewsWithIds.put(R.id.btn_turn_off_camera, 7);
        sViewsWithIds.put(R.id.report_button, 8);
        sViewsWithIds.put(R.id.connecting_fragment, 9);
        sViewsWithIds.put(R.id.report_container, 10);
        sViewsWithIds.put(R.id.reportScroll, 11);
        sViewsWithIds.put(R.id.lottie_loader, 12);
    }

    public ActivityVideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 13-element array: index 0 for the root, and
        // the indices from sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's argument order, which differs from slot
        // order; for example btnEndCall comes from slot 6 and remoteVideoViewContainer from slot
        // 1. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the tag the layout left on the root view; setRootTag then stores this binding on
        // the root so a later bind on the same view can find it.
        this.activityVideoChatView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Neither argument is read; the method returns true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
