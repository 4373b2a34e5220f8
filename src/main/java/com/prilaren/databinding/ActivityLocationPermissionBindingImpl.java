/*
 * Concrete binding for activity_location_permission that fills a 12-slot array through mapBindings
 * and passes the views to the superclass. Eleven ids map to slots 1 to 11, and slot 0 holds the
 * root ConstraintLayout. With no variables or observed fields, the dirty flag only marks that a
 * first bind is due. executeBindings clears that flag and sets no view value.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLocationPermissionBindingImpl extends ActivityLocationPermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the array slot, and the constructor's casts read these same slots, so
        // renumbering one means changing its cast too.
        sViewsWithIds.put(com.prilaren.R.id.mutual_top_logo, 1);
        sViewsWithIds.put(com.prilaren.R.id.image, 2);
        sViewsWithIds.put(com.prilaren.R.id.enable_location_title, 3);
        sViewsWithIds.put(com.prilaren.R.id.enable_location_message, 4);
        sViewsWithIds.put(com.prilaren.R.id.divider, 5);
        sViewsWithIds.put(com.prilaren.R.id.how_to_fix, 6);
        sViewsWithIds.put(com.prilaren.R.id.number1, 7);
        sViewsWithIds.put(com.prilaren.R.id.instruction_one_1, 8);
        sViewsWithIds.put(com.prilaren.R.id.instruction_one_2, 9);
        sViewsWithIds.put(com.prilaren.R.id.number2, 10);
        sViewsWithIds.put(com.prilaren.R.id.instruction_two, 11);
    }
    // all bits set until the first bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLocationPermissionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slot 0 plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the superclass order, so divider, the first view,
        // comes from slot 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Inside this constructor, root alone is the View parameter, while this.root is the
        // ConstraintLayout field from slot 0. The field's tag is cleared, then setRootTag tags the
        // parameter view with this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single pending bit; hasPendingBindings only tests for nonzero.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
