/*
 * Pushes three strings from a DoubleThumbedSliderFragment into the age, height-low and height-high
 * text views. The setters and observable callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, then re-reads, re-subscribes to and writes
 * only the ObservableFields whose bits are set. Watched objects are local fields 0 to 4, which
 * onFieldChange turns into flag bits. The single included binding is invalidated, queried, given
 * the lifecycle owner and executed alongside this one.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.R;

public class FragmentDoubleThumbedSliderBindingImpl extends FragmentDoubleThumbedSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 13 slots; the root at slot 0 holds the include, which lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_onboarding_free_switch_cell"},
            new int[] {4},
            new int[] {R.layout.list_item_onboarding_free_switch_cell});
        // Id-only views take slots 5 to 12, among them the RangeSeekBar, its labels and its
        // barrier; slots 1 to 3 are the three text views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question, 5);
        sViewsWithIds.put(R.id.slider_low_label, 6);
        sViewsWithIds.put(R.id.slider_high_label, 7);
        sViewsWithIds.put(R.id.seekBar_barrier, 8);
        sViewsWithIds.put(R.id.seek, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.loader, 11);
        sViewsWithIds.put(R.id.loader_animation, 12);
    }

    public FragmentDoubleThumbedSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[13] indexed by slot, which the private constructor casts
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDoubleThumbedSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 matches local field ids 0 to 4 in onFieldChange. Slot order differs from
        // parameter order here: heightHighText comes from slot 3 and heightLowText from slot 2.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding) bindings[4]
            , (View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags used to find these views during mapping.
        this.ageRangeText.setTag(null);
        setContainedBinding(this.dealBreakerInclude);
        this.drawerFilter.setTag(null);
        this.heightHighText.setTag(null);
        this.heightLowText.setTag(null);
        setRootTag(root);
        // The first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every write mask (0x61, 0x62 and 0x68), so all three texts are
                // rewritten on the next pass. Bit numbering is local to this class; here 0x20 is
                // the fragment, not 0x10 as in the distance slider binding.
                mDirtyFlags = 0x40L;
        }
        dealBreakerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (dealBreakerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 match the setter notifications; any other id returns false.
        if (5 == variableId) {
            setFragment((com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragment) variable);
        }
        else if (4 == variableId) {
            setCriteria((com.prilaren.dataobjects.SearchCriteria) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x20 belongs to all three masks, so a new fragment refreshes all three texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCriteria(@Nullable com.prilaren.dataobjects.SearchCriteria Criteria) {
        // Only stores the reference: there is no registration, dirty bit or rebind here, and
        // executeBindings never reads criteria, so setting it alone leaves every view as it was.
        this.mCriteria = Criteria;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the include.
        dealBreakerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 are the fragment's three ObservableFields, registered in executeBindings;
        // each case returns true only when it set a bit, which tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentHeightHighRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentHeightLowRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDealBreakerInclude((com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding) object, fieldId);
            case 3 :
                return onChangeFragmentAgeRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCriteria((com.prilaren.dataobjects.SearchCriteria) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentHeightHighRange(androidx.databinding.ObservableField<java.lang.String> FragmentHeightHighRange, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and schedules nothing. The three
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHeightLowRange(androidx.databinding.ObservableField<java.lang.String> FragmentHeightLowRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealBreakerInclude(com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding DealBreakerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentAgeRange(androidx.databinding.ObservableField<java.lang.String> FragmentAgeRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCriteria(com.prilaren.dataobjects.SearchCriteria Criteria, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start null, so a null fragment or a null field writes null to its text
        // view.
        com.prilaren.preferences.dataCollection.doubleThumbedSlider.DoubleThumbedSliderFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> fragmentHeightHighRangeGet = null;
        java.lang.String fragmentHeightLowRangeGetInt0HeightLowRangeInt0HeightLowRange = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentAgeRangeGet = null;
        androidx.databinding.ObservableField<java.lang.String> fragmentHeightLowRangeGet = null;
        java.lang.String fragmentHeightHighRangeGetInt0HeightHighRangeInt0HeightHighRange = null;
        java.lang.String fragmentAgeRangeGetInt0AgeRangeInt0AgeRange = null;

        // 0x6b is the union of the three masks below.
        if ((dirtyFlags & 0x6bL) != 0) {


            // For example, calling set on heightHighRange reaches local field 0 and sets 0x1; 0x1
            // is only in 0x61, so only heightHighText is read and rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (fragment != null) {
                        // read fragment.heightHighRange
                        fragmentHeightHighRangeGet = fragment.getHeightHighRange();
                    }
                    // Points local field 0 at the fragment's current field, so that later set
                    // calls on it raise flag 0x1.
                    updateRegistration(0, fragmentHeightHighRangeGet);


                    if (fragmentHeightHighRangeGet != null) {
                        // read fragment.heightHighRange.get()
                        fragmentHeightHighRangeGetInt0HeightHighRangeInt0HeightHighRange = fragmentHeightHighRangeGet.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (fragment != null) {
                        // read fragment.heightLowRange
                        fragmentHeightLowRangeGet = fragment.getHeightLowRange();
                    }
                    // Local field 1 tracks the current heightLowRange field, so that its changes
                    // raise 0x2.
                    updateRegistration(1, fragmentHeightLowRangeGet);


                    if (fragmentHeightLowRangeGet != null) {
                        // read fragment.heightLowRange.get()
                        fragmentHeightLowRangeGetInt0HeightLowRangeInt0HeightLowRange = fragmentHeightLowRangeGet.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (fragment != null) {
                        // read fragment.ageRange
                        fragmentAgeRangeGet = fragment.getAgeRange();
                    }
                    // Local field 3 tracks the current ageRange field, so that its changes raise
                    // 0x8.
                    updateRegistration(3, fragmentAgeRangeGet);


                    if (fragmentAgeRangeGet != null) {
                        // read fragment.ageRange.get()
                        fragmentAgeRangeGetInt0AgeRangeInt0AgeRange = fragmentAgeRangeGet.get();
                    }
            }
        }
        // Each view is written under the same mask as its read above, so a text is never
        // overwritten with a null left by a skipped read.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageRangeText, fragmentAgeRangeGetInt0AgeRangeInt0AgeRange);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightHighText, fragmentHeightHighRangeGetInt0HeightHighRangeInt0HeightHighRange);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightLowText, fragmentHeightLowRangeGetInt0HeightLowRangeInt0HeightLowRange);
        }
        // The include runs on every pass, outside the flag masks.
        executeBindingsOn(dealBreakerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.heightHighRange
        flag 1 (0x2L): fragment.heightLowRange
        flag 2 (0x4L): dealBreakerInclude
        flag 3 (0x8L): fragment.ageRange
        flag 4 (0x10L): criteria
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
}
