/*
 * Binds the edit-personal-information layout to typed view fields and passes every rebind on to
 * the one included navigation-bar binding. Two static tables tell mapBindings which of six slots
 * each view with an id, and the include, should fill. The constructor hands those slots to the
 * base class, makes this binding the container of the header binding and marks everything dirty. A
 * change reported by the header sets a bit in mDirtyFlags, and executeBindings clears the flags
 * and then runs the header's own pending bindings.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityEditPersonalInformationBindingImpl extends ActivityEditPersonalInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root ConstraintLayout and holds the include, whose binding goes
        // in slot 2. Slots 1, 3, 4 and 5 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {2},
            new int[] {R.layout.item_new_edit_profile_nav_bar});
        // Id-to-slot table for mapBindings. For example, R.id.loader lands in slot 4, which the
        // constructor casts to FrameLayout and passes on as loader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personalInfoContinue, 1);
        sViewsWithIds.put(R.id.personalInfoList, 3);
        sViewsWithIds.put(R.id.loader, 4);
        sViewsWithIds.put(R.id.lottie_loader, 5);
    }
    /**
     * Bit 0x1 means the header reported a change and 0x2 means a full invalidation. The
     * constructor calls invalidateAll, which replaces the all-ones start value before any bind
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditPersonalInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditPersonalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and onFieldChange maps field 0 to the header. Each cast
        // slot must line up with the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.header);
        // Clears the tag that mapBindings read on the root, so the root no longer carries the
        // marker used to locate it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, which is enough for hasPendingBindings to report work.
                // The header is invalidated as well so that its own views are rebuilt on the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding has nothing pending, but the included header may still have work queued.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemNewEditProfileNavBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a header change. Any other id returns false, so no rebind is asked
     * for.
     */
    private boolean onChangeHeader(com.prilaren.databinding.ItemNewEditProfileNavBarBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header runs, so a change reported during
            // executeBindingsOn sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }

        executeBindingsOn(header);
    }
}
