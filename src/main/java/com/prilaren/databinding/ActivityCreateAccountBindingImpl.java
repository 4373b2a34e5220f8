/*
 * Concrete binding for activity_create_account that finds 25 views, passes 24 of them to the
 * parent constructor, and keeps the root container in its own field. Views are looked up through
 * sViewsWithIds, which assigns resource ids to slots 1 to 24, while slot 0 is the root, found by
 * its binding tag. The layout has no includes and no observed fields, so dirty tracking is a
 * single bit. invalidateAll sets that bit, hasPendingBindings reads it, and executeBindings clears
 * it and has nothing else to do.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Each resource id maps to its array slot. For example, R.id.communityStandards goes to
        // slot 24 and is read back as communityStandards, and R.id.welcome_screen_1 goes to slot 1
        // and is read as welcomeScreen1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome_screen_1, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.welcome_title, 3);
        sViewsWithIds.put(R.id.screen1_navNext, 4);
        sViewsWithIds.put(R.id.churchOfWhat, 5);
        sViewsWithIds.put(R.id.welcome_screen_2, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.our_mission, 8);
        sViewsWithIds.put(R.id.created, 9);
        sViewsWithIds.put(R.id.pink_dot_1, 10);
        sViewsWithIds.put(R.id.bullet1, 11);
        sViewsWithIds.put(R.id.pink_dot_2, 12);
        sViewsWithIds.put(R.id.bullet2, 13);
        sViewsWithIds.put(R.id.pink_dot_3, 14);
        sViewsWithIds.put(R.id.bullet3, 15);
        sViewsWithIds.put(R.id.screen2_navNext, 16);
        sViewsWithIds.put(R.id.screen2_bottom_button, 17);
        sViewsWithIds.put(R.id.welcome_screen_3, 18);
        sViewsWithIds.put(R.id.screen_3_icon, 19);
        sViewsWithIds.put(R.id.raisingBar, 20);
        sViewsWithIds.put(R.id.raisingBarMessage1, 21);
        sViewsWithIds.put(R.id.raisingBarMessage2, 22);
        sViewsWithIds.put(R.id.screen3_navNext, 23);
        sViewsWithIds.put(R.id.communityStandards, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, 0 to 24: the highest id slot plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, which is why onFieldChange handles
        // no ids.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Slot 0 is the layout root; the parent type does not expose it, so only this class holds
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that was used to find slot 0.
        this.mboundView0.setTag(null);
        // Links root to this binding for later lookups on the same view.
        setRootTag(root);
        // Resets the all-ones initial flags to the single invalidate bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1L) is the only flag; the lock guards every access to mDirtyFlags.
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
        // There are no child bindings to ask, so only the local flag counts.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no local fields, every change notification returns false and never
        // marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; there are no expressions or child bindings to run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
