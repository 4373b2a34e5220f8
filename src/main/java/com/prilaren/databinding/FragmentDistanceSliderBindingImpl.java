/*
 * Keeps the distance slider views in step with a SearchCriteria and a DistanceSliderFragment. The
 * setters and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads those bits, recomputes just the affected values and writes them to
 * the search range text and the seek bar. Watched objects are numbered local fields 0 to 3, and
 * onFieldChange turns a change on any of them into its flag bit. The two included bindings are
 * invalidated, queried, given the lifecycle owner and executed together with this one.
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

public class FragmentDistanceSliderBindingImpl extends FragmentDistanceSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 9 binding slots; the root at slot 0 holds both included layouts, which
        // land in slots 3 and 4 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_common_component_image_cell", "list_item_onboarding_free_switch_cell"},
            new int[] {3, 4},
            new int[] {R.layout.list_item_common_component_image_cell,
                R.layout.list_item_onboarding_free_switch_cell});
        // These views carry an id but no binding expression and are mapped to slots 5 to 8; slots
        // 1 and 2 hold the search range text and seek bar, which have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.loader_animation, 8);
    }

    public FragmentDistanceSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an Object[9] indexed by slot, which
        // the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDistanceSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches local field ids 0 to 3 handled in onFieldChange; watching another
        // object would need this count raised as well.
        super(bindingComponent, root, 4
            , (com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding) bindings[4]
            , (View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.prilaren.ui.view.DistanceSeekBar) bindings[2]
            , (com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentImageCellBinding) bindings[3]
            );
        // Registers the included binding as a child so that its changes and its binding pass run
        // along with this one.
        setContainedBinding(this.dealBreakerInclude);
        // Clears the tags that were used to find these views while mapping.
        this.drawerFilter.setTag(null);
        this.searchRangeText.setTag(null);
        this.seekbarSearchRange.setTag(null);
        setContainedBinding(this.wardhopInclude);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than OR-ing: 0x40 appears in both write masks (0x54 and
                // 0x68), so the next pass rewrites both the text and the progress.
                mDirtyFlags = 0x40L;
        }
        wardhopInclude.invalidateAll();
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
        // Pending work in either include counts too, so a caller waiting on this binding also
        // waits for the nested ones.
        if (wardhopInclude.hasPendingBindings()) {
            return true;
        }
        if (dealBreakerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 4 match the ids sent by the setters' notifyPropertyChanged calls; any other id
        // returns false, which tells the caller the variable does not belong to this layout.
        if (5 == variableId) {
            setFragment((com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragment) variable);
        }
        else if (4 == variableId) {
            setCriteria((com.prilaren.dataobjects.SearchCriteria) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragment Fragment) {
        // The fragment itself is only stored, not observed; its searchRange field is registered
        // later, inside executeBindings.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCriteria(@Nullable com.prilaren.dataobjects.SearchCriteria Criteria) {
        // Watches criteria as local field 3, so its own change notifications arrive in
        // onChangeCriteria.
        updateRegistration(3, Criteria);
        this.mCriteria = Criteria;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handed to both includes so that they observe with the same owner as this binding.
        wardhopInclude.setLifecycleOwner(lifecycleOwner);
        dealBreakerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case returns true only when it set a bit, which tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWardhopInclude((com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentImageCellBinding) object, fieldId);
            case 1 :
                return onChangeDealBreakerInclude((com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding) object, fieldId);
            case 2 :
                return onChangeFragmentSearchRange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCriteria((com.prilaren.dataobjects.SearchCriteria) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWardhopInclude(com.prilaren.helper.mutualcommonandnetworking.databinding.ListItemCommonComponentImageCellBinding WardhopInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealBreakerInclude(com.prilaren.databinding.ListItemOnboardingFreeSwitchCellBinding DealBreakerInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentSearchRange(androidx.databinding.ObservableField<java.lang.String> FragmentSearchRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCriteria(com.prilaren.dataobjects.SearchCriteria Criteria, int fieldId) {
        // fieldId 0 means the whole object changed and dirties criteria; fieldId 8 dirties only
        // criteria.searchRange. For example, a notification with field 8 sets 0x20, which meets
        // mask 0x68 but not 0x54, so only the seek bar progress is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and are handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilaren.preferences.dataCollection.distanceSlider.DistanceSliderFragment fragment = mFragment;
        androidx.databinding.ObservableField<java.lang.String> fragmentSearchRangeGet = null;
        com.prilaren.dataobjects.SearchCriteria criteria = mCriteria;
        java.lang.String fragmentSearchRangeGetInt0SearchRangeInt0SearchRange = null;
        int criteriaSearchRange = 0;

        // 0x7c is the union of the two masks below; when none of these bits is set, nothing is
        // read.
        if ((dirtyFlags & 0x7cL) != 0) {


            // 0x54 covers the fragment (0x10), its searchRange field (0x4) and the catch-all bit
            // (0x40).
            if ((dirtyFlags & 0x54L) != 0) {

                    if (fragment != null) {
                        // read fragment.searchRange
                        fragmentSearchRangeGet = fragment.getSearchRange();
                    }
                    // Points local field 2 at the current ObservableField, so later set calls on
                    // it raise flag 0x4. A null fragment leaves the text value null.
                    updateRegistration(2, fragmentSearchRangeGet);


                    if (fragmentSearchRangeGet != null) {
                        // read fragment.searchRange.get()
                        fragmentSearchRangeGetInt0SearchRangeInt0SearchRange = fragmentSearchRangeGet.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    // A null criteria leaves the progress value at 0.
                    if (criteria != null) {
                        // read criteria.searchRange
                        criteriaSearchRange = criteria.getSearchRange();
                    }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchRangeText, fragmentSearchRangeGetInt0SearchRangeInt0SearchRange);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarSearchRange, criteriaSearchRange);
        }
        // The included bindings run after this one's own views on every pass, not through a flag
        // mask.
        executeBindingsOn(wardhopInclude);
        executeBindingsOn(dealBreakerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wardhopInclude
        flag 1 (0x2L): dealBreakerInclude
        flag 2 (0x4L): fragment.searchRange
        flag 3 (0x8L): criteria
        flag 4 (0x10L): fragment
        flag 5 (0x20L): criteria.searchRange
        flag 6 (0x40L): null
    flag mapping end*/
}
