/*
 * Concrete binding for the free-trial layout that finds its four views by id and keeps one dirty
 * flag. mapBindings fills a five-slot array from the root using the id table, and the private
 * constructor casts each slot into the superclass fields. The layout has no variables, includes or
 * observed fields, so the remaining methods only set, test and clear mDirtyFlags.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityFreeTrialBindingImpl extends ActivityFreeTrialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4, and slot 0 is the root ConstraintLayout, so five slots are needed
     * in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_trial_list, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.lottie_loader, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFreeTrialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFreeTrialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: close comes first but from slot 2, and
        // the list from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it is always written under this lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due; there is no child binding to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so change notices never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag, which ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
