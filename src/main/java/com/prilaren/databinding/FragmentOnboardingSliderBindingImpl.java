/*
 * Fills the onboarding slider binding by locating nine views and included bindings in the inflated
 * tree, then keeps the three included bindings in step with it. Included layouts report changes
 * through onFieldChange, which sets a dirty bit. hasPendingBindings checks those bits and then
 * each child. executeBindings clears the bits and rebinds the children in the order title, slider,
 * switch. This layout has no expressions of its own, so rebinding it only forwards to the included
 * bindings, and after construction mDirtyFlags changes only inside synchronized(this).
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.BR;
import com.prilaren.R;

public class FragmentOnboardingSliderBindingImpl extends FragmentOnboardingSliderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in all: root at 0, includes at 1 to 3 and id-tagged views at 4 to
        // 8. setIncludes(0, ...) says the three layouts sit inside the view in slot 0 and names
        // the slot each one's binding fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_onboarding_list_title", "item_political_alignment_interest", "list_item_onboarding_free_switch_cell"},
            new int[] {1, 2, 3},
            new int[] {R.layout.list_item_onboarding_list_title,
                R.layout.item_political_alignment_interest,
                R.layout.list_item_onboarding_free_switch_cell});
        // Views that need a field but carry no binding expression are found by resource id; each
        // id maps to its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prefer_not_to_say_check_box, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
        sViewsWithIds.put(R.id.skip_button, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.lottie_loader, 8);
    }

    public FragmentOnboardingSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an Object[] whose indexes match the tables
        // above; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observed field per included binding, and these are the ids 0, 1 and 2
        // used in onFieldChange. The cast order follows the superclass constructor's parameters,
        // not the slot numbers.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.prilaren.databinding.ItemPoliticalAlignmentInterestBinding) bindings[2]
            , (com.prilaren.databinding.ListItemOnboardingListTitleBinding) bindings[1]
            );
        // Registers each include as a child so its changes reach onFieldChange and it is rebound
        // along with this binding.
        setContainedBinding(this.publicProfileSwitchInclude);
        // The root's plain tag held the layout marker used while mapping, and it is cleared once
        // the view has been found.
        this.root.setTag(null);
        setContainedBinding(this.sliderInclude);
        setContainedBinding(this.titleContainer);
        // Ties this binding to the root view so DataBindingUtil.getBinding on that view finds this
        // instance.
        setRootTag(root);
        // Construction ends with a full invalidation so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-rebind bit. It is assigned rather than ORed, so earlier
                // bits are dropped; the children are invalidated next and requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x8L;
        }
        titleContainer.invalidateAll();
        sliderInclude.invalidateAll();
        publicProfileSwitchInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding or any child has work. It checks its own bits under the
        // lock, then each child in turn, and stops at the first that reports pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleContainer.hasPendingBindings()) {
            return true;
        }
        if (sliderInclude.hasPendingBindings()) {
            return true;
        }
        if (publicProfileSwitchInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variableId.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so observers in included layouts follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleContainer.setLifecycleOwner(lifecycleOwner);
        sliderInclude.setLifecycleOwner(lifecycleOwner);
        publicProfileSwitchInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id selects one included binding: 0 slider, 1 title, 2 switch. Any other id returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderInclude((com.prilaren.databinding.ItemPoliticalAlignmentInterestBinding) object, fieldId);
            case 1 :
                return onChangeTitleContainer((com.prilaren.databinding.ListItemOnboardingListTitleBinding) object, fieldId);
            case 2 :
                return onChangePublicProfileSwitchInclude((com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderInclude(com.prilaren.databinding.ItemPoliticalAlignmentInterestBinding SliderInclude, int fieldId) {
        // Only a change of the whole child (BR._all) counts. The bit set here keeps
        // hasPendingBindings true until executeBindings clears it, and any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleContainer(com.prilaren.databinding.ListItemOnboardingListTitleBinding TitleContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicProfileSwitchInclude(com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding PublicProfileSwitchInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their rebind
            // sets a fresh bit and is not lost. The old value is not read because nothing here
            // depends on which bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleContainer);
        executeBindingsOn(sliderInclude);
        executeBindingsOn(publicProfileSwitchInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sliderInclude
        flag 1 (0x2L): titleContainer
        flag 2 (0x4L): publicProfileSwitchInclude
        flag 3 (0x8L): null
    flag mapping end*/
}
