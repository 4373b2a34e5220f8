/*
 * Builds the concrete binding for fragment_experiences_location. It maps five views with ids and
 * the root into a 6-entry array and casts them into the parent's fields. A single dirty bit tracks
 * whether a pass is pending, and with no variables or observed fields a pass only clears it.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExperiencesLocationBindingImpl extends FragmentExperiencesLocationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        // Slots 1 to 5 follow the listed order; for example, R.id.location_list maps to 4, which
        // becomes the RecyclerView in locationList, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.back, 1);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.close, 2);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.filters_label, 3);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.location_list, 4);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.retry_load, 5);
    }

    public FragmentExperiencesLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five id slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExperiencesLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields, and each cast index must match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root ConstraintLayout's previous tag so setRootTag can attach this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flag into 0x1 and schedules the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
