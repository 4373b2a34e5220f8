/*
 * Fills ItemExperiencesHeaderBinding's five view fields from an inflated tree and tracks one dirty
 * flag; no data is bound. mapBindings fills slots 1 to 4 from the ids below, and slot 0 becomes
 * header. The private constructor casts the slots in the base constructor's order, and
 * invalidateAll asks for a pass that only resets the flag.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ItemExperiencesHeaderBindingImpl extends ItemExperiencesHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Changing a slot here means changing the matching cast below: 1 is back, 2 mutualImage, 3
        // accountButton and 4 experiencesFilterButton, while slot 0 is header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.mutual_image, 2);
        sViewsWithIds.put(R.id.account_button, 3);
        sViewsWithIds.put(R.id.experiences_filter_button, 4);
    }

    public ItemExperiencesHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length is 5: the four ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExperiencesHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        this.header.setTag(null);
        setRootTag(root);
        // Here the field initializer's all-ones value is replaced by 0x1, the only bit this class
        // uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
        }
        // Any id is accepted with true and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
