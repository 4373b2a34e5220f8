/*
 * Concrete binding for the redeem-receipt description layout. The public constructor calls
 * mapBindings once over the root with seven slots, then casts each slot to the view type the
 * abstract constructor expects. The layout declares no variables, so the dirty flag only records
 * whether a rebind is pending: invalidateAll sets it, and executeBindings clears it without
 * touching any view.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaren.dates.datessdk.R;

public class ItemExperienceRedeemReceiptDescriptionBindingImpl extends ItemExperienceRedeemReceiptDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids fill slots 1 through 6 and the root takes slot 0, which is why mapBindings is
        // asked for 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.business_name_label, 2);
        sViewsWithIds.put(R.id.purchase_includes_label, 3);
        sViewsWithIds.put(R.id.purchased_items_list, 4);
        sViewsWithIds.put(R.id.included_items_group, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * Starts with all bits set so a rebind is pending from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ItemExperienceRedeemReceiptDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExperienceRedeemReceiptDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // businessNameLabel comes from slot 2 and titleLabel from slot 1, so renumbering an id
        // above means changing the matching cast here too.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (View) bindings[6]
            , (Group) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            );

        // Clears the root's layout tag, then attaches this binding to the root so a later lookup
        // on that view returns this instance.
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
        // Clearing under the lock keeps this write from interleaving with invalidateAll's write;
        // there is nothing else to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
