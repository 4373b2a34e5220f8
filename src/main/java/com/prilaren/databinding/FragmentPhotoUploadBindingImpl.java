/*
 * Concrete binding for the photo upload layout. Its constructor walks the inflated tree once,
 * fills a 16-slot array and hands the slots to the parent constructor in its parameter order. The
 * only observed child is the included nav bar binding, and this binding has no variables, so
 * rebinding just passes work on to that child. mDirtyFlags records what needs rebinding:
 * invalidateAll and onChangeHeaderFlowA set it and executeBindings clears it, each under
 * synchronized(this).
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentPhotoUploadBindingImpl extends FragmentPhotoUploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the LinearLayout holding the include, which lands in slot 5; 16 matches the
        // array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {5},
            new int[] {com.prilaren.R.layout.item_new_edit_profile_nav_bar});
        // Views matched by id, mapped to array slots; for example add_5_photos_label goes to slot
        // 7, which the private constructor passes as add5PhotosLabel.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic, 3);
        sViewsWithIds.put(R.id.photosContinue, 4);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.add_5_photos_label, 7);
        sViewsWithIds.put(R.id.photo_guidelines_1, 8);
        sViewsWithIds.put(R.id.photo_guidelines_button, 9);
        sViewsWithIds.put(R.id.photo_grid, 10);
        sViewsWithIds.put(R.id.change_order_label, 11);
        sViewsWithIds.put(R.id.add_profile_photo_label, 12);
        sViewsWithIds.put(R.id.add_profile_photo_desc_label, 13);
        sViewsWithIds.put(R.id.loader_frame_layout, 14);
        sViewsWithIds.put(R.id.lottie_loader, 15);
    }
    /**
     * Inner ConstraintLayout from slot 2; it has no public field and is kept so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentPhotoUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observable slot, id 0, holds headerFlowA.
        // Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // Registers the included binding so its changes reach onFieldChange with local id 0.
        setContainedBinding(this.headerFlowA);
        // Clears the tags mapBindings used to find these views; setRootTag then tags the root with
        // this binding.
        this.headerFlowAContainer.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerFlowA.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerFlowA.hasPendingBindings()) {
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderFlowA((com.prilaren.databinding.ItemNewEditProfileNavBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 and returns true; a change to one specific field returns false.
     */
    private boolean onChangeHeaderFlowA(com.prilaren.databinding.ItemNewEditProfileNavBarBinding HeaderFlowA, int fieldId) {
        // field id 0 means every field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before running, so a change that arrives during the run sets the flags
            // again.
            mDirtyFlags = 0;
        }
        // There are no bindings of its own, so executing just runs the nav bar's pending bindings.
        executeBindingsOn(headerFlowA);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerFlowA
        flag 1 (0x2L): null
    flag mapping end*/
}
