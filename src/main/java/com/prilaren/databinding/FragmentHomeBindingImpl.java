/*
 * Wires the home fragment layout to its binding. A static block records which container slots hold
 * included layouts and which view IDs map to which slots. `mapBindings` then fills a 30-slot array
 * from the inflated tree, and the private constructor casts those slots into the superclass
 * fields. Five included child bindings are attached to this one, and `invalidateAll`,
 * `hasPendingBindings`, `setLifecycleOwner` and `executeBindings` each forward to all five.
 * `mDirtyFlags` is a bitmask read and written under `synchronized(this)`: bits 1, 2, 4 and 8 mark
 * four watched children as changed, and bit 16 is set by `invalidateAll`.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 (all bits set), so the binding counts as pending until the constructor's
     * `invalidateAll` replaces it with 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout notificationContainer;
    @NonNull
    private final NewMessageNotificationBinding newMessageBinding;

    static {
        // The size 30 matches the slot count passed to `mapBindings` in the public constructor, so
        // the two must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        String[] includeNames = new String[]{"item_out_of_profiles", "item_account_suspended", "item_see_who_likes_me_header"};
        int[] includeIndexes = new int[]{6, 7, 9};
        int[] includeLayouts = new int[]{R.layout.item_out_of_profiles, R.layout.item_account_suspended, R.layout.item_see_who_likes_me_header};
        // The first argument is the index of the parent view whose children are includes. Slot 1
        // hosts three layouts placed in slots 6, 7 and 9; for example, `item_out_of_profiles`
        // lands in `bindings[6]`, which the constructor casts to `ItemOutOfProfilesBinding`.
        sIncludes.setIncludes(1, includeNames, includeIndexes, includeLayouts);
        // Slot 2 hosts `new_message_notification` in slot 5, and the next line puts `item_new_dot`
        // from slot 3 into slot 8.
        sIncludes.setIncludes(2, new String[]{"new_message_notification"}, new int[]{5}, new int[]{R.layout.new_message_notification});
        sIncludes.setIncludes(3, new String[]{"item_new_dot"}, new int[]{8}, new int[]{R.layout.item_new_dot});

        // Maps view IDs to slots 4 and 10–29. Slots 0–3 are the root and the include hosts, and
        // 5–9 are included bindings, so no slot is claimed twice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unpause_layout, 4);
        sViewsWithIds.put(R.id.out_of_profiles_refreshed, 10);
        sViewsWithIds.put(R.id.coach_mark_permission_container, 11);
        sViewsWithIds.put(R.id.coachmarkPermissionScroll, 12);
        sViewsWithIds.put(R.id.apply_filters_button, 13);
        sViewsWithIds.put(R.id.filters_icon, 14);
        sViewsWithIds.put(R.id.filters_count, 15);
        sViewsWithIds.put(R.id.btn_double_take_img, 16);
        sViewsWithIds.put(R.id.mutual_top_logo, 17);
        sViewsWithIds.put(R.id.missed_like_indicator, 18);
        sViewsWithIds.put(R.id.profile_incomplete_warning_banner, 19);
        sViewsWithIds.put(R.id.top_bar, 20);
        sViewsWithIds.put(R.id.inapp_notif_rl, 21);
        sViewsWithIds.put(R.id.reminder_container, 22);
        sViewsWithIds.put(R.id.reminderScroll, 23);
        sViewsWithIds.put(R.id.comment_modal_scrim, 24);
        sViewsWithIds.put(R.id.double_take_container, 25);
        sViewsWithIds.put(R.id.doubleTakeScroll, 26);
        sViewsWithIds.put(R.id.free_double_take_loader, 27);
        sViewsWithIds.put(R.id.fragment_wrapper, 28);
        sViewsWithIds.put(R.id.drawer_frame, 29);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the root view and returns the `Object[30]`. Delegating to the
        // private constructor lets the array be built before the superclass constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here matches the four local field ids, 0 to 3, that `onFieldChange`
        // handles.
        super(bindingComponent,
                root,
                4,
                (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[3],
                (AppCompatImageView) bindings[16],
                (CoordinatorLayout) bindings[11],
                (NestedScrollView) bindings[12],
                (android.view.View) bindings[24],
                (CoordinatorLayout) bindings[25],
                (NestedScrollView) bindings[26],
                (FrameLayout) bindings[29],
                (AppCompatTextView) bindings[15],
                (AppCompatImageView) bindings[14],
                (FrameLayout) bindings[28],
                (FrameLayout) bindings[27],
                (RelativeLayout) bindings[21],
                (FrameLayout) bindings[2],
                (ComposeView) bindings[18],
                (AppCompatImageView) bindings[17],
                (ItemOutOfProfilesBinding) bindings[6],
                (ComposeView) bindings[10],
                (ComposeView) bindings[19],
                (CoordinatorLayout) bindings[22],
                (NestedScrollView) bindings[23],
                (LinearLayout) bindings[0],
                (ItemSeeWhoLikesMeHeaderBinding) bindings[9],
                (ItemAccountSuspendedBinding) bindings[7],
                (Group) bindings[20],
                (ItemNewDotBinding) bindings[8],
                (android.view.View) bindings[4]
        );
        // Removes the binding tags `mapBindings` used to locate these views, so later `getTag`
        // calls on them return null.
        this.btnDoubleTake.setTag(null);
        this.loader.setTag(null);
        // Slot 1 is kept in a private field because the superclass constructor receives no
        // argument for it.
        this.notificationContainer = (ConstraintLayout) bindings[1];
        this.notificationContainer.setTag(null);
        // Held privately. Unlike the other four children, it has no case in `onFieldChange`, so
        // its changes never set a bit here.
        this.newMessageBinding = (NewMessageNotificationBinding) bindings[5];
        setContainedBinding(newMessageBinding);
        setContainedBinding(outOfProfilesInclude);
        this.root.setTag(null);
        setContainedBinding(seeWhoLikesMeHeader);
        setContainedBinding(suspendedScreen);
        setContainedBinding(undoButtonNewIndicator);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any child bits are replaced by 16. `executeBindings`
            // reads no single bit, so any nonzero value triggers the same work.
            mDirtyFlags = 16L;
        }
        // Children are invalidated outside the lock, so each child handles its own
        // synchronization.
        newMessageBinding.invalidateAll();
        outOfProfilesInclude.invalidateAll();
        suspendedScreen.invalidateAll();
        undoButtonNewIndicator.invalidateAll();
        seeWhoLikesMeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then each child in turn, stopping at the first pending
            // one. The result is false only when this binding and all five children are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newMessageBinding.hasPendingBindings()) {
            return true;
        }
        if (outOfProfilesInclude.hasPendingBindings()) {
            return true;
        }
        if (suspendedScreen.hasPendingBindings()) {
            return true;
        }
        if (undoButtonNewIndicator.hasPendingBindings()) {
            return true;
        }
        if (seeWhoLikesMeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the owner here before passing the same owner, which may be null, to each child.
        super.setLifecycleOwner(lifecycleOwner);
        newMessageBinding.setLifecycleOwner(lifecycleOwner);
        outOfProfilesInclude.setLifecycleOwner(lifecycleOwner);
        suspendedScreen.setLifecycleOwner(lifecycleOwner);
        undoButtonNewIndicator.setLifecycleOwner(lifecycleOwner);
        seeWhoLikesMeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–3 select the four watched children. Any other id returns false, which records no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeUndoButtonNewIndicator((ItemNewDotBinding) object, fieldId);
            case 1:
                return onChangeSuspendedScreen((ItemAccountSuspendedBinding) object, fieldId);
            case 2:
                return onChangeSeeWhoLikesMeHeader((ItemSeeWhoLikesMeHeaderBinding) object, fieldId);
            case 3:
                return onChangeOutOfProfilesInclude((ItemOutOfProfilesBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUndoButtonNewIndicator(ItemNewDotBinding binding, int fieldId) {
        // Only the `BR._all` notification marks the child dirty. For example, starting from 0, one
        // call gives `mDirtyFlags` = 1, so `hasPendingBindings` then returns true.
        if (fieldId == com.prilaren.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuspendedScreen(ItemAccountSuspendedBinding binding, int fieldId) {
        if (fieldId == com.prilaren.BR._all) {
            synchronized (this) {
                // Bit 2 belongs to the suspended-screen child. Bits combine by OR, so a change
                // here after one to the new-dot child gives 1 | 2 = 3.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeeWhoLikesMeHeader(ItemSeeWhoLikesMeHeaderBinding binding, int fieldId) {
        if (fieldId == com.prilaren.BR._all) {
            synchronized (this) {
                // Bit 4 marks the see-who-likes-me header.
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutOfProfilesInclude(ItemOutOfProfilesBinding binding, int fieldId) {
        if (fieldId == com.prilaren.BR._all) {
            synchronized (this) {
                // Bit 8 marks the out-of-profiles include.
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported during the rebind
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this fixed order, starting with
        // `newMessageBinding`.
        executeBindingsOn(newMessageBinding);
        executeBindingsOn(outOfProfilesInclude);
        executeBindingsOn(suspendedScreen);
        executeBindingsOn(undoButtonNewIndicator);
        executeBindingsOn(seeWhoLikesMeHeader);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
