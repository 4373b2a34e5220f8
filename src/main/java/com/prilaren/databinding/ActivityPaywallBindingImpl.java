/*
 * Locates every view of the activity_paywall layout, including two included item layouts, and
 * keeps their visibility in step with versionA. A new versionA, a change reported by either nested
 * binding, or a full invalidation sets bits in mDirtyFlags under the object's lock and asks the
 * library for a rebind. executeBindings later takes and clears those bits, sets one nested paywall
 * root VISIBLE and the other GONE, then runs the nested bindings' own pending work. Invalidation
 * and the lifecycle owner are forwarded to both nested bindings so they rebind together with the
 * parent.
 */
package com.prilaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPaywallBindingImpl extends ActivityPaywallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 18 to match the binding array: slot 0 is the root, 1 the container holding the
        // includes, 2 and 3 the two nested bindings, and 4 to 17 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Inside the view at slot 1, item_paywall_b_2022 is bound into slot 2 and
        // item_paywall_a_2022 into slot 3, which is why the constructor casts bindings[2] to the B
        // binding and bindings[3] to the A binding.
        sIncludes.setIncludes(1, 
            new String[] {"item_paywall_b_2022", "item_paywall_a_2022"},
            new int[] {2, 3},
            new int[] {com.prilaren.R.layout.item_paywall_b_2022, com.prilaren.R.layout.item_paywall_a_2022});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilaren.R.id.paywall_scroll, 4);
        sViewsWithIds.put(com.prilaren.R.id.mutualup_logo, 5);
        sViewsWithIds.put(com.prilaren.R.id.close_paywall, 6);
        sViewsWithIds.put(com.prilaren.R.id.holderviewpager, 7);
        sViewsWithIds.put(com.prilaren.R.id.pager, 8);
        sViewsWithIds.put(com.prilaren.R.id.pagesContainer, 9);
        sViewsWithIds.put(com.prilaren.R.id.top_barrier, 10);
        sViewsWithIds.put(com.prilaren.R.id.bottom_barrier, 11);
        sViewsWithIds.put(com.prilaren.R.id.make_purchase, 12);
        sViewsWithIds.put(com.prilaren.R.id.continue_with_basic_features, 13);
        sViewsWithIds.put(com.prilaren.R.id.paywall_b_loader, 14);
        sViewsWithIds.put(com.prilaren.R.id.paywall_a_loader, 15);
        sViewsWithIds.put(com.prilaren.R.id.bottom_buttons, 16);
        sViewsWithIds.put(com.prilaren.R.id.legal_text, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityPaywallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns 18 entries, views and nested bindings,
        // indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1, which onFieldChange maps to the A and B
        // nested bindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.prilaren.databinding.ItemPaywallA2022Binding) bindings[3]
            , (com.prilaren.databinding.ItemPaywallB2022Binding) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            );
        this.containerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both nested bindings as children of this one, so a rebind either child
        // requests is routed through this parent.
        setContainedBinding(this.subCtnrPaywallA);
        setContainedBinding(this.subCtnrPaywallB);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidation bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        subCtnrPaywallB.invalidateAll();
        subCtnrPaywallA.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts too, so this answers true while anything in
        // the tree still has to be applied.
        if (subCtnrPaywallB.hasPendingBindings()) {
            return true;
        }
        if (subCtnrPaywallA.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11, the same one setVersionA announces, is accepted; any other id leaves state
        // untouched and returns false. A value that is not a Boolean fails the cast here.
        if (11 == variableId) {
            setVersionA((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersionA(@Nullable Boolean VersionA) {
        this.mVersionA = VersionA;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the nested bindings tie their own observers to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        subCtnrPaywallB.setLifecycleOwner(lifecycleOwner);
        subCtnrPaywallA.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two nested bindings; any other id is ignored and returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSubCtnrPaywallA((com.prilaren.databinding.ItemPaywallA2022Binding) object, fieldId);
            case 1 :
                return onChangeSubCtnrPaywallB((com.prilaren.databinding.ItemPaywallB2022Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubCtnrPaywallA(com.prilaren.databinding.ItemPaywallA2022Binding SubCtnrPaywallA, int fieldId) {
        // Only fieldId 0 marks the A binding dirty with bit 0x1; returning true tells the library
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubCtnrPaywallB(com.prilaren.databinding.ItemPaywallB2022Binding SubCtnrPaywallB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean versionA = mVersionA;
        int versionAGoneVisible = 0;
        int versionAVisibleGone = 0;

        // Mask 0xc is 0x4 | 0x8, so this runs when versionA changed or after invalidateAll.
        // safeUnbox turns a null versionA into false. Example: versionA true gives A VISIBLE and B
        // GONE; false or null gives A GONE and B VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {


            // read versionA
            boolean versionAJavaLangObjectNullBoolean = false;
            // read ViewDataBinding.safeUnbox(versionA)
            versionAJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(versionA);
            if((dirtyFlags & 0xcL) != 0) {
                if(versionAJavaLangObjectNullBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read versionA ? View.GONE : View.VISIBLE
            versionAGoneVisible = (versionAJavaLangObjectNullBoolean) ? android.view.View.GONE : android.view.View.VISIBLE;
            // read versionA ? View.VISIBLE : View.GONE
            versionAVisibleGone = (versionAJavaLangObjectNullBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.subCtnrPaywallA.getRoot().setVisibility(versionAVisibleGone);
            this.subCtnrPaywallB.getRoot().setVisibility(versionAGoneVisible);
        }
        // Nested bindings run their own pending work on every pass, whether or not any parent bit
        // was set, B first and then A.
        executeBindingsOn(subCtnrPaywallB);
        executeBindingsOn(subCtnrPaywallA);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subCtnrPaywallA
        flag 1 (0x2L): subCtnrPaywallB
        flag 2 (0x4L): versionA
        flag 3 (0x8L): null
        flags 4 and 6 (0x10L, 0x40L): versionA is false
        flags 5 and 7 (0x20L, 0x80L): versionA is true
    flag mapping end*/
}
