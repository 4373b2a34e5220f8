/*
 * Concrete binding for the image-preview layout that finds its views by id and keeps one dirty
 * flag. mapBindings fills a seven-slot array from the root view. The private constructor casts
 * each slot into the superclass fields, with slot 0, the root container, going to the public root
 * field. The layout has no variables or observed fields, so the lifecycle methods only set, test
 * and clear mDirtyFlags.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityIgPreviewBindingImpl extends ActivityIgPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the id'd views and slot 0 the root, which gives the 7 entries requested in
     * the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.backNav, 2);
        sViewsWithIds.put(R.id.retryLoad, 3);
        sViewsWithIds.put(R.id.connectInstagram, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.lottie_loader, 6);
    }

    public ActivityIgPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must stay one above the highest slot used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIgPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: backNav from slot 2 comes first, and
        // the root container from slot 0 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.prilaren.helper.mutualcommonandnetworking.ui.ZoomImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // this.root is the field filled from slot 0; the root passed to setRootTag is the
        // constructor's view parameter, which the parameter name shadows here.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it is always written under this lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change notice leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
