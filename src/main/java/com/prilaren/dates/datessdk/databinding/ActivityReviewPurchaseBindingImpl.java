/*
 * Concrete binding for activity_review_purchase that also owns the included header binding.
 * mapBindings fills 22 slots: slot 0 is the root, slot 1 the ConstraintLayout hosting the include,
 * slot 2 the header binding, and slots 3 to 21 the views with ids. Dirty bit 0x2 marks the whole
 * binding and 0x1 a change reported by the header. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the header so both bindings stay in step.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.dates.datessdk.BR;
import com.prilaren.dates.datessdk.R;

public class ActivityReviewPurchaseBindingImpl extends ActivityReviewPurchaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// 22 matches the slot count given to mapBindings; the include table is indexed by slot.
		sIncludes = new ViewDataBinding.IncludedLayouts(22);
		// Slot 1 hosts the include whose layout, item_experience_review_purchase_header, becomes a
		// nested binding in slot 2. Because mapBindings creates that binding, bindings[2] can be
		// cast to the header binding type.
		sIncludes.setIncludes(1, 
			new String[] {"item_experience_review_purchase_header"},
			new int[] {2},
			new int[] {R.layout.item_experience_review_purchase_header});
		// The remaining ids take slots 3 to 21. For example, close maps to slot 16, which the
		// constructor casts to LinearLayout for the close field.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.subtotal_label, 3);
		sViewsWithIds.put(R.id.purchase_list, 4);
		sViewsWithIds.put(R.id.divider, 5);
		sViewsWithIds.put(R.id.total_price_label, 6);
		sViewsWithIds.put(R.id.pay_with_google_pay, 7);
		sViewsWithIds.put(R.id.pay_with_credit_debit_button, 8);
		sViewsWithIds.put(R.id.powered_by_stripe, 9);
		sViewsWithIds.put(R.id.disclaimer_text_view, 10);
		sViewsWithIds.put(R.id.dates_terms, 11);
		sViewsWithIds.put(R.id.payScrollContainer, 12);
		sViewsWithIds.put(R.id.payScroll, 13);
		sViewsWithIds.put(R.id.addCardBack, 14);
		sViewsWithIds.put(R.id.pay_with_card_label, 15);
		sViewsWithIds.put(R.id.close, 16);
		sViewsWithIds.put(R.id.loader, 17);
		sViewsWithIds.put(R.id.lottie_loader, 18);
		sViewsWithIds.put(R.id.processing, 19);
		sViewsWithIds.put(R.id.cancel_purchase, 20);
		sViewsWithIds.put(R.id.processing_group, 21);
	}
	
	/**
	 * The include's host ConstraintLayout, kept privately because the parent declares no field for
	 * it.
	 */
	@NonNull
	private final ConstraintLayout mboundView1;
	
	public ActivityReviewPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Slot count 22: the root, the include host, the header binding and the nineteen ids
		// above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
	}
	
	private ActivityReviewPurchaseBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// localFieldCount 1 gives one observed slot, local field 0, which onFieldChange routes to
		// the header. Casts follow the slot table: for example, header comes from slot 2 and root
		// from slot 0.
		super(bindingComponent, root, 1
			, (LinearLayout) bindings[14]
			, (AppCompatTextView) bindings[20]
			, (LinearLayout) bindings[16]
			, (TextView) bindings[11]
			, (TextView) bindings[10]
			, (View) bindings[5]
			, (ItemExperienceReviewPurchaseHeaderBinding) bindings[2]
			, (FrameLayout) bindings[17]
			, (LottieAnimationView) bindings[18]
			, (NestedScrollView) bindings[13]
			, (CoordinatorLayout) bindings[12]
			, (AppCompatTextView) bindings[15]
			, (AppCompatTextView) bindings[8]
			, (AppCompatImageView) bindings[7]
			, (AppCompatImageView) bindings[9]
			, (AppCompatTextView) bindings[19]
			, (Group) bindings[21]
			, (RecyclerView) bindings[4]
			, (ConstraintLayout) bindings[0]
			, (AppCompatTextView) bindings[3]
			, (AppCompatTextView) bindings[6]
			);
		// Registers this binding as the header's container, so the header's updates run as part of
		// this binding's pass.
		setContainedBinding(this.header);
		this.mboundView1 = (ConstraintLayout) bindings[1];
		// Clears the marker tags that mapBindings used on the include host and on the root.
		this.mboundView1.setTag(null);
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 covers the whole binding; 0x1 is left for changes reported by the header.
				mDirtyFlags = 0x2L;
		}
		// The header is invalidated too, so a full rebind refreshes both layouts.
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
		// Checked only when this binding's own flags are clear, because pending work in the header
		// also counts as pending here.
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
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Forwarding the owner gives the nested binding the same lifecycle owner as this one.
		super.setLifecycleOwner(lifecycleOwner);
		header.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			// Local field 0 is the header. Any other id falls through and is reported as
			// unhandled.
			case 0 :
				return onChangeHeader((ItemExperienceReviewPurchaseHeaderBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeHeader(ItemExperienceReviewPurchaseHeaderBinding Header, int fieldId) {
		// Only a BR._all notification sets the header bit 0x1 and returns true; every other field
		// id is ignored.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Flags are cleared first, then the header runs its own pending bindings, since this
		// binding has no expressions of its own.
		executeBindingsOn(header);
	}
	// dirty flag: 0x1L header, 0x2L whole binding
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
