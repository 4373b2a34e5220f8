/*
 * Concrete binding for the debug-menu layout, which embeds the nav-bar layout as a child binding
 * and sets its title. Bit 0x2 marks a full invalidation and bit 0x1 is set when the header binding
 * reports a change. executeBindings copies and clears both bits under the lock, and only when 0x2
 * was set loads the debug_menu string and passes it to header.setTitle before running the header's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the
 * header, so the parent and child bindings stay in step.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityDebugMenuBindingImpl extends ActivityDebugMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // The include table has room for all five slots; the entry says that inside slot 0, the
        // root, the item_new_edit_profile_nav_bar_app layout becomes its own binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"item_new_edit_profile_nav_bar_app"}
            , new int[] {1}
            , new int[] {com.prilaren.R.layout.item_new_edit_profile_nav_bar_app});
        // Slots 2 to 4 hold plain views; with the root in slot 0 and the include in slot 1, that
        // makes the 5 entries requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.debug_menu_list, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.lottie_loader, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDebugMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDebugMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the header binding, which onFieldChange sees as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        // Makes this binding the header's container, so rebind requests from the header are routed
        // through this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything here dirty, which makes the next pass reload and set the
                // title.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so its own views are refreshed in the same pass.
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
        // Work is still pending if the header has any, even when this binding's own flags are
        // clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the header as well, so observers in the included layout follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the header binding registered through the local field count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the base class to schedule a rebind; bit 0x1 keeps hasPendingBindings
     * true until the next executeBindings clears it.
     */
    private boolean onChangeHeader(com.prilaren.databinding.ItemNewEditProfileNavBarAppBinding binding, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            // The flag is merged in under the same lock that executeBindings uses to copy and
            // clear the flags.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources header00Resources = null;
        java.lang.String header00String = null;
        // For example, after invalidateAll the copy is 0x2, so the title is read from resources
        // and set; after only a header change the copy is 0x1 and the title is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
                header00Resources = getRoot().getResources();
                header00String = header00Resources.getString(R.string.debug_menu);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setTitle(header00String);
        }
        // Runs the header's pending bindings on every pass, after the title is set, so the new
        // title reaches its views in the same pass.
        executeBindingsOn(header);
    }
}
