/*
 * Builds the concrete binding for fragment_dates_main. Two static tables map the two included
 * layouts and every view with an id to slots of a 16-entry array, and the constructor casts those
 * slots into the parent's fields. The layout declares no variables, so binding work is limited to
 * passing invalidation, the lifecycle owner and pending bindings on to the header and no-dates
 * child bindings. A long of dirty bits records what needs a pass: bit 0 for a no-dates change, bit
 * 1 for a header change and bit 2 for a full invalidation. executeBindings clears all three bits
 * before it runs the children.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.dates.datessdk.BR;

public class FragmentDatesMainBindingImpl extends FragmentDatesMainBinding {

    /**
     * The includes sit under slot 0, the root: the header binding goes to bindings[1] and the
     * no-dates binding to bindings[2], in the order of the name and layout-id arrays.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the total slot count, and it must equal the count given to mapBindings in the
        // public constructor.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"item_experiences_header", "item_experiences_main_no_dates"},
            new int[] {1, 2},
            new int[] {com.prilaren.dates.datessdk.R.layout.item_experiences_header, com.prilaren.dates.datessdk.R.layout.item_experiences_main_no_dates});
        // Slots 3 to 15 follow, leaving 0 for the root and 1 and 2 for the includes; for example,
        // R.id.mainList goes to slot 3, which the private constructor casts to RecyclerView for
        // mainList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.mainList, 3);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.no_dates_group, 4);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.filters_container, 5);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.filtersScroll, 6);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.login_container, 7);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.loginScroll, 8);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.search_container, 9);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.searchScroll, 10);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.apply_filters, 11);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.apply_filters_white_background, 12);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.apply_filters_group, 13);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.loader, 14);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.lottie_loader, 15);
    }

    /**
     * mapBindings walks the root view and uses both tables to fill a 16-element Object array; the
     * private constructor then casts each entry to its field type.
     */
    public FragmentDatesMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDatesMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the watched local fields, which onFieldChange numbers 0 for no-dates and 1
        // for header; each cast index must match the parent's parameter order, or the cast fails
        // or the wrong view is wired in.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.prilaren.databinding.ItemExperiencesMainNoDatesBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            );
        // Links both included bindings to this one as their container, before the invalidateAll
        // below touches them.
        setContainedBinding(this.header);
        setContainedBinding(this.noDatesView);
        // Replaces whatever tag the root ConstraintLayout held, so that setRootTag can attach this
        // binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones dirty value to bit 2, invalidates both children and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds the lock on this.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        noDatesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (noDatesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        noDatesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDatesView((com.prilaren.databinding.ItemExperiencesMainNoDatesBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which means every property changed, sets bit 0 and returns
     * true; a single-property change sets nothing. Example: flags 0x4 become 0x4 | 0x1 = 0x5.
     */
    private boolean onChangeNoDatesView(com.prilaren.databinding.ItemExperiencesMainNoDatesBinding NoDatesView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for no-dates, but on bit 1; for example, flags 0x4 become 0x6, and 0x5 become
     * 0x7.
     */
    private boolean onChangeHeader(com.prilaren.dates.datessdk.databinding.ItemExperiencesHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(noDatesView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NoDatesView
        flag 1 (0x2L): Header
        flag 2 (0x4L): null
    flag mapping end*/
}
