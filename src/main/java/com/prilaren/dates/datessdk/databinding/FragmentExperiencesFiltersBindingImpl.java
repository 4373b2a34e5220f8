/*
 * Builds the concrete binding for fragment_experiences_filters. A static table gives each view
 * with an id a slot in a 17-entry array, and the constructor casts those slots into the parent's
 * fields. One dirty bit records whether a binding pass is pending. The layout has no variables, no
 * included layouts and no observed fields, so a binding pass only clears that bit and leaves every
 * view as inflated.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExperiencesFiltersBindingImpl extends FragmentExperiencesFiltersBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        // Slots 1 to 16 follow the listed order, and slot 0 is reserved for the root; for example,
        // R.id.price_seekbar maps to 9, and bindings[9] becomes priceSeekbar as a RangeSeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.filters_label, 1);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.close, 2);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.clear_filters, 3);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.location_icon, 4);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.location_label, 5);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.location_value, 6);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.price_label, 7);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.price_value, 8);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.price_seekbar, 9);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.distance_label, 10);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.distance_value, 11);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.distance_seekbar, 12);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.days_available_label, 13);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.days_available_recycler_view, 14);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.categories_label, 15);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.categories_recycler_view, 16);
    }

    /**
     * 17 is the 16 id slots plus the root, and it must agree with the highest index in the table.
     */
    public FragmentExperiencesFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentExperiencesFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched fields, which is why onFieldChange has no ids to handle; each cast index must
        // line up with the parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.SeekBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root ConstraintLayout's existing tag, so that setRootTag can attach this
        // binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with bit 0 and schedules the first pass.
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
