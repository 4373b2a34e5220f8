/*
 * Concrete binding for the experience account text bubble cell: it finds the root and nine
 * id-tagged views of an inflated tree and passes them to the parent's final fields. No variables
 * or observed fields exist for this layout. The invalidateAll, requestRebind and executeBindings
 * cycle therefore only sets and clears a dirty flag, with nothing written to the views.
 */
package com.prilaren.helper.mutualcommonandnetworking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.helper.mutualcommonandnetworking.R;

public class ListItemExperienceAccountTextBubbleCellBindingImpl extends ListItemExperienceAccountTextBubbleCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to the slots that mapBindings fills, with 1 to 9 for the ids and 0 for the root,
     * hence the size of 10 below. The order differs from the common text bubble cell: here
     * help_button is 4 and char_count is 6, where that cell uses 5 and 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.field_label, 2);
        sViewsWithIds.put(R.id.field_subtitle, 3);
        sViewsWithIds.put(R.id.help_button, 4);
        sViewsWithIds.put(R.id.warning_icon, 5);
        sViewsWithIds.put(R.id.char_count, 6);
        sViewsWithIds.put(R.id.text_bubble, 7);
        sViewsWithIds.put(R.id.text_bubble_icon, 8);
        sViewsWithIds.put(R.id.text_bubble_label, 9);
    }

    public ListItemExperienceAccountTextBubbleCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inline in this(...) because Java forbids statements before that call,
        // and the private constructor needs the views for super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemExperienceAccountTextBubbleCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order and must match this class's own table.
        // For example, charCount is slot 6 here, helpButton slot 4 and warningIcon slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the root's plain tag; setRootTag then stores this binding on the root so the
        // library can find it from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag, since no variable owns another bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any nonzero value, whether the all-bits start or the value 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the layout declares no variable ids, and the call reports
        // success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is ever observed, so no change here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock that invalidateAll also takes means a later invalidate sets
            // the flag again for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
