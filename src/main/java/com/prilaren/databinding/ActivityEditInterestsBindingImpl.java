/*
 * Builds ActivityEditInterestsBinding by walking the inflated layout into 15 slots, and keeps the
 * two included nav-bar bindings updated along with it. Slot 0 is the root ConstraintLayout, slots
 * 1 and 2 the containers of the includes, slots 4 and 5 the included bindings, and the rest come
 * from the id table. Dirty bits 0x1 and 0x2 record changes reported by headerFlowA and headerFlowB
 * and 0x4 a full invalidation; a rebind clears them and then runs both children's bindings.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityEditInterestsBindingImpl extends ActivityEditInterestsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1's include of item_new_edit_profile_nav_bar becomes the binding in slot 4 and slot
        // 2's item_new_onboarding_v2_nav_bar the one in slot 5; the size 15 must equal the count
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {4},
            new int[] {R.layout.item_new_edit_profile_nav_bar});
        sIncludes.setIncludes(2, 
            new String[] {"item_new_onboarding_v2_nav_bar"},
            new int[] {5},
            new int[] {R.layout.item_new_onboarding_v2_nav_bar});
        // Fills slot 3 and slots 6 to 14; slot 13 is the view with id spinner_container, handed on
        // as loader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interestsContinue, 3);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.tagSearchLabel, 7);
        sViewsWithIds.put(R.id.tagSearch, 8);
        sViewsWithIds.put(R.id.tagSearchUnderline, 9);
        sViewsWithIds.put(R.id.tag_list_container, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.retry_load, 12);
        sViewsWithIds.put(R.id.spinner_container, 13);
        sViewsWithIds.put(R.id.lottie_loader, 14);
    }
    private long mDirtyFlags = -1L;

    public ActivityEditInterestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, placing each view by the slot numbers in sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEditInterestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; a mismatch fails here with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.SearchView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Links headerFlowA to this binding as its container; the child's views are rebound
        // through executeBindingsOn in executeBindings.
        setContainedBinding(this.headerFlowA);
        this.headerFlowAContainer.setTag(null);
        setContainedBinding(this.headerFlowB);
        this.headerFlowBContainer.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, dropping any 0x1 or 0x2 bits, because both
                // children are invalidated directly below.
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
        // Checked outside the lock, after this binding's own flags; either child with unapplied
        // work makes the screen pending.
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
        // Forwarded so both includes observe with the same owner as the screen.
        headerFlowA.setLifecycleOwner(lifecycleOwner);
        headerFlowB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 match the two slots reserved by the constructor's count of 2; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderFlowA((com.prilaren.databinding.ItemNewEditProfileNavBarBinding) object, fieldId);
            case 1 :
                return onChangeHeaderFlowB((com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderFlowA(com.prilaren.databinding.ItemNewEditProfileNavBarBinding HeaderFlowA, int fieldId) {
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: with the flags at 0x1 after headerFlowA reported a change,
                        // headerFlowB reporting field 0 makes them 0x3, and returning true marks
                        // the binding for rebinding. Other field ids leave the flags alone.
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
            // Cleared under the lock before the children run, so a change reported during their
            // pass sets fresh bits instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerFlowA);
        executeBindingsOn(headerFlowB);
    }

    /* flag mapping
        flag 0 (0x1L): headerFlowA
        flag 1 (0x2L): headerFlowB
    flag mapping end*/
}
