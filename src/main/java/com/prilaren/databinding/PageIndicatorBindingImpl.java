/*
 * Styles a row of three dot image views so that the dot whose position equals the bound activePage
 * integer looks active and the others look empty. setActivePage, or setVariable with
 * BR.activePage, stores the page, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of mDirtyFlags and clears it under the object
 * lock. If either bit was set, it compares the page with 1, 2 and 3 and applies the matching style
 * to each dot through ViewStylerKt.style. mDirtyFlags is the state shared between the setters and
 * the binding pass, and every access to it synchronizes on this.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.dates.datessdk.BR;
import com.prilaren.helper.mutualcommonandnetworking.ui.ViewStylerKt;

public class PageIndicatorBindingImpl extends PageIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public PageIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 4 slots: 0 for the LinearLayout and 1 to 3 for the
        // dots. Both static tables are null, so there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing the tags drops the markers the dot views carried while they were being mapped.
        this.dot1.setTag(null);
        this.dot2.setTag(null);
        this.dot3.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first binding pass styles every dot even if setActivePage is never called. Because
        // mActivePage starts at 0, all three dots then get EmptyPageIndicator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the initial all-ones value is replaced by 0x2,
                // which still falls inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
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
        if (BR.activePage == variableId) {
            // The variable must be an Integer; the (int) cast unboxes it.
            setActivePage((int) variable);
        }
        else {
            // Any id other than activePage is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivePage(int ActivePage) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mActivePage = ActivePage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activePage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives after the lock
            // is released sets a new bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean activePageInt1 = false;
        boolean activePageInt2 = false;
        boolean activePageInt3 = false;
        int dot1Style = 0;
        int dot2Style = 0;
        int dot3Style = 0;
        int activePageInt = mActivePage;

        // 0x3 covers both an activePage change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // read activePage == 1
                activePageInt1 = (activePageInt) == (1);
                // read activePage == 3
                activePageInt3 = (activePageInt) == (3);
                // read activePage == 2
                activePageInt2 = (activePageInt) == (2);

                if ((dirtyFlags & 0x3L) != 0) {
                    if(activePageInt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(activePageInt3) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(activePageInt2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Example: with activePage 2, dot2 gets ActivePageIndicator and dot1 and dot3 get
                // EmptyPageIndicator. A value outside 1 to 3, such as 0 or 4, leaves all three
                // dots empty.
                dot3Style = activePageInt3 ? R.style.ActivePageIndicator : R.style.EmptyPageIndicator;
                dot2Style = activePageInt2 ? R.style.ActivePageIndicator : R.style.EmptyPageIndicator;
                dot1Style = activePageInt1 ? R.style.ActivePageIndicator : R.style.EmptyPageIndicator;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStylerKt.style(this.dot1, dot1Style);
            ViewStylerKt.style(this.dot2, dot2Style);
            ViewStylerKt.style(this.dot3, dot3Style);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activePage
        flag 1 (0x2L): null
        flag 2 (0x4L): activePage == 1 ? @style/ActivePageIndicator : @style/EmptyPageIndicator (false)
        flag 3 (0x8L): activePage == 1 ? @style/ActivePageIndicator : @style/EmptyPageIndicator (true)
        flag 4 (0x10L): activePage == 3 ? @style/ActivePageIndicator : @style/EmptyPageIndicator (false)
        flag 5 (0x20L): activePage == 3 ? @style/ActivePageIndicator : @style/EmptyPageIndicator (true)
        flag 6 (0x40L): activePage == 2 ? @style/ActivePageIndicator : @style/EmptyPageIndicator (false)
        flag 7 (0x80L): activePage == 2 ? @style/ActivePageIndicator : @style/EmptyPageIndicator (true)
    flag mapping end*/
}
