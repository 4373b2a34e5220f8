/*
 * Connects the views of the verify-profile fragment layout to typed fields and keeps one included
 * nav-bar binding in step with this one. The static tables tell mapBindings which slot of an
 * 8-entry array each view goes into, and the private constructor casts those slots into the fields
 * of the base class. Pending work is kept in mDirtyFlags, which is always read and written under
 * synchronized(this). invalidateAll and onFieldChange set bits, hasPendingBindings reads them, and
 * executeBindings clears them and then rebinds the included binding.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.R;
import com.prilaren.editVersion3.verifyIdentity.ui.ViewPagerScrollDisableable;
import com.prilaren.helper.carousel.CirclePageIndicator;

public class FragmentVerifyProfileBindingImpl extends FragmentVerifyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the slot count that is passed to mapBindings. Slot 1, the header
        // container, includes the nav-bar layout, and that layout's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {2},
            new int[] {R.layout.item_new_edit_profile_nav_bar});
        // Views that have ids but no binding expressions get fixed slots 3 to 7. Slot 0 is the
        // root and slot 1 is the header container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageIndicator, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.lottie_loader, 5);
        sViewsWithIds.put(2131362870, 6);
        sViewsWithIds.put(R.id.loader_animation, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVerifyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 8-slot array from the two static
        // tables. The private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only such field is the included header
        // binding, which onFieldChange receives as local field id 0.
        super(bindingComponent, root, 1
            , (ItemNewEditProfileNavBarBinding) bindings[2]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[6]
            , (LottieAnimationView) bindings[7]
            , (LottieAnimationView) bindings[5]
            , (CirclePageIndicator) bindings[3]
            , (ViewPagerScrollDisableable) bindings[4]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange and it is
        // rebound together with this binding.
        setContainedBinding(this.headerFlowA);
        this.headerFlowAContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag. The plain assignment replaces the all-ones
                // starting value of the field.
                mDirtyFlags = 0x2L;
        }
        headerFlowA.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if this binding's flags are non-zero or if the included
        // binding still has work of its own.
        if (headerFlowA.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so any lifecycle-aware observers in the included binding
        // follow this fragment's lifecycle.
        headerFlowA.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderFlowA((ItemNewEditProfileNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderFlowA(ItemNewEditProfileNavBarBinding headerFlowA, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0 makes hasPendingBindings return true until executeBindings
                    // clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work runs. This binding has no expressions of its
            // own, so its only work is rebinding the included header.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerFlowA);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerFlowA
        flag 1 (0x2L): null
    flag mapping end*/
}
