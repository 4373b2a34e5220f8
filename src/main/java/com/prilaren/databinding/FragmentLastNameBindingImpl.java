/*
 * Concrete binding for fragment_last_name: the public constructor maps the inflated tree into
 * eight slots using an id table, passes them to the base class and schedules a first rebind.
 * Nothing is observed and setVariable stores nothing. The single dirty bit only records that a
 * refresh is pending, and executeBindings clears it.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class FragmentLastNameBindingImpl extends FragmentLastNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets null and finds views only by their
        // binding tags and the ids listed below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lastNameContiue, 1);
        sViewsWithIds.put(R.id.topContainer, 2);
        sViewsWithIds.put(R.id.lastNameTitle, 3);
        sViewsWithIds.put(R.id.lastNameValue, 4);
        sViewsWithIds.put(R.id.lastNameSubtitle, 5);
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.lottie_loader, 7);
    }

    public FragmentLastNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLastNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: there is no included binding or observable to track, which is why the
        // switch in onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // The root is the only view found by its binding tag, so it is the only one whose tag is
        // cleared; the rest are found through sViewsWithIds.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full refresh.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, because the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
