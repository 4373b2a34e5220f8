/*
 * Concrete binding for activity_purchase_complete. mapBindings collects the root and five views
 * with ids into a six-slot array, and the constructor casts them into the parent's fields and
 * registers the binding on the root. Nothing in the layout is bound to data, so the dirty flag
 * only tracks whether a rebind was requested.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class ActivityPurchaseCompleteBindingImpl extends ActivityPurchaseCompleteBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids map to slots 1 to 5. Slot 0 is the root, which is handed to the parent as its root
		// field.
		sViewsWithIds.put(R.id.bottom_container, 1);
		sViewsWithIds.put(R.id.title_label, 2);
		sViewsWithIds.put(R.id.desc_label, 3);
		sViewsWithIds.put(R.id.go_to_my_account_button, 4);
		sViewsWithIds.put(R.id.photo, 5);
	}
	
	public ActivityPurchaseCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 6 slots: the root plus the five ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	
	private ActivityPurchaseCompleteBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Indexes follow the id table, not the parameter order. For example, descLabel is the
		// second argument but comes from slot 3.
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[1]
			, (AppCompatTextView) bindings[3]
			, (AppCompatTextView) bindings[4]
			, (AppCompatImageView) bindings[5]
			, (ConstraintLayout) bindings[0]
			, (AppCompatTextView) bindings[2]
			);
		// this.root is the ConstraintLayout field from slot 0, while the unqualified root on the
		// next line is the View parameter. This line clears the marker tag the root carried for
		// mapBindings.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the single flag 0x1, which the requested pass clears in executeBindings.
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
		boolean variableSet = true;
			return variableSet;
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
			// Resetting to 0 makes hasPendingBindings report false until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
