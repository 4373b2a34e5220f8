/*
 * Concrete binding for the note-boost reminder layout, with no included layouts and no observed
 * fields. The static map assigns seven view IDs to slots 1–7, and `mapBindings` fills an 8-slot
 * array with the root in slot 0. The constructor passes each slot, cast, to the superclass.
 * `mDirtyFlags` is guarded by `synchronized(this)`: `invalidateAll` sets it to 1 and requests a
 * rebind, `executeBindings` clears it, and `hasPendingBindings` reports whether it is nonzero.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentNoteBoostReminderBindingImpl
        extends FragmentNoteBoostReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        // Nothing is included, so `mapBindings` receives null for the include table.
        sIncludes = null;

        // Slot numbers must agree with the constructor's casts. For example, `R.id.close` goes to
        // slot 3, which becomes the `LinearLayout` passed as `close`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.note_icon, 1);
        sViewsWithIds.put(R.id.priority_message_count, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.desc, 5);
        sViewsWithIds.put(R.id.send_as_note_or_boost, 6);
        sViewsWithIds.put(R.id.send_as_comment, 7);
    }

    public FragmentNoteBoostReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root plus the seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentNoteBoostReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means nothing is observed, which is why
        // `onFieldChange` returns false.
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4]
        );
        // Clears the tag `mapBindings` relied on to find the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules `executeBindings`, which only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
