/*
 * Maps the height and age views into slots at construction and stores them through the superclass
 * constructor. After that it only tracks whether a rebind is pending, since the cell has no
 * variables or observed fields.
 */
package com.prilaren.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemPersonalInfoHeightAndAgeCellBindingImpl extends ListItemPersonalInfoHeightAndAgeCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Height takes slots 1 to 3 (container, label, value) and age takes 4 to 6; slot 0 is the
        // root, giving the 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heightContainer, 1);
        sViewsWithIds.put(R.id.heightLabel, 2);
        sViewsWithIds.put(R.id.heightValue, 3);
        sViewsWithIds.put(R.id.ageContainer, 4);
        sViewsWithIds.put(R.id.ageLabel, 5);
        sViewsWithIds.put(R.id.ageValue, 6);
    }

    public ListItemPersonalInfoHeightAndAgeCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemPersonalInfoHeightAndAgeCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Reordered to the superclass's alphabetical parameters: ageContainer, from bindings[4],
        // comes first, and the root, from bindings[0], comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        setRootTag(root);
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
            // Any non-zero value counts as pending, whether it is the all-ones starting value or
            // the 0x1 set by invalidateAll.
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
        // Clearing under the lock is the whole rebind: there are no views to update, and
        // afterwards hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
