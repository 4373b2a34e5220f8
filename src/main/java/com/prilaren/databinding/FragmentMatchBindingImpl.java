/*
 * Concrete binding for fragment_match: mapBindings places the views and two included bindings into
 * 21 slots, and the private constructor hands them to the base class. mDirtyFlags, guarded by
 * synchronized(this), collects four bits: one for each included binding, one for user and one for
 * a full refresh. setUser and the two onChange handlers set bits. executeBindings snapshots and
 * clears the bits, forwards user to aboutUser when the user or full-refresh bit is set, and then
 * runs both included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also act on
 * both included bindings.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;
import com.prilaren.dataobjects.PotentialMatch;

public class FragmentMatchBindingImpl extends FragmentMatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count. Slot 1, the sliding panel, holds the about-user include in slot 3;
        // slot 2, the report RelativeLayout, holds the popup include in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"item_about_user"},
            new int[] {3},
            new int[] {R.layout.item_about_user});
        sIncludes.setIncludes(2, 
            new String[] {"more_options_popup"},
            new int[] {4},
            new int[] {R.layout.more_options_popup});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliding_frame, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.circle_indicator, 7);
        sViewsWithIds.put(R.id.rl_mutual_friends, 8);
        sViewsWithIds.put(R.id.mutual_friends, 9);
        sViewsWithIds.put(R.id.txt_mutual_friends_count, 10);
        sViewsWithIds.put(R.id.rl_tags, 11);
        sViewsWithIds.put(R.id.mutual_tag, 12);
        sViewsWithIds.put(R.id.txt_mutual_tags_count, 13);
        sViewsWithIds.put(R.id.txt_name, 14);
        sViewsWithIds.put(R.id.txt_age_city, 15);
        sViewsWithIds.put(R.id.frame_fragment_wrapper, 16);
        sViewsWithIds.put(R.id.img_receive_note, 17);
        sViewsWithIds.put(R.id.img_dislike, 18);
        sViewsWithIds.put(R.id.img_like, 19);
        sViewsWithIds.put(R.id.white_fade, 20);
    }
    /**
     * The root RelativeLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field 0 for includeReport and local field 1 for aboutUser, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.prilaren.databinding.ItemAboutUserBinding) bindings[3]
            , (me.relex.circleindicator.CircleIndicator) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (com.prilaren.databinding.MoreOptionsPopupBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.view.View) bindings[20]
            );
        // Both included bindings get this binding as their container, so their rebind requests
        // pass through it.
        setContainedBinding(this.aboutUser);
        setContainedBinding(this.includeReport);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These three views are found by binding tag rather than by id, so their tags are cleared
        // after mapping.
        this.mboundView0.setTag(null);
        this.rlReport.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It falls inside the 0xc mask in executeBindings, so
                // the next rebind also pushes user to aboutUser.
                mDirtyFlags = 0x8L;
        }
        aboutUser.invalidateAll();
        includeReport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aboutUser.hasPendingBindings()) {
            return true;
        }
        if (includeReport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same id that setUser notifies. Any other id returns false, telling the caller
        // that this layout has no such variable.
        if (11 == variableId) {
            setUser((com.prilaren.dataobjects.PotentialMatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable PotentialMatch User) {
        this.mUser = User;
        synchronized(this) {
            // 0x4 is the user bit; it is set under the same lock that executeBindings uses to read
            // and clear the flags.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 11 changed, then schedules a rebind
        // that will forward the value.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            // Both included bindings get the same owner, so any LiveData they observe follows the
            // same lifecycle.
            super.setLifecycleOwner(lifecycleOwner);
            aboutUser.setLifecycleOwner(lifecycleOwner);
            includeReport.setLifecycleOwner(lifecycleOwner);
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeReport((com.prilaren.databinding.MoreOptionsPopupBinding) object, fieldId);
            case 1 :
                return onChangeAboutUser((com.prilaren.databinding.ItemAboutUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeReport(com.prilaren.databinding.MoreOptionsPopupBinding IncludeReport, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and requests a rebind; any other popup property id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutUser(com.prilaren.databinding.ItemAboutUserBinding AboutUser, int fieldId) {
        // Only fieldId 0 sets bit 0x2 and requests a rebind; any other property id of aboutUser is
        // ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear, under the lock, so bits that a setter sets during the rest of
            // this pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PotentialMatch user = mUser;
        // Example: after only setUser, dirtyFlags is 0x4, and 0x4 & 0xc is non-zero, so the user
        // is passed on. After only an aboutUser change, 0x2 & 0xc is 0, so this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.aboutUser.setUser(user);
        }
        // Runs each included binding's own pending work on every pass, whether or not any bit here
        // was set.
        executeBindingsOn(aboutUser);
        executeBindingsOn(includeReport);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeReport
        flag 1 (0x2L): aboutUser
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
}
