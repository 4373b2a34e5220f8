/*
 * Wires the photo-upload layout's views into the base class fields and keeps two included
 * navigation-bar bindings in step with this one. Static tables place 19 views and includes into
 * slots for mapBindings, and the constructor passes those slots to the base class. The constructor
 * also clears tags, makes this binding the container of both headers and marks everything dirty.
 * Each header reports changes through onFieldChange, which sets its own bit in mDirtyFlags.
 * executeBindings clears the flags and then runs each header's pending bindings.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityEditPhotoUploadBindingImpl extends ActivityEditPhotoUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: 0 is the root, 1 and 2 are the header containers, and 3 is an inner
        // ConstraintLayout with no id. Slots 6 and 7 are the included bindings, and 4, 5 and 8 to
        // 18 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include inside slot 1 becomes the edit-profile nav bar in slot 6. The include inside
        // slot 2 becomes the onboarding nav bar in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {6},
            new int[] {R.layout.item_new_edit_profile_nav_bar});
        sIncludes.setIncludes(2, 
            new String[] {"item_new_onboarding_v2_nav_bar"},
            new int[] {7},
            new int[] {R.layout.item_new_onboarding_v2_nav_bar});
        // For example, R.id.photo_grid maps to slot 13, which the constructor casts to
        // RecyclerView and passes on as photoGrid.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic, 4);
        sViewsWithIds.put(R.id.photosContinue, 5);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.add_5_photos_label, 10);
        sViewsWithIds.put(R.id.photo_guidelines_1, 11);
        sViewsWithIds.put(R.id.photo_guidelines_button, 12);
        sViewsWithIds.put(R.id.photo_grid, 13);
        sViewsWithIds.put(R.id.change_order_label, 14);
        sViewsWithIds.put(R.id.add_profile_photo_label, 15);
        sViewsWithIds.put(R.id.add_profile_photo_desc_label, 16);
        sViewsWithIds.put(R.id.loader_frame_layout, 17);
        sViewsWithIds.put(R.id.lottie_loader, 18);
    }
    /**
     * Bit 0x1 marks a headerFlowA change, 0x2 a headerFlowB change and 0x4 a full invalidation.
     * The constructor's call to invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 3 has no id, so it gets no public field. It is kept here only so its tag can be
     * cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ActivityEditPhotoUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditPhotoUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, and onFieldChange maps id 0 to headerFlowA and id 1 to
        // headerFlowB. The cast slots follow the base constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            );
        // Each container's tag is cleared, then the binding included inside it is made a contained
        // binding of this one.
        this.headerFlowAContainer.setTag(null);
        setContainedBinding(this.headerFlowA);
        this.headerFlowBContainer.setTag(null);
        setContainedBinding(this.headerFlowB);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set. Both headers are invalidated next so that a full rebind
                // reaches every included view.
                mDirtyFlags = 0x4L;
        }
        headerFlowA.invalidateAll();
        headerFlowB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either header having work makes the whole screen report pending bindings. headerFlowA is
        // checked first.
        if (headerFlowA.hasPendingBindings()) {
            return true;
        }
        if (headerFlowB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerFlowA.setLifecycleOwner(lifecycleOwner);
        headerFlowB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A child's change is routed by its local field id. Any other id returns false and asks
        // for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderFlowA((com.prilaren.databinding.ItemNewEditProfileNavBarBinding) object, fieldId);
            case 1 :
                return onChangeHeaderFlowB((com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderFlowA(com.prilaren.databinding.ItemNewEditProfileNavBarBinding HeaderFlowA, int fieldId) {
        // Only fieldId 0 is handled, and it sets bit 0x1. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderFlowB(com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding HeaderFlowB, int fieldId) {
        // The same rule as for headerFlowA, but it sets bit 0x2, so a change from either header
        // can be told apart.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first, so a change reported while the headers run
            // leaves a new bit behind. Then headerFlowA and headerFlowB run their own pending
            // bindings, in that order.
            mDirtyFlags = 0;
        }

        executeBindingsOn(headerFlowA);
        executeBindingsOn(headerFlowB);
    }
}
