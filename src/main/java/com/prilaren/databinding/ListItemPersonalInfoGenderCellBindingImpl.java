/*
 * Builds the gender cell binding by mapping the label, the radio group and both radio buttons into
 * slots once. There are no variables to push, so each rebind just clears the dirty word that
 * invalidateAll sets.
 */
package com.prilaren.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ListItemPersonalInfoGenderCellBindingImpl extends ListItemPersonalInfoGenderCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // genderLabel 1, genderRadioGroup 2, maleRadioButton 3, femaleRadioButton 4, and slot 0
        // for the root: 5 slots in all, the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.genderLabel, 1);
        sViewsWithIds.put(R.id.genderRadioGroup, 2);
        sViewsWithIds.put(R.id.maleRadioButton, 3);
        sViewsWithIds.put(R.id.femaleRadioButton, 4);
    }

    public ListItemPersonalInfoGenderCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemPersonalInfoGenderCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The field this.root, from slot 0, has its tag cleared, while setRootTag receives the
        // constructor's root parameter, so the binding can be found from that view later.
        this.root.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super(...) returns and before this body, so it
        // sets every bit; this call narrows that to bit 0 and schedules the first executeBindings.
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
}
