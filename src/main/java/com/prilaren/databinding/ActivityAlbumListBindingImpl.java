/*
 * Builds the album list binding. Static tables put the root in slot 0, the header include in slot
 * 1 and two views with ids in slots 2 and 3, and the constructor wires these into the base fields.
 * Two dirty bits steer each pass: bit 0x1 is set when the header binding reports a whole change,
 * and bit 0x2 is set by invalidateAll. Only a pass with 0x2 set loads the albums string and pushes
 * it into header.setTitle. Every pass then runs the header's own bindings.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityAlbumListBindingImpl extends ActivityAlbumListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under the root (slot 0) and goes to slot 1, which matches the
        // header cast below.
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar_app"},
            new int[] {1},
            new int[] {com.prilaren.R.layout.item_new_edit_profile_nav_bar_app});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.recyclerView, 2);
        sViewsWithIds.put(com.prilaren.R.id.loader, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field, the header binding, handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills in the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so the pass works from a fixed
            // snapshot while new changes can set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitleJavaLangObjectNullHeaderGetRootResourcesGetStringRString = null;
        // For example, after invalidateAll dirtyFlags is 0x2, so the title is read and set. If
        // only the header changed, dirtyFlags is 0x1, both branches are skipped and the last title
        // stays.
        if ((dirtyFlags & 0x2L) != 0) {
            // read header.title = @string/albums
                headerTitleJavaLangObjectNullHeaderGetRootResourcesGetStringRString = getRoot().getResources().getString(R.string.albums);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setTitle(headerTitleJavaLangObjectNullHeaderGetRootResourcesGetStringRString);
        }
        // Runs after setTitle, so the header binds the title it was just given in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
