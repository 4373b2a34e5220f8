/*
 * Concrete binding for the full-detail layout. Its constructor walks the inflated tree once with
 * mapBindings, using the static include and id tables to place every view and nested binding into
 * a 21-slot array, then hands the slots to the superclass fields. The layout has no variables or
 * expressions of its own, so the only tracked state is mDirtyFlags: one bit per nested binding
 * plus one for a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the three nested bindings, and onFieldChange raises this
 * binding's bit when a nested binding reports a change.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.BR;

public class ActivityExperienceFullDetailBindingImpl extends ActivityExperienceFullDetailBinding  {

    /**
     * Records which slots hold included layouts, keyed by the slot of the view group that contains
     * each include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root, 1 is the purchase container, 2 to 4 are the included layouts,
        // and 5 to 20 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Under the root (slot 0), the close-button include fills slot 2 and the back-button
        // include fills slot 3; names, slots and layout ids are matched by position across the
        // three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"item_floating_close_button", "item_floating_back_button"},
            new int[] {2, 3},
            new int[] {com.prilaren.helper.mutualcommonandnetworking.R.layout.item_floating_close_button, com.prilaren.dates.datessdk.R.layout.item_floating_back_button});
        // The suggest-date include sits inside slot 1, the purchase container, and fills slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"item_suggest_date_button"},
            new int[] {4},
            new int[] {com.prilaren.dates.datessdk.R.layout.item_suggest_date_button});
        // Maps each view id to its slot, so these views are found by id while mapBindings walks
        // the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.full_detail_list, 5);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.share_through_share_sheet, 6);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.promo_code_container, 7);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.promo_code_label, 8);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.promo_code_value, 9);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.copy_promo_code, 10);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.perforated_edge, 11);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.purchase_barrier, 12);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.subtotal, 13);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.per_couple_2, 14);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.purchase, 15);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.experience_retry_load, 16);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.login_container, 17);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.loginScroll, 18);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.loader, 19);
        sViewsWithIds.put(com.prilaren.dates.datessdk.R.id.lottie_loader, 20);
    }

    /**
     * mapBindings fills the array before this() delegates, because the private constructor needs
     * every slot to pass to the superclass.
     */
    public ActivityExperienceFullDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityExperienceFullDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, which onFieldChange handles. A
        // slot whose view type differs from its field type would fail here with
        // ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.prilaren.databinding.ItemFloatingBackButtonBinding) bindings[3]
            , (com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.prilaren.dates.datessdk.databinding.ItemSuggestDateButtonBinding) bindings[4]
            );
        // Marks each nested binding as contained by this one, so a rebind it requests is forwarded
        // to this binding.
        setContainedBinding(this.fullDetailBack);
        setContainedBinding(this.fullDetailClose);
        // These two views carry no id of their own in the table and were located by tag; the tag
        // is cleared once they are stored in fields.
        this.purchaseContainer.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.suggestDateBtn);
        // Tags the root with this binding so DataBindingUtil.getBinding on the root view can
        // return it.
        setRootTag(root);
        // Queues the first pass; without it, the nested bindings would not be executed until
        // something marked them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 belongs to no nested binding and stands for a full refresh; assigning
                // instead of OR-ing also drops the per-include bits.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated as well, since executeBindings does nothing but run
        // them.
        fullDetailClose.invalidateAll();
        fullDetailBack.invalidateAll();
        suggestDateBtn.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fullDetailClose.hasPendingBindings()) {
            return true;
        }
        if (fullDetailBack.hasPendingBindings()) {
            return true;
        }
        if (suggestDateBtn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so each nested binding observes with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        fullDetailClose.setLifecycleOwner(lifecycleOwner);
        fullDetailBack.setLifecycleOwner(lifecycleOwner);
        suggestDateBtn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the close button, 1 is suggest-date and 2 is back; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFullDetailClose((com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding) object, fieldId);
            case 1 :
                return onChangeSuggestDateBtn((com.prilaren.dates.datessdk.databinding.ItemSuggestDateButtonBinding) object, fieldId);
            case 2 :
                return onChangeFullDetailBack((com.prilaren.databinding.ItemFloatingBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullDetailClose(com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding FullDetailClose, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding notification (BR._all) marks the include dirty; any other
            // fieldId falls through and returns false.
            case BR._all: {
                synchronized(this) {
                        // Bit 0 is for the close button, bit 1 for suggest-date and bit 2 for
                        // back; returning true tells the caller a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSuggestDateBtn(com.prilaren.dates.datessdk.databinding.ItemSuggestDateButtonBinding SuggestDateBtn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFullDetailBack(com.prilaren.databinding.ItemFloatingBackButtonBinding FullDetailBack, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset before the nested passes, so a change that arrives during them sets a
        // bit again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists only of running each nested binding,
        // in close, back, suggest-date order.
        executeBindingsOn(fullDetailClose);
        executeBindingsOn(fullDetailBack);
        executeBindingsOn(suggestDateBtn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullDetailClose
        flag 1 (0x2L): suggestDateBtn
        flag 2 (0x4L): fullDetailBack
        flag 3 (0x8L): null
    flag mapping end*/
}
