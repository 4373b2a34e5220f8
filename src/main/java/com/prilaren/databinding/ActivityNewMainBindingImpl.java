/*
 * Concrete binding for the main screen: it maps the inflated tree into a 21-slot array by view id
 * and passes each view to its parent's constructor. With no includes, no observed fields and no
 * stored variables, the only state is the dirty mask. invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports whether the mask is non-zero, and executeBindings clears it
 * without touching any view. Apart from its initializer, the mask is read and written only while
 * holding the lock on this.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityNewMainBindingImpl extends ActivityNewMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Each id maps to its slot; slot 0, the root container, is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.black_bottom_view, 1);
        sViewsWithIds.put(R.id.tab_bar_group, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
        sViewsWithIds.put(R.id.note_paywall_container, 4);
        sViewsWithIds.put(R.id.notes_paywall_scroll, 5);
        sViewsWithIds.put(R.id.report_container, 6);
        sViewsWithIds.put(R.id.reportScroll, 7);
        sViewsWithIds.put(R.id.boost_paywall_container, 8);
        sViewsWithIds.put(R.id.boost_paywall_scroll, 9);
        sViewsWithIds.put(R.id.action_sheet_container, 10);
        sViewsWithIds.put(R.id.action_sheet_scroll, 11);
        sViewsWithIds.put(R.id.main_compose, 12);
        sViewsWithIds.put(R.id.free_note_reveal_arrow, 13);
        sViewsWithIds.put(R.id.free_note_reveal, 14);
        sViewsWithIds.put(R.id.coach_mark_permission_container, 15);
        sViewsWithIds.put(R.id.coachmarkPermissionScroll, 16);
        sViewsWithIds.put(R.id.event_ticket_container, 17);
        sViewsWithIds.put(R.id.event_ticket_scroll, 18);
        sViewsWithIds.put(R.id.compose_bottom_sheet, 19);
        sViewsWithIds.put(R.id.premium_promo, 20);
    }

    public ActivityNewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: 0 is the root container and 1 to 20 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * There are 0 local fields, so onFieldChange has no slot to map. The casts follow the parent
     * constructor's order: slot 10 goes first as actionSheetContainer and slot 0 sixth as
     * container.
     */
    private ActivityNewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            );
        // Clears the mapping tag from the root container now that mapBindings has found it;
        // setRootTag then stores this binding on the root parameter.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; the pass it requests has no expressions to run.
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
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every callback returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a pass does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
