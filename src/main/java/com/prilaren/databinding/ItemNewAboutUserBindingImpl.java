/*
 * Concrete about-user binding. It resolves three slots (the root, the included header and the
 * list), nests the header binding, and routes variables by numeric id into setUser and setRes. The
 * setters only store their values: they set no dirty flag and request no rebind. executeBindings
 * reads neither variable; a pass just clears the flags and runs the header binding. After
 * construction, mDirtyFlags is only touched under this object's lock.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.R;
import com.prilaren.dataobjects.PotentialMatch;
import com.prilaren.util.ResourceProvider;

public class ItemNewAboutUserBindingImpl extends ItemNewAboutUserBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included header, 2 the list.
        sIncludes = new IncludedLayouts(3);
        // The include sits inside slot 0, and its binding is placed at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_more_info_header"},
            new int[] {1},
            new int[] {R.layout.item_more_info_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }

    public ItemNewAboutUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNewAboutUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes headerInclude, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ItemMoreInfoHeaderBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Registers the header as a contained binding, so it knows this binding as its container.
        setContainedBinding(this.headerInclude);
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initializer value with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3 in the mapping. No method in this class ever sets flags 1 and 2,
                // which the mapping lists for user and res.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the header too makes a full refresh reach its views.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the header is asked whether it has pending work.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For example, setVariable(10, match) calls setUser and returns true, while setVariable(3,
        // x) changes nothing and returns false. A value of the wrong type for id 10 or 7 fails the
        // cast.
        boolean variableSet = true;
        // 10 is the id of the "user" variable, 7 the id of "res"
        if (10 == variableId) {
            setUser((PotentialMatch) variable);
        }
        else if (7 == variableId) {
            setRes((ResourceProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable PotentialMatch User) {
        // Only stores the value: no flag is set and no rebind is requested.
        this.mUser = User;
    }

    public void setRes(@Nullable ResourceProvider Res) {
        this.mRes = Res;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes LiveData with the same lifecycle.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; other ids return false and trigger no rebind.
                return onChangeHeaderInclude((ItemMoreInfoHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(ItemMoreInfoHeaderBinding HeaderInclude, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0 marks that the header changed as a whole. Returning true makes
                    // ViewDataBinding request a rebind, while other property ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that arrives during the pass is flagged again rather than
            // lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in this same pass.
        executeBindingsOn(headerInclude);
    }

    /**
     * The constructor's invalidateAll replaces this start value before any method reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): user
        flag 2 (0x4L): res
        flag 3 (0x8L): null
    flag mapping end*/
}
