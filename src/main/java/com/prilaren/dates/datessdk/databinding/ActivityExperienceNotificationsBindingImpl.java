/*
 * Concrete notifications binding. Its constructor maps the inflated tree into 22 slots using only
 * an id table, since the layout has no includes, then passes the slots to the superclass fields.
 * There are no variables, observed fields or expressions, so mDirtyFlags, with its single bit,
 * only records that a pass is pending, and executeBindings just clears it.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class ActivityExperienceNotificationsBindingImpl extends ActivityExperienceNotificationsBinding  {

    /**
     * Null here because there are no included layouts to place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids fill slots 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.settingsIcon, 2);
        sViewsWithIds.put(R.id.settings_label, 3);
        sViewsWithIds.put(R.id.header_barrier, 4);
        sViewsWithIds.put(R.id.dates_settings_scroll, 5);
        sViewsWithIds.put(R.id.notification_bar, 6);
        sViewsWithIds.put(R.id.new_dates_icon, 7);
        sViewsWithIds.put(R.id.new_date_label, 8);
        sViewsWithIds.put(R.id.switch_new_dates, 9);
        sViewsWithIds.put(R.id.new_dates_barrier, 10);
        sViewsWithIds.put(R.id.date_reminders_icon, 11);
        sViewsWithIds.put(R.id.date_reminders_label, 12);
        sViewsWithIds.put(R.id.switch_date_reminders, 13);
        sViewsWithIds.put(R.id.date_reminders_barrier, 14);
        sViewsWithIds.put(R.id.date_email_icon, 15);
        sViewsWithIds.put(R.id.date_emails_label, 16);
        sViewsWithIds.put(R.id.switch_date_emails, 17);
        sViewsWithIds.put(R.id.date_email_barrier, 18);
        sViewsWithIds.put(R.id.loader, 19);
        sViewsWithIds.put(R.id.lottie_loader, 20);
        sViewsWithIds.put(R.id.retry_load, 21);
    }

    public ActivityExperienceNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 covers the highest slot in sViewsWithIds, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityExperienceNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.FrameLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            );
        // The root was located by tag, not by id; the tag is cleared once the view is stored in
        // the field.
        this.root.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules one pass even though nothing is bound, which keeps hasPendingBindings true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it maps to no variable and only means a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
