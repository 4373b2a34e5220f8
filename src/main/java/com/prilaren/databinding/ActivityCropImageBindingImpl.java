/*
 * Concrete binding for the crop-image layout that finds its views by id and keeps one dirty flag
 * for rebinding. The static table maps each view id to a slot in the array that mapBindings fills
 * from the root view. The private constructor casts each slot to its field's type and hands them
 * to the superclass. The layout has no variables and no observed fields, so the lifecycle methods
 * only set, test and clear mDirtyFlags.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityCropImageBindingImpl extends ActivityCropImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 hold the id'd views; slot 0 is the root ConstraintLayout, which gives the
     * 12-entry array requested in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurImage, 1);
        sViewsWithIds.put(R.id.cropView, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.rotateCCW, 4);
        sViewsWithIds.put(R.id.rotateCW, 5);
        sViewsWithIds.put(R.id.rotateButtons, 6);
        sViewsWithIds.put(R.id.header_background, 7);
        sViewsWithIds.put(R.id.save, 8);
        sViewsWithIds.put(R.id.cancel, 9);
        sViewsWithIds.put(R.id.photo_feedback_bottom_sheet, 10);
        sViewsWithIds.put(R.id.badScaling, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's tree and places each listed view in its slot; the count 12 must
     * stay one above the highest slot, or slot 11 would not fit.
     */
    public ActivityCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example badScaling
        // is first but comes from slot 11, and 0 says there are no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.takusemba.cropme.CropLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is only read or written under this lock; 0x1 is the only bit this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still due; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so no change notice ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
