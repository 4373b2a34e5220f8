/*
 * Fills the experiences main screen's binding from its view tree and ties the two included
 * bindings, header and noDatesView, to this binding's refresh cycle. mapBindings fills 13 slots
 * from the include and id tables, and the constructor casts them into the superclass in its
 * parameter order. A mask tracks pending work: bit 0 for a noDatesView change, bit 1 for a header
 * change and bit 2 for a full refresh. Invalidation, the lifecycle owner and pending checks are
 * passed down to both includes. executeBindings clears the mask and then runs each include's
 * pending work.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityExperiencesMainBindingImpl extends ActivityExperiencesMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Root slot 0 holds two includes, placed in slots 1 and 2 in the order of the tag and
        // layout arrays. Mismatching the entries across these arrays would put the wrong layout's
        // binding in a slot.
        sIncludes.setIncludes(0, 
            new String[] {"item_experiences_header", "item_experiences_main_no_dates"},
            new int[] {1, 2},
            new int[] {com.prilaren.R.layout.item_experiences_header, com.prilaren.R.layout.item_experiences_main_no_dates});
        // Ids start at slot 3, after the root and the two includes. For example, R.id.mainList
        // goes to bindings[3], the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainList, 3);
        sViewsWithIds.put(R.id.no_dates_group, 4);
        sViewsWithIds.put(R.id.shadow, 5);
        sViewsWithIds.put(R.id.filters_container, 6);
        sViewsWithIds.put(R.id.filtersScroll, 7);
        sViewsWithIds.put(R.id.apply_filters, 8);
        sViewsWithIds.put(R.id.apply_filters_white_background, 9);
        sViewsWithIds.put(R.id.apply_filters_group, 10);
        sViewsWithIds.put(R.id.loader, 11);
        sViewsWithIds.put(R.id.lottie_loader, 12);
    }

    public ActivityExperiencesMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityExperiencesMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: noDatesView is id 0 and header is id 1 in onFieldChange, which is not
        // the order of their slots.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.prilaren.databinding.ItemExperiencesHeaderBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.prilaren.databinding.ItemExperiencesMainNoDatesBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        // Both includes are registered as children so their changes route to onFieldChange here.
        setContainedBinding(this.header);
        setContainedBinding(this.noDatesView);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4), then invalidates each include itself.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        noDatesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own mask: header first, then noDatesView. Pending work in
        // either makes this true.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (noDatesView.hasPendingBindings()) {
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
        header.setLifecycleOwner(lifecycleOwner);
        noDatesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDatesView((com.prilaren.databinding.ItemExperiencesMainNoDatesBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.prilaren.databinding.ItemExperiencesHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDatesView(com.prilaren.databinding.ItemExperiencesMainNoDatesBinding NoDatesView, int fieldId) {
        // fieldId 0 sets bit 0, so a mask of 0x4 becomes 0x5. Other field ids return false.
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
    private boolean onChangeHeader(com.prilaren.databinding.ItemExperiencesHeaderBinding Header, int fieldId) {
        // Same rule for bit 1: 0x4 becomes 0x6.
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
            // Cleared before the includes run, so a change raised during their pass sets a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(noDatesView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDatesView
        flag 1 (0x2L): header
        flag 2 (0x4L): null
    flag mapping end*/
}
