/*
 * Concrete binding for the profile view layout, which owns two included bindings and forwards
 * lifecycle, invalidation and execution to them. mapBindings fills a 14-slot array, the include
 * table tells it where each included layout's binding goes, and the constructor links those
 * children to this parent. Dirty state is one long: bit 0x4 means a full invalidation, and bits
 * 0x1 and 0x2 record that rlBack or likedContainerInclude was replaced, as reported through
 * onFieldChange. executeBindings clears the bits and then runs pending work in both children; this
 * binding sets no view properties itself.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityViewProfileBindingImpl extends ActivityViewProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 for the root, 1 and 2 for the views that hold the includes, 3 and 4
        // for the included bindings, and 5 to 13 for the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The item_liked_bubble include inside the view at slot 1 becomes a binding at slot 3; in
        // the same way the item_floating_close_button include inside slot 2 lands at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"item_liked_bubble"},
            new int[] {3},
            new int[] {com.prilaren.R.layout.item_liked_bubble});
        sIncludes.setIncludes(2, 
            new String[] {"item_floating_close_button"},
            new int[] {4},
            new int[] {com.prilaren.R.layout.item_floating_close_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.staticBlurImage, 5);
        sViewsWithIds.put(R.id.blurImage, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.userIdLabel, 8);
        sViewsWithIds.put(R.id.userIdValue, 9);
        sViewsWithIds.put(R.id.pills_compose_view, 10);
        sViewsWithIds.put(R.id.speed_dating_view, 11);
        sViewsWithIds.put(R.id.pendingRequest, 12);
        sViewsWithIds.put(R.id.speed_dating_error_view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityViewProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityViewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included bindings, at local field id 0 for rlBack and
        // 1 for likedContainerInclude, as onFieldChange reads them. Slots 3 and 4 hold binding
        // objects, not views, so they are cast to binding types.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.prilaren.databinding.ItemLikedBubbleBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Makes this binding the child's container, so a rebind request from the included layout
        // runs through this binding's cycle.
        setContainedBinding(this.likedContainerInclude);
        // The ConstraintLayout at slot 1 has no field in the parent class, so it is kept here
        // privately; it holds the liked bubble include.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rlBack);
        // Tags left by the layout are cleared on slot 1, the root and the top bar before
        // setRootTag stores this binding on the root.
        this.viewProfileRootView.setTag(null);
        this.viewProfileTopBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits; both children are invalidated too, so
                // the next executeBindings has work in all three bindings.
                mDirtyFlags = 0x4L;
        }
        likedContainerInclude.invalidateAll();
        rlBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent, so a caller that checks
        // only this binding still sees a child's rebind.
        if (likedContainerInclude.hasPendingBindings()) {
            return true;
        }
        if (rlBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps both included bindings on the same lifecycle owner as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        likedContainerInclude.setLifecycleOwner(lifecycleOwner);
        rlBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read, and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which included binding reported the change; any id other than 0 or 1
        // yields false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeRlBack((com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding) object, fieldId);
            case 1 :
                return onChangeLikedContainerInclude((com.prilaren.databinding.ItemLikedBubbleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks bit 0x1 and returns true; a change to a single property of
     * the child returns false and leaves the flags alone. For example, flags of 0x4 become 0x5.
     */
    private boolean onChangeRlBack(com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding RlBack, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeRlBack but with bit 0x2: flags of 0x1 become 0x3 after a whole-object
     * change.
     */
    private boolean onChangeLikedContainerInclude(com.prilaren.databinding.ItemLikedBubbleBinding LikedContainerInclude, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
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
            // The flags are cleared without being read, since nothing in this binding depends on
            // them; the children still run their own pending bindings after the lock is released.
            mDirtyFlags = 0;
        }
        // The children run after the parent's flags are cleared, so a change reported while they
        // run sets fresh bits for another pass.
        executeBindingsOn(likedContainerInclude);
        executeBindingsOn(rlBack);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
