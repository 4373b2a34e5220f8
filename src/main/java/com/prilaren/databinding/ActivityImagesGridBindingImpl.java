/*
 * Binds the images-grid layout's views to fields and keeps the included
 * item_new_edit_profile_nav_bar_app binding, held as header, in step with this one. The static
 * tables tell mapBindings which slot of a five-element array each view fills: slot 0 is the root
 * ConstraintLayout, slot 1 the header binding, and slots 2 to 4 the recycler, loader and prompt
 * image. invalidateAll or a header change sets bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. That method clears the flags under the lock, sets the header title on a full
 * rebind, then runs the header's own pending bindings.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityImagesGridBindingImpl extends ActivityImagesGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, matching the count passed to mapBindings; the include sits inside the slot 0
        // view and its binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar_app"},
            new int[] {1},
            new int[] {com.prilaren.R.layout.item_new_edit_profile_nav_bar_app});
        // Views that only have ids; each value is the array slot mapBindings fills, which the
        // private constructor then casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.recyclerView, 2);
        sViewsWithIds.put(com.prilaren.R.id.loader, 3);
        sViewsWithIds.put(com.prilaren.R.id.prompt_photo, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: header changed, bit 1: full rebind; all bits set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityImagesGridBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImagesGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the header, which onFieldChange sees as local field id 0. The casts
        // follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the header as a child binding of this one, so the two are tied together for
        // rebinds.
        setContainedBinding(this.header);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    private boolean onChangeHeader(com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding HeaderViewModel, int fieldId) {
        // Only a whole-object change marks the header bit; any other field id returns false and
        // schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags of 0x1 alone, from a header change, skip the title; only the 0x2 bit set by
        // invalidateAll sets it, while the header is executed in both cases.
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setTitle(getRoot().getResources().getString(R.string.albums));
        }
        executeBindingsOn(header);
    }
}
