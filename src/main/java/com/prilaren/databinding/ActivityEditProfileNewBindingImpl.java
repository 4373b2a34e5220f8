/*
 * Wires the new edit-profile layout's views into the base class fields and forwards rebinding to
 * the one included navigation bar. The static tables give mapBindings 16 slots: the root in slot
 * 0, the include in slot 1 and fourteen id-bearing views in slots 2 to 15. The constructor casts
 * each slot to its field type, makes this binding the header's container and marks everything
 * dirty. Header changes set a bit in mDirtyFlags. executeBindings clears the flags and then runs
 * the header's own pending bindings, since this layout binds no expressions of its own.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityEditProfileNewBindingImpl extends ActivityEditProfileNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits directly inside the root in slot 0, and its binding is stored in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {1},
            new int[] {R.layout.item_new_edit_profile_nav_bar});
        // For example, R.id.list goes to slot 10, which the constructor casts to RecyclerView and
        // passes on as list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.firstNameLabel, 3);
        sViewsWithIds.put(R.id.view_profile, 4);
        sViewsWithIds.put(R.id.profile_complete_percent_container, 5);
        sViewsWithIds.put(R.id.profile_complete_percent_text, 6);
        sViewsWithIds.put(R.id.profile_complete_percent_progress_bar, 7);
        sViewsWithIds.put(R.id.scrollContainer, 8);
        sViewsWithIds.put(R.id.editMainContainer, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.new_user_pop_up_message_container, 11);
        sViewsWithIds.put(R.id.start_swiping, 12);
        sViewsWithIds.put(R.id.continue_setting_up_profile, 13);
        sViewsWithIds.put(R.id.loader, 14);
        sViewsWithIds.put(R.id.lottie_loader, 15);
    }
    /**
     * Bit 0x1 marks a header change and 0x2 a full invalidation. The constructor calls
     * invalidateAll, which replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditProfileNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and onFieldChange maps field 0 to the header. The slots
        // are passed in the base constructor's parameter order, so slot 13 comes first as
        // continueSettingUpProfile.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The header is made a contained binding of this one. Then the root's mapBindings tag is
        // cleared.
        setContainedBinding(this.header);
        this.root.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 is enough to make hasPendingBindings true. The header is
                // invalidated too so that its views rebuild on the next pass.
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
        // Nothing is dirty here, but the included header may still have work queued.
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
        // The lifecycle owner is handed to the header too, so its bindings follow the same owner
        // as this one.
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
    private boolean onChangeHeader(com.prilaren.databinding.ItemNewEditProfileNavBarBinding Header, int fieldId) {
        // Only fieldId 0 counts as a header change and sets bit 0x1. Other ids return false
        // without asking for a rebind.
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
            // executeBindingsOn leaves a new bit and is picked up on the next pass.
            mDirtyFlags = 0;
        }

        executeBindingsOn(header);
    }
}
