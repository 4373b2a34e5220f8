/*
 * Fills the out-of-daily-swipes binding from the inflated tree and keeps its one included binding
 * in step. The include reports changes through onFieldChange, which sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears both and only rebinds the include, since the
 * layout has no expressions of its own. After construction the dirty bits change only under
 * synchronized(this).
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class FragmentOutOfDailySwipesBindingImpl extends FragmentOutOfDailySwipesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: root at 0 and the include's binding at 1, which setIncludes places
        // inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_out_of_daily_swipes"},
            new int[] {1},
            new int[] {R.layout.item_out_of_daily_swipes});
        // No view is looked up by id, because root and include are the only slots.
        sViewsWithIds = null;
    }

    public FragmentOutOfDailySwipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOutOfDailySwipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for the include, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemOutOfDailySwipesBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes the include a child so its changes reach this binding and it rebinds along with
        // it.
        setContainedBinding(this.outOfDailySwipesInclude);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it drops any pending 0x1, since the
                // include is invalidated next anyway.
                mDirtyFlags = 0x2L;
        }
        outOfDailySwipesInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (outOfDailySwipesInclude.hasPendingBindings()) {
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
        outOfDailySwipesInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOutOfDailySwipesInclude((com.prilaren.databinding.ItemOutOfDailySwipesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutOfDailySwipesInclude(com.prilaren.databinding.ItemOutOfDailySwipesBinding OutOfDailySwipesInclude, int fieldId) {
        // Only BR._all marks this binding dirty; other field ids are ignored and return false.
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
        synchronized(this) {
            // The flags are cleared before the include rebinds, so a change raised during that
            // rebind is kept as a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(outOfDailySwipesInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outOfDailySwipesInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
