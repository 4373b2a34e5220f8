/*
 * Concrete binding for fragment_interests: the public constructor walks the inflated tree once,
 * uses two static tables to place each view in a 12-slot array, and the private constructor hands
 * those slots to the base class. The only mutable state is mDirtyFlags, guarded by
 * synchronized(this). No expression of this layout reads the flags, so a rebind just clears them
 * and runs the included nav-bar binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also act on that included binding.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentInterestsBindingImpl extends FragmentInterestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the slot count. Slot 1, the header LinearLayout, holds an include whose binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {3},
            new int[] {R.layout.item_new_edit_profile_nav_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.interestsContinue, 2);
        sViewsWithIds.put(R.id.tagSearchLabel, 4);
        sViewsWithIds.put(R.id.tagSearch, 5);
        sViewsWithIds.put(R.id.tagSearchUnderline, 6);
        sViewsWithIds.put(R.id.tag_list_container, 7);
        sViewsWithIds.put(2131363374, 8);
        sViewsWithIds.put(R.id.retry_load, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.lottie_loader, 11);
    }

    public FragmentInterestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object[] through a separate constructor because the super call
        // needs the views and must run first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInterestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the header binding, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.SearchView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Makes this binding the container of the header binding, so rebind requests from the
        // header go through this binding.
        setContainedBinding(this.headerFlowA);
        // Clears the binding tags that mapBindings used to find these two views.
        this.headerFlowAContainer.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x2 stands for a full refresh, so dropping a
                // pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        headerFlowA.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so the result reflects the whole tree.
        if (headerFlowA.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    private boolean onChangeHeaderFlowA(com.prilaren.databinding.ItemNewEditProfileNavBarBinding HeaderFlowA, int fieldId) {
        // Only fieldId 0 marks the header bit and returns true to request a rebind; any other
        // property id is ignored.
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
            // The flags are cleared without being read because no binding here depends on them.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerFlowA);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerFlowA
        flag 1 (0x2L): null
    flag mapping end*/
}
