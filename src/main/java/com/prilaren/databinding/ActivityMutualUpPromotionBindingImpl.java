/*
 * Concrete binding for the promotion screen: it maps the inflated tree into a 14-slot array,
 * passes the views to its parent's constructor, and keeps four included bullet-point bindings in
 * step with itself. Each included binding is a local field with its own bit in mDirtyFlags, and
 * bit 0x10 marks a full invalidation. invalidateAll, setLifecycleOwner, hasPendingBindings and
 * executeBindings fan out to the four children, while onFieldChange routes child change events to
 * a per-child handler that ORs its bit. After construction, every read and write of the mask
 * happens while holding the lock on this.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilaren.BR;
import com.prilaren.R;

public class ActivityMutualUpPromotionBindingImpl extends ActivityMutualUpPromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot layout: 0 root, 1 the LinearLayout holding the includes, 2 to 5 the four bullet
        // bindings, 6 to 13 the views by id, 14 in all. setIncludes(1, ...) puts four includes of
        // item_pink_bullet_point inside slot 1 and sends their bindings to slots 2, 3, 4 and 5 in
        // that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"item_pink_bullet_point", "item_pink_bullet_point", "item_pink_bullet_point", "item_pink_bullet_point"},
            new int[] {2, 3, 4, 5}, new int[] { R.layout.item_pink_bullet_point,  R.layout.item_pink_bullet_point,  R.layout.item_pink_bullet_point,  R.layout.item_pink_bullet_point});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.fade_in_animation, 7);
        sViewsWithIds.put(R.id.glimmer_animation, 8);
        sViewsWithIds.put(R.id.title_label, 9);
        sViewsWithIds.put(R.id.continue_as_free_user, 10);
        sViewsWithIds.put(R.id.show_paywall, 11);
        sViewsWithIds.put(R.id.loader, 12);
        sViewsWithIds.put(R.id.lottie_loader, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMutualUpPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size matches the 14 slots laid out in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMutualUpPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 local fields, one per bullet binding. The casts follow the parent
        // constructor, so slot 4 (knowMessagesSeenBullet) is passed before slot 2
        // (matchFasterBullet); slot number and argument position differ.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.prilaren.databinding.ItemPinkBulletPointBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.prilaren.databinding.ItemPinkBulletPointBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.prilaren.databinding.ItemPinkBulletPointBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.prilaren.databinding.ItemPinkBulletPointBinding) bindings[5]
            );
        // Each of the four includes is linked here and below, so their rebind requests go through
        // this binding.
        setContainedBinding(this.knowMessagesSeenBullet);
        setContainedBinding(this.matchFasterBullet);
        // Slot 1 has no id and no public field; it is kept so its mapping tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // this.root is the parent's field from slot 0, while setRootTag below takes the
        // constructor parameter root.
        this.root.setTag(null);
        setContainedBinding(this.seeWhoLikesYouBullet);
        setContainedBinding(this.travelWorldBullet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set only here. Assigning it replaces any child bits; executeBindings
                // does not look at which bits are set.
                mDirtyFlags = 0x10L;
        }
        matchFasterBullet.invalidateAll();
        seeWhoLikesYouBullet.invalidateAll();
        knowMessagesSeenBullet.invalidateAll();
        travelWorldBullet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the same order as in invalidateAll; the first one with pending
        // work ends the check.
        if (matchFasterBullet.hasPendingBindings()) {
            return true;
        }
        if (seeWhoLikesYouBullet.hasPendingBindings()) {
            return true;
        }
        if (knowMessagesSeenBullet.hasPendingBindings()) {
            return true;
        }
        if (travelWorldBullet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        matchFasterBullet.setLifecycleOwner(lifecycleOwner);
        seeWhoLikesYouBullet.setLifecycleOwner(lifecycleOwner);
        knowMessagesSeenBullet.setLifecycleOwner(lifecycleOwner);
        travelWorldBullet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to matchFaster, knowMessagesSeen, seeWhoLikesYou and
        // travelWorld, which are slots 2, 4, 3 and 5, not slot order.
        switch (localFieldId) {
            case 0 :
                return onChangeMatchFasterBullet((com.prilaren.databinding.ItemPinkBulletPointBinding) object, fieldId);
            case 1 :
                return onChangeKnowMessagesSeenBullet((com.prilaren.databinding.ItemPinkBulletPointBinding) object, fieldId);
            case 2 :
                return onChangeSeeWhoLikesYouBullet((com.prilaren.databinding.ItemPinkBulletPointBinding) object, fieldId);
            case 3 :
                return onChangeTravelWorldBullet((com.prilaren.databinding.ItemPinkBulletPointBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatchFasterBullet(ItemPinkBulletPointBinding MatchFasterBullet, int fieldId) {
        // Only BR._all counts. Example: with mask 0 this sets 0x1; if travelWorldBullet then
        // reports BR._all too, 0x8 is ORed in, giving 0x9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKnowMessagesSeenBullet(ItemPinkBulletPointBinding KnowMessagesSeenBullet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeWhoLikesYouBullet(ItemPinkBulletPointBinding SeeWhoLikesYouBullet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelWorldBullet(ItemPinkBulletPointBinding TravelWorldBullet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a child change that arrives while the four children run sets a
            // bit the next pass will see.
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run in the same order that invalidateAll used.
        executeBindingsOn(matchFasterBullet);
        executeBindingsOn(seeWhoLikesYouBullet);
        executeBindingsOn(knowMessagesSeenBullet);
        executeBindingsOn(travelWorldBullet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchFasterBullet
        flag 1 (0x2L): knowMessagesSeenBullet
        flag 2 (0x4L): seeWhoLikesYouBullet
        flag 3 (0x8L): travelWorldBullet
        flag 4 (0x10L): null
    flag mapping end*/
}
