/*
 * Connects the experience detail screen's inflated view tree to typed fields, including one nested
 * back-button binding, and keeps that nested binding's rebinds in step with this one. Static
 * tables tell the library's mapBindings which array slot each included or id-bearing view goes to.
 * The constructor casts those slots into the superclass fields. A 64-bit mask records pending
 * work: bit 0 marks a change in the nested binding and bit 1 marks a full refresh. invalidateAll
 * and the change callback set bits under the object's lock, and executeBindings clears them and
 * then runs the nested binding's pending work.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public class ActivityExperienceFullDetailBindingImpl extends ActivityExperienceFullDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 42 to match the slot count passed to mapBindings. Entry 0 says the root view holds
        // one include, tagged item_floating_back_button, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, 
            new String[] {"item_floating_back_button"},
            new int[] {1},
            new int[] {R.layout.item_floating_back_button});
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 belong to the root
        // and the include, so ids start at 2; for example, the view with id scroll lands in
        // bindings[2], which the constructor casts to NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.experience_layout, 3);
        sViewsWithIds.put(R.id.experiencePhotoCarouselFrag, 4);
        sViewsWithIds.put(R.id.experience_business_name, 5);
        sViewsWithIds.put(R.id.experience_title, 6);
        sViewsWithIds.put(R.id.experience_why, 7);
        sViewsWithIds.put(R.id.experience_price, 8);
        sViewsWithIds.put(R.id.per_couple_1, 9);
        sViewsWithIds.put(R.id.experience_previous_price, 10);
        sViewsWithIds.put(R.id.quantity_bubble, 11);
        sViewsWithIds.put(R.id.sold_out, 12);
        sViewsWithIds.put(R.id.quantity_barrier, 13);
        sViewsWithIds.put(R.id.item_includes_label, 14);
        sViewsWithIds.put(R.id.included_items_list, 15);
        sViewsWithIds.put(R.id.included_items_group, 16);
        sViewsWithIds.put(R.id.add_ons_label, 17);
        sViewsWithIds.put(R.id.optional_label, 18);
        sViewsWithIds.put(R.id.add_ons_list, 19);
        sViewsWithIds.put(R.id.add_ons_group, 20);
        sViewsWithIds.put(R.id.divider2, 21);
        sViewsWithIds.put(R.id.map_container, 22);
        sViewsWithIds.put(R.id.directions, 23);
        sViewsWithIds.put(R.id.address_title, 24);
        sViewsWithIds.put(R.id.address, 25);
        sViewsWithIds.put(R.id.phone_number, 26);
        sViewsWithIds.put(R.id.addressAndPhoneNumberAndHoursGroup, 27);
        sViewsWithIds.put(R.id.hours_title, 28);
        sViewsWithIds.put(R.id.hours, 29);
        sViewsWithIds.put(R.id.hoursGroup, 30);
        sViewsWithIds.put(R.id.website_link, 31);
        sViewsWithIds.put(R.id.shadow, 32);
        sViewsWithIds.put(R.id.divider, 33);
        sViewsWithIds.put(R.id.purchase_barrier, 34);
        sViewsWithIds.put(R.id.purchase_group, 35);
        sViewsWithIds.put(R.id.subtotal, 36);
        sViewsWithIds.put(R.id.per_couple_2, 37);
        sViewsWithIds.put(R.id.purchase, 38);
        sViewsWithIds.put(R.id.experience_retry_load, 39);
        sViewsWithIds.put(R.id.loader, 40);
        sViewsWithIds.put(R.id.lottie_loader, 41);
    }

    public ActivityExperienceFullDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityExperienceFullDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the nested rlBack binding, which is id 0 in
        // onFieldChange. Arguments follow the superclass parameter order, not slot order, so each
        // index must match the slot assigned above; the first, bindings[20], is the add_ons_group
        // view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[40]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (com.prilaren.ui.view.RoundedCornerLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.prilaren.databinding.ItemFloatingBackButtonBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            );
        // Registers the include as a child so its changes reach onFieldChange here. rlBack is
        // already set by the superclass constructor call above.
        setContainedBinding(this.rlBack);
        // Clears the tag left on the root during inflation, then stores this binding on the root
        // so bind() on that view returns it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing leaves only bit 1 (0x2) set and drops any pending bit 0.
        // The nested binding is invalidated on its own just below.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        rlBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or the nested binding has work. After invalidateAll
            // the mask is 0x2, so this returns true without asking rlBack.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the nested binding observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        rlBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, rlBack, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRlBack((com.prilaren.databinding.ItemFloatingBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlBack(com.prilaren.databinding.ItemFloatingBackButtonBinding RlBack, int fieldId) {
        // fieldId 0 sets bit 0 (0x1): a mask of 0x2 becomes 0x3, so hasPendingBindings returns
        // true. Other field ids return false, and no rebind follows.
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
        // Cleared first, under the lock, so a change that arrives while the nested binding runs
        // sets a fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, inside this pass.
        executeBindingsOn(rlBack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlBack
        flag 1 (0x2L): null
    flag mapping end*/
}
