/*
 * Connects the main activity's layout to its views and to three copies of an included item_new_dot
 * layout. The static tables tell mapBindings which array slot each view or include gets. The
 * private constructor casts that array by index into the parent binding's fields. The three
 * included dot bindings are children: invalidation, pending checks, the lifecycle owner and
 * execution are each passed on to them. A single long of dirty bits, guarded by synchronizing on
 * this, records which child reported a change. executeBindings clears those bits and then runs
 * each child, because this layout binds no variables of its own.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 37 matches the array length given to mapBindings in the public
        // constructor, so every slot index used below must stay under 37.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The container at slot 2 holds one item_new_dot include whose binding is stored at slot
        // 9. Containers 3 and 4 do the same for slots 10 and 11, and the constructor casts those
        // three slots to ItemNewDotBinding.
        sIncludes.setIncludes(2, 
            new String[] {"item_new_dot"},
            new int[] {9},
            new int[] {com.prilaren.R.layout.item_new_dot});
        sIncludes.setIncludes(3, 
            new String[] {"item_new_dot"},
            new int[] {10},
            new int[] {com.prilaren.R.layout.item_new_dot});
        sIncludes.setIncludes(4, 
            new String[] {"item_new_dot"},
            new int[] {11},
            new int[] {com.prilaren.R.layout.item_new_dot});
        // Gives views that are found only by their id a fixed array slot. The slots used here are
        // 6–8 and 12–36; slots 0–5 and the included 9–11 are not listed in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.see_who_likes_me_out_of_profiles, 6);
        sViewsWithIds.put(R.id.unpause_layout, 7);
        sViewsWithIds.put(R.id.suspended_screen, 8);
        sViewsWithIds.put(R.id.drawer_layout, 12);
        sViewsWithIds.put(R.id.no_more_profiles_layout, 13);
        sViewsWithIds.put(R.id.img_telescope, 14);
        sViewsWithIds.put(R.id.oop_desc, 15);
        sViewsWithIds.put(R.id.oop_may_we_suggest, 16);
        sViewsWithIds.put(R.id.oop_suggestions_list, 17);
        sViewsWithIds.put(R.id.dark_fade_layout, 18);
        sViewsWithIds.put(R.id.see_who_likes_me_top_bar, 19);
        sViewsWithIds.put(R.id.see_who_likes_me_back, 20);
        sViewsWithIds.put(R.id.btn_double_take_img_see_who_likes_me, 21);
        sViewsWithIds.put(R.id.see_who_likes_me_text, 22);
        sViewsWithIds.put(R.id.count_card, 23);
        sViewsWithIds.put(R.id.see_who_likes_me_count, 24);
        sViewsWithIds.put(R.id.top_bar, 25);
        sViewsWithIds.put(R.id.btn_drawer_img, 26);
        sViewsWithIds.put(R.id.btn_double_take_img, 27);
        sViewsWithIds.put(R.id.mutual_top_logo, 28);
        sViewsWithIds.put(R.id.rl_chat, 29);
        sViewsWithIds.put(R.id.img_chat_icon, 30);
        sViewsWithIds.put(R.id.img_chat_icon_color, 31);
        sViewsWithIds.put(2131361815, 32);
        sViewsWithIds.put(R.id.doubleTakeScroll, 33);
        sViewsWithIds.put(R.id.free_double_take_loader, 34);
        sViewsWithIds.put(R.id.fragment_wrapper, 35);
        sViewsWithIds.put(R.id.drawer_frame, 36);
    }
    /**
     * The CoordinatorLayout found at slot 1 is kept only so its tag can be cleared; the parent
     * binding has no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns a 37-slot array. The call is chained to
        // the private constructor so the array can be unpacked into the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observer slot to each included dot binding, matching
        // cases 0–2 in onFieldChange. Each cast depends on the slot numbers in sIncludes and
        // sViewsWithIds. For example, drawer_layout is mapped to 12, so bindings[12] is cast to
        // DrawerLayout; renumbering either table without changing these casts passes the wrong
        // view or fails the cast.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[34]
            , (com.prilaren.databinding.ItemNewDotBinding) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.prilaren.databinding.ItemNewDotBinding) bindings[11]
            , (com.prilaren.databinding.ItemNewDotBinding) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Tagged views have their tag reset to null once they are mapped, so later getTag calls by
        // the app see no leftover binding marker.
        this.btnDoubleTake.setTag(null);
        this.btnDoubleTakeSeeWh0LikesMe.setTag(null);
        this.btnDrawer.setTag(null);
        // Links each included binding to this one as a contained child, so the child's rebinds are
        // coordinated through this binding.
        setContainedBinding(this.hamburgerNewDot);
        this.inappNotifRl.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.undoButtonNewIndicator);
        setContainedBinding(this.undoButtonNewIndicatorSeeWhoLikesMe);
        // Stores this binding on the root view so a later bind on the same view can find it
        // instead of mapping again.
        setRootTag(root);
        // Runs last, after all fields and child links are set, so the first scheduled pass sees a
        // complete binding.
        invalidateAll();
    }

    /**
     * Sets only bit 3 (0x8), the flag the mapping lists for no field. Plain assignment drops any
     * child bits that were set, but each child is invalidated directly right after, and
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        undoButtonNewIndicatorSeeWhoLikesMe.invalidateAll();
        hamburgerNewDot.invalidateAll();
        undoButtonNewIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (undoButtonNewIndicatorSeeWhoLikesMe.hasPendingBindings()) {
            return true;
        }
        if (hamburgerNewDot.hasPendingBindings()) {
            return true;
        }
        if (undoButtonNewIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        undoButtonNewIndicatorSeeWhoLikesMe.setLifecycleOwner(lifecycleOwner);
        hamburgerNewDot.setLifecycleOwner(lifecycleOwner);
        undoButtonNewIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUndoButtonNewIndicator((com.prilaren.databinding.ItemNewDotBinding) object, fieldId);
            case 1 :
                return onChangeHamburgerNewDot((com.prilaren.databinding.ItemNewDotBinding) object, fieldId);
            case 2 :
                return onChangeUndoButtonNewIndicatorSeeWhoLikesMe((com.prilaren.databinding.ItemNewDotBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (BR._all) sets bit 0 and returns true, which asks for a rebind.
     * Any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeUndoButtonNewIndicator(com.prilaren.databinding.ItemNewDotBinding UndoButtonNewIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeUndoButtonNewIndicator, but sets bit 1 (0x2).
     */
    private boolean onChangeHamburgerNewDot(com.prilaren.databinding.ItemNewDotBinding HamburgerNewDot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like onChangeUndoButtonNewIndicator, but sets bit 2 (0x4).
     */
    private boolean onChangeUndoButtonNewIndicatorSeeWhoLikesMe(com.prilaren.databinding.ItemNewDotBinding UndoButtonNewIndicatorSeeWhoLikesMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        executeBindingsOn(undoButtonNewIndicatorSeeWhoLikesMe);
        executeBindingsOn(hamburgerNewDot);
        executeBindingsOn(undoButtonNewIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): undoButtonNewIndicator
        flag 1 (0x2L): hamburgerNewDot
        flag 2 (0x4L): undoButtonNewIndicatorSeeWhoLikesMe
        flag 3 (0x8L): null
    flag mapping end*/
}
