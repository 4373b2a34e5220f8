/*
 * Concrete binding for the activity_wardhop layout, built around one included nav bar binding.
 * mapBindings fills five slots, with the nav bar's binding in slot 1 under the root. The
 * constructor links that child, tags the root and calls invalidateAll. The only value this binding
 * writes is the nav bar title, taken from a string resource when a full invalidation is pending;
 * any other work is left to the nav bar's own bindings.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityWardhopBindingImpl extends ActivityWardhopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root ConstraintLayout, which contains the nav bar include bound
        // into slot 1, and 2 to 4 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar_app"},
            new int[] {1},
            new int[] {com.prilaren.R.layout.item_new_edit_profile_nav_bar_app});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reset_location, 2);
        sViewsWithIds.put(R.id.location_label, 3);
        sViewsWithIds.put(R.id.ward_hop_location, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWardhopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWardhopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives navBar local field id 0, the id onFieldChange checks.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.navBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and the only one that triggers the title write
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        navBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in the nav bar alone still makes this binding report pending work.
        if (navBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavBar((com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change ORs in 0x1: flags of 0 become 0x1, which makes hasPendingBindings true
     * but does not by itself rewrite the title.
     */
    private boolean onChangeNavBar(com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding NavBar, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, then used outside it, so a change reported
        // during execution sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a pass after invalidateAll writes the title: with flags 0x1 this branch is skipped,
        // while with 0x2 or 0x3 it runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // The string is resolved from the root view's resources on each such pass.
            navBar.setTitle(getRoot().getResources().getString(R.string.premium_travel_premium_travel));
        }
        // The nav bar's pending bindings run after the title is set, so a title set just above is
        // handled in this same pass.
        executeBindingsOn(navBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
