/*
 * Builds the admirer profile binding. Two static tables tell mapBindings which of 30 slots each
 * view lands in, and the constructor casts those slots into the base-class fields. A single long
 * of dirty bits drives rebinding. There are no binding expressions here, so a bind pass only
 * clears the bits and runs the two included layouts' bindings. Both includes are registered as
 * local fields 0 and 1, so a whole-binding change in either sets its bit here. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach down into both includes.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.BR;

public class ActivityAdmirerViewProfileBindingImpl extends ActivityAdmirerViewProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 30 slots. Slot 0 is the root, slot 1 is a ConstraintLayout with no id entry,
        // slots 2–3 are the includes and slots 4–29 are the views with ids. The same count of 30
        // is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // Includes found inside slot 1 are assigned by layout name to slots 2 and 3 in array
        // order. So item_floating_close_button becomes bindings[2] and item_liked_bubble becomes
        // bindings[3].
        sIncludes.setIncludes(1, 
            new String[] {"item_floating_close_button", "item_liked_bubble"},
            new int[] {2, 3},
            new int[] {com.prilaren.R.layout.item_floating_close_button,
                com.prilaren.R.layout.item_liked_bubble});
        // Maps view ids to slots 4–29, and the constructor reads the same indexes. For example,
        // R.id.toolbar maps to 9, so bindings[9] becomes the toolbar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.admirer_swipe_view, 4);
        sViewsWithIds.put(com.prilaren.R.id.view_profile_root_view, 5);
        sViewsWithIds.put(com.prilaren.R.id.staticBlurImage, 6);
        sViewsWithIds.put(com.prilaren.R.id.blurImage, 7);
        sViewsWithIds.put(com.prilaren.R.id.promptBlurImage, 8);
        sViewsWithIds.put(com.prilaren.R.id.toolbar, 9);
        sViewsWithIds.put(com.prilaren.R.id.collapse_profile_btn, 10);
        sViewsWithIds.put(com.prilaren.R.id.expand_collapse_icon, 11);
        sViewsWithIds.put(com.prilaren.R.id.pills_compose_view, 12);
        sViewsWithIds.put(com.prilaren.R.id.open_action_sheet_btn, 13);
        sViewsWithIds.put(com.prilaren.R.id.shared_traits_barrier, 14);
        sViewsWithIds.put(com.prilaren.R.id.likeDislikeOverlay, 15);
        sViewsWithIds.put(com.prilaren.R.id.dislike, 16);
        sViewsWithIds.put(com.prilaren.R.id.like, 17);
        sViewsWithIds.put(com.prilaren.R.id.whiteFade, 18);
        sViewsWithIds.put(com.prilaren.R.id.userIdLabel, 19);
        sViewsWithIds.put(com.prilaren.R.id.userIdValue, 20);
        sViewsWithIds.put(com.prilaren.R.id.comment_modal_scrim, 21);
        sViewsWithIds.put(com.prilaren.R.id.report_container, 22);
        sViewsWithIds.put(com.prilaren.R.id.reportScroll, 23);
        sViewsWithIds.put(com.prilaren.R.id.action_sheet_container, 24);
        sViewsWithIds.put(com.prilaren.R.id.action_sheet_scroll, 25);
        sViewsWithIds.put(com.prilaren.R.id.boost_paywall_container, 26);
        sViewsWithIds.put(com.prilaren.R.id.boost_paywall_scroll, 27);
        sViewsWithIds.put(com.prilaren.R.id.note_paywall_container, 28);
        sViewsWithIds.put(com.prilaren.R.id.notes_paywall_scroll, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept as a field only so the constructor can clear its tag; no code here reads it after that.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityAdmirerViewProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 30-element array before the private
        // constructor runs, because the super call needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAdmirerViewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one per included binding, which matches
        // the two case labels in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (com.prilaren.ui.view.VerticalSwipeView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (com.prilaren.databinding.ItemLikedBubbleBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (com.prilaren.helper.mutualcommonandnetworking.ui.TopCropImageView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[18]
            );
        // Marks both includes as contained in this binding, so their rebinds are driven by this
        // parent.
        setContainedBinding(this.floatingClose);
        setContainedBinding(this.likedContainerInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Called last because it uses floatingClose and likedContainerInclude, which are assigned
        // by the super call. It also replaces the all-ones starting flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the bit tied to no include, so one pending pass covers the whole
                // layout.
                mDirtyFlags = 0x4L;
        }
        floatingClose.invalidateAll();
        likedContainerInclude.invalidateAll();
        // Asks ViewDataBinding to schedule a bind pass instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock, then each include, because a pass is still due if
        // either child has unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (floatingClose.hasPendingBindings()) {
            return true;
        }
        if (likedContainerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so setting a variable has no effect on these views.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData observed inside the includes follows the same lifecycle owner
        // as this binding.
        floatingClose.setLifecycleOwner(lifecycleOwner);
        likedContainerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each include was registered under: 0 is floatingClose and 1 is
        // likedContainerInclude. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFloatingClose((com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding) object, fieldId);
            case 1 :
                return onChangeLikedContainerInclude((com.prilaren.databinding.ItemLikedBubbleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFloatingClose(com.prilaren.helper.mutualcommonandnetworking.databinding.ItemFloatingCloseButtonBinding FloatingClose, int fieldId) {
        // Only a whole-binding notice (BR._all) marks the include dirty. A change to one named
        // property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikedContainerInclude(com.prilaren.databinding.ItemLikedBubbleBinding LikedContainerInclude, int fieldId) {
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
            // The bits are cleared before the includes bind, so a change raised during this pass
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings inline, floatingClose first.
        executeBindingsOn(floatingClose);
        executeBindingsOn(likedContainerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): floatingClose
        flag 1 (0x2L): likedContainerInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
