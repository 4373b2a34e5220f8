/*
 * Concrete binding for fragment_height that collects its views in a single pass over the inflated
 * tree, passes them to the abstract parent, and keeps a dirty-bit word for the included title
 * binding. Bits are set by invalidateAll and by onFieldChange, read by hasPendingBindings and
 * cleared by executeBindings, with each access made under the instance lock. The only real binding
 * work is forwarding a rebind to titleContainer.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class FragmentHeightBindingImpl extends FragmentHeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 top container, 2 the included title binding, and 3 through 8 the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Within the view in slot 1, the include of list_item_onboarding_list_title is turned into
        // a nested binding held in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"list_item_onboarding_list_title"},
            new int[] {2},
            new int[] {R.layout.list_item_onboarding_list_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheelPicker, 3);
        sViewsWithIds.put(R.id.wheelPickerButton, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
        sViewsWithIds.put(R.id.skip_button, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.lottie_loader, 8);
    }

    public FragmentHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root once and returns the nine-entry array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, which is titleContainer.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.prilaren.databinding.ListItemOnboardingListTitleBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.root.setTag(null);
        // Links the included binding to this one so that it has a containing binding.
        setContainedBinding(this.titleContainer);
        this.topContainer.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with bit 0x2 and schedules its first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright discards a pending 0x1 title bit; that bit is no longer
                // needed because the child is invalidated next.
                mDirtyFlags = 0x2L;
        }
        titleContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags may be zero while the nested binding still has work, so it is checked too.
        if (titleContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        titleContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleContainer((com.prilaren.databinding.ListItemOnboardingListTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleContainer(com.prilaren.databinding.ListItemOnboardingListTitleBinding TitleContainer, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; a change to any specific field id returns
        // false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and answers true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before rebinding the child means a change reported during executeBindingsOn
            // leaves a new bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
