/*
 * Fills ActivityEditAboutYouBinding from a 15-slot array built by walking the inflated layout, and
 * keeps two included nav-bar bindings in step with this one. Slot 0 is the root, slots 1 and 2 the
 * LinearLayouts hosting the includes, slots 4 and 5 the included bindings, and the other slots
 * come from the id table. A long of dirty bits records pending work: 0x1 and 0x2 for changes
 * reported by headerFlowA and headerFlowB, 0x4 for a full invalidation. Invalidating, checking for
 * pending work, setting the lifecycle owner and executing bindings each also reach both children.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityEditAboutYouBindingImpl extends ActivityEditAboutYouBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 must equal the count given to mapBindings; slot 1 holds an include of
        // item_new_edit_profile_nav_bar whose binding lands in slot 4, and slot 2 one of
        // item_new_onboarding_v2_nav_bar landing in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"item_new_edit_profile_nav_bar"},
            new int[] {4},
            new int[] {R.layout.item_new_edit_profile_nav_bar});
        sIncludes.setIncludes(2, 
            new String[] {"item_new_onboarding_v2_nav_bar"},
            new int[] {5},
            new int[] {R.layout.item_new_onboarding_v2_nav_bar});
        // Fills slot 3 and slots 6 to 14; the view with id spinner_container, in slot 13, is
        // handed on as the loader field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutYouContinue, 3);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.promptLabel, 7);
        sViewsWithIds.put(R.id.questionTextHint, 8);
        sViewsWithIds.put(R.id.aboutYouEditText, 9);
        sViewsWithIds.put(R.id.writersBlock, 10);
        sViewsWithIds.put(R.id.answerFunQuestionButton, 11);
        sViewsWithIds.put(R.id.retry_load, 12);
        sViewsWithIds.put(R.id.spinner_container, 13);
        sViewsWithIds.put(R.id.lottie_loader, 14);
    }
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditAboutYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEditAboutYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, which onFieldChange uses for headerFlowA and
        // headerFlowB.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (androidx.emoji.widget.EmojiAppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.prilaren.databinding.ItemNewEditProfileNavBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Links headerFlowA to this binding as its container; the child's views are then rebound
        // through executeBindingsOn in executeBindings.
        setContainedBinding(this.headerFlowA);
        this.headerFlowAContainer.setTag(null);
        setContainedBinding(this.headerFlowB);
        this.headerFlowBContainer.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, dropping any 0x1 or 0x2 bits, because both
                // children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        headerFlowA.invalidateAll();
        headerFlowB.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags; either child with unapplied
        // work makes the whole screen pending even when mDirtyFlags is 0.
        if (headerFlowA.hasPendingBindings()) {
            return true;
        }
        if (headerFlowB.hasPendingBindings()) {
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
        // Forwarded so that anything the two includes observe follows the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        headerFlowA.setLifecycleOwner(lifecycleOwner);
        headerFlowB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderFlowA((com.prilaren.databinding.ItemNewEditProfileNavBarBinding) object, fieldId);
            case 1 :
                return onChangeHeaderFlowB((com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderFlowA(com.prilaren.databinding.ItemNewEditProfileNavBarBinding HeaderFlowA, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: after construction the flags are 0x4; if headerFlowA reports
                        // field 0 before the rebind runs they become 0x5, and returning true marks
                        // the binding for rebinding. Any other field id returns false and leaves
                        // the flags unchanged.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderFlowB(com.prilaren.databinding.ItemNewOnboardingV2NavBarBinding HeaderFlowB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so a change reported during their
            // pass sets fresh bits instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerFlowA);
        executeBindingsOn(headerFlowB);
    }

    /* flag mapping
        flag 0 (0x1L): headerFlowA
        flag 1 (0x2L): headerFlowB
    flag mapping end*/
}
