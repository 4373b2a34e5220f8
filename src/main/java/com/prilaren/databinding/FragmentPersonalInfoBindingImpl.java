/*
 * Fills the personal-info binding from the inflated tree and sets the included header's title from
 * the string resource my_profile_edit_profile_info. Two dirty bits drive rebinding: 0x1 when the
 * header reports a change through onFieldChange, and 0x2 on invalidateAll. executeBindings
 * snapshots and clears them, sets the title only when 0x2 is set, then rebinds the header. After
 * construction the bits are read and written under synchronized(this).
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class FragmentPersonalInfoBindingImpl extends FragmentPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: root at 0, personalInfoContinue at 1, the header binding at 2 and
        // the id-tagged views at 3 to 8. The include sits inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar_app"},
            new int[] {2},
            new int[] {R.layout.item_new_edit_profile_nav_bar_app});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map views without expressions to their slots; personalInfoContinue takes slot 1,
        // ahead of the include at 2.
        sViewsWithIds.put(R.id.personalInfoContinue, 1);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.personalInfoList, 4);
        sViewsWithIds.put(R.id.data_collection_container, 5);
        sViewsWithIds.put(R.id.dataCollectionScroll, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.lottie_loader, 8);
    }

    public FragmentPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for header, the only case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.view.View) bindings[3]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.header);
        this.root.setTag(null);
        setRootTag(root);
        // The initial full invalidation sets bit 0x2, so the first executeBindings loads the
        // header title and sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1; the header is invalidated next, so its
                // own work is still redone.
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding Header, int fieldId) {
        // Only BR._all from the header sets 0x1. That bit triggers a header rebind but not a new
        // title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so changes raised while binding set
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitleRoot = null;

        // For example, after invalidateAll dirtyFlags is 0x2, so the title is read and set. After
        // a header change alone it is 0x1, both checks fail and only executeBindingsOn(header)
        // runs.
        if ((dirtyFlags & 0x2L) != 0) {



                    // read root.resources.getString(R.string.my_profile_edit_profile_info)
                    headerTitleRoot = getRoot().getResources().getString(R.string.my_profile_edit_profile_info);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Uses the same test that guarded the read above, so the title is never set to the
            // initial null.
            this.header.setTitle(headerTitleRoot);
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
