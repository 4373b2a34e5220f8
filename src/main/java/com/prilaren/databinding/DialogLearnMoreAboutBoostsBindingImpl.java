/*
 * Concrete binding that maps the boosts dialog's seven identified views and its root into an array
 * and forwards them to DialogLearnMoreAboutBoostsBinding. It declares no variables and no
 * observable fields, so invalidateAll, hasPendingBindings and executeBindings only manage a single
 * dirty flag and never change what a view shows.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.prilaren.R;

public class DialogLearnMoreAboutBoostsBindingImpl extends DialogLearnMoreAboutBoostsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7, one per view id; slot 0 stays for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.boosts_icon, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.boosts_title, 5);
        sViewsWithIds.put(R.id.boosts_desc, 6);
        sViewsWithIds.put(R.id.learn_more, 7);
    }

    /**
     * -1L means dirty from the start, before any rebind has run.
     */
    private long mDirtyFlags = -1L;

    public DialogLearnMoreAboutBoostsBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots: seven listed ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogLearnMoreAboutBoostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass parameter order: bindings[6], boosts_desc, first, then
        // bindings[3], boosts_icon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, which will only clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable field is watched.
        return false;
    }
}
