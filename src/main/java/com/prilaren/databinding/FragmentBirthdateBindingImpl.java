/*
 * Concrete binding for the birthdate layout, which has no variables and no expressions. Static
 * tables tell mapBindings where each view goes in a 12-entry array: index 0 is the root, index 1
 * the included title binding, and indexes 2 to 11 the views with ids. The constructor casts those
 * entries into the base fields, links the included binding and requests a first pass. Every later
 * pass only forwards execution to the included binding. One long of dirty flags, read and written
 * under the instance lock, records what still awaits a rebind.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;

public class FragmentBirthdateBindingImpl extends FragmentBirthdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the array length given to mapBindings. setIncludes(0, ...) states
        // that view 0 holds an include of list_item_onboarding_list_title and that its binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_onboarding_list_title"},
            new int[] {1},
            new int[] {com.prilaren.R.layout.list_item_onboarding_list_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. For example, date_picker lands at
        // bindings[3], which the constructor casts to DatePicker for the datePicker field.
        sViewsWithIds.put(com.prilaren.R.id.birthdateValue, 2);
        sViewsWithIds.put(com.prilaren.R.id.date_picker, 3);
        sViewsWithIds.put(com.prilaren.R.id.ageSubtitle, 4);
        sViewsWithIds.put(com.prilaren.R.id.birthday_cake, 5);
        sViewsWithIds.put(com.prilaren.R.id.age_label, 6);
        sViewsWithIds.put(com.prilaren.R.id.age_group, 7);
        sViewsWithIds.put(com.prilaren.R.id.continue_button, 8);
        sViewsWithIds.put(com.prilaren.R.id.skip_button, 9);
        sViewsWithIds.put(com.prilaren.R.id.loader, 10);
        sViewsWithIds.put(com.prilaren.R.id.lottie_loader, 11);
    }

    public FragmentBirthdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills the array before the private
        // constructor body runs, so every field can be read from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBirthdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one observable slot, local field 0, which the flag mapping ties to
        // titleContainer.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.DatePicker) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.prilaren.databinding.ListItemOnboardingListTitleBinding) bindings[1]
            );
        // Clears the tag that data binding used to find the root during mapping, now that the view
        // is located.
        this.root.setTag(null);
        // Links the included binding to this one so it is rebound as part of this binding's
        // passes.
        setContainedBinding(this.titleContainer);
        setRootTag(root);
        // The field initializer left the flags at all ones. This call replaces them with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, meaning everything is dirty. The included binding is invalidated
                // too, so both sides rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        titleContainer.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (titleContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        titleContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleContainer((com.prilaren.databinding.ListItemOnboardingListTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleContainer(com.prilaren.databinding.ListItemOnboardingListTitleBinding TitleContainer, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. Changes to a single property of the
        // included binding return false here.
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
        // The layout declares no variables, so nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work starts. An invalidation that arrives during
            // the pass therefore sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only runs the pending bindings
        // of the included title.
        executeBindingsOn(titleContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
