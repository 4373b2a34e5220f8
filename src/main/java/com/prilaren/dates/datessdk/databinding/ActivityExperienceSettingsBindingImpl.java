/*
 * Supplies the concrete binding for activity_experience_settings. A static table maps each view id
 * to a slot, mapBindings walks the inflated tree into an 18-slot array, and the constructor casts
 * the slots into the parent's fields, keeping slot 0 as the root ConstraintLayout. Nothing in the
 * layout is bound to data, so the dirty flag only records that a rebind was requested, and
 * executeBindings clears it without touching any view.
 */
package com.prilaren.dates.datessdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public class ActivityExperienceSettingsBindingImpl extends ActivityExperienceSettingsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// No include layouts, so mapBindings has no nested bindings to create.
		sIncludes = null;
		// Values are slot indexes into the array mapBindings builds. For example, the view with id
		// close lands in slot 2, which the constructor casts to AppCompatImageView and passes as
		// the close field. Slot 0 is reserved for the root and is absent from this table.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.settings_header_back, 1);
		sViewsWithIds.put(R.id.close, 2);
		sViewsWithIds.put(R.id.settingsimgheader, 3);
		sViewsWithIds.put(R.id.settings_header, 4);
		sViewsWithIds.put(R.id.drawer_settings, 5);
		sViewsWithIds.put(R.id.notifications_container, 6);
		sViewsWithIds.put(R.id.notifications_icon, 7);
		sViewsWithIds.put(R.id.open_notifications, 8);
		sViewsWithIds.put(R.id.give_feedback, 9);
		sViewsWithIds.put(R.id.feedback_icon, 10);
		sViewsWithIds.put(R.id.help, 11);
		sViewsWithIds.put(R.id.help_icon, 12);
		sViewsWithIds.put(R.id.logout, 13);
		sViewsWithIds.put(R.id.logout_icon, 14);
		sViewsWithIds.put(R.id.delete_account, 15);
		sViewsWithIds.put(R.id.delete_account_icon, 16);
		sViewsWithIds.put(R.id.user_id, 17);
	}
	
	/**
	 * Root of the layout, taken from slot 0; the parent class declares no field for it.
	 */
	@NonNull
	private final ConstraintLayout mboundView0;
	
	public ActivityExperienceSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 18 is the slot count: the root in slot 0 plus the 17 ids numbered 1 through 17. Adding
		// an id to the table requires raising this count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	
	private ActivityExperienceSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// No observed local fields. Cast indexes follow the id table, not the parameter order: the
		// first argument, close, comes from slot 2, and the last, userId, comes from slot 17.
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[2]
			, (RelativeLayout) bindings[15]
			, (AppCompatImageView) bindings[16]
			, (ConstraintLayout) bindings[5]
			, (AppCompatImageView) bindings[10]
			, (RelativeLayout) bindings[9]
			, (RelativeLayout) bindings[11]
			, (AppCompatImageView) bindings[12]
			, (RelativeLayout) bindings[13]
			, (AppCompatImageView) bindings[14]
			, (RelativeLayout) bindings[6]
			, (AppCompatImageView) bindings[7]
			, (LinearLayout) bindings[8]
			, (AppCompatTextView) bindings[4]
			, (RelativeLayout) bindings[1]
			, (AppCompatImageView) bindings[3]
			, (AppCompatTextView) bindings[17]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the marker tag that the root carried so mapBindings could recognise it.
		this.mboundView0.setTag(null);
		// Stores this binding on the root view so it can later be found from the view, for example
		// through DataBindingUtil.getBinding.
		setRootTag(root);
		// Replaces the all-ones initial flag with the single invalidation bit and schedules the
		// first binding pass.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag and stands for the whole binding. It is written under the
				// lock because other calls read and clear it.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from construction until executeBindings first runs, and again after every
			// invalidateAll.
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
			// Clearing the flag is the whole binding pass, since there are no expressions to
			// evaluate.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
