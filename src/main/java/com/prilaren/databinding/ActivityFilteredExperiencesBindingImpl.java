/*
 * Concrete binding for activity_filtered_experiences. Two static tables tell
 * ViewDataBinding.mapBindings which views to collect and where the header include sits, and the
 * constructors turn the resulting array into the base class's typed fields. The class binds no
 * variables of its own. Its binding work is therefore a dirty-flag word plus passing rebinds,
 * pending checks and the lifecycle owner through to the included header binding. invalidateAll
 * sets the flags and schedules a rebind, and executeBindings clears them and runs the header's
 * bindings.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFilteredExperiencesBindingImpl extends ActivityFilteredExperiencesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 here must equal the array size passed to mapBindings. setIncludes says that the
        // view in slot 0, the root, contains the item_experiences_header include, whose binding
        // goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"item_experiences_header"},
            new int[] {1},
            new int[] {com.prilaren.R.layout.item_experiences_header});
        // Maps view ids to array slots. The private constructor casts by these exact indices, so
        // moving a slot here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.list, 2);
        sViewsWithIds.put(com.prilaren.R.id.retry_load, 3);
        sViewsWithIds.put(com.prilaren.R.id.shadow, 4);
        sViewsWithIds.put(com.prilaren.R.id.filters_container, 5);
        sViewsWithIds.put(com.prilaren.R.id.filtersScroll, 6);
        sViewsWithIds.put(com.prilaren.R.id.apply_filters, 7);
        sViewsWithIds.put(com.prilaren.R.id.apply_filters_white_background, 8);
        sViewsWithIds.put(com.prilaren.R.id.apply_filters_group, 9);
        // id of the loader view
        sViewsWithIds.put(2131362870, 10);
        sViewsWithIds.put(com.prilaren.R.id.lottie_loader, 11);
    }

    public ActivityFilteredExperiencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a 12-element array from the two tables before
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFilteredExperiencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, matching the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.prilaren.databinding.ItemExperiencesHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // Registers header as contained in this binding, so rebind requests from the header are
        // routed through this binding.
        setContainedBinding(this.header);
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the root view so a later bind on that view can return it.
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag word with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here; if onChangeHeader then ORs in 0x1, the word becomes
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: this binding still reports pending work when its own flags are
        // 0 but the header has bindings waiting.
        if (header.hasPendingBindings()) {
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
        // Forwarded so the included header observes with the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemExperiencesHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.prilaren.databinding.ItemExperiencesHeaderBinding Header, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            // Only fieldId 0 sets flag 0 and returns true, which tells ViewDataBinding to schedule
            // a rebind; any other id returns false and causes nothing.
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
            // Flags are cleared before the header runs, so a change reported during that run sets
            // a fresh flag instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
