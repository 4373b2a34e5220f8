/*
 * Declares the typed view holder for the activity_experience_settings layout: seventeen final view
 * references covering the header with its back, close and settingsimgheader views, the
 * drawerSettings ConstraintLayout, containers for notifications, feedback, help, logout and
 * account deletion with their icons, and a userId text. Callers get an instance through the static
 * inflate or bind methods, which pass the layout resource to ViewDataBinding and cast the result
 * back. The concrete subclass supplies the views to the protected constructor, which stores each
 * one once.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public abstract class ActivityExperienceSettingsBinding extends ViewDataBinding {

	/**
	 * Every view field is final and assigned only in the constructor, so these references stay
	 * fixed for the binding's lifetime.
	 */
	@NonNull
	public final AppCompatImageView close;
	
	@NonNull
	public final RelativeLayout deleteAccount;
	
	@NonNull
	public final AppCompatImageView deleteAccountIcon;
	
	@NonNull
	public final ConstraintLayout drawerSettings;
	
	@NonNull
	public final AppCompatImageView feedbackIcon;
	
	@NonNull
	public final RelativeLayout giveFeedback;
	
	@NonNull
	public final RelativeLayout help;
	
	@NonNull
	public final AppCompatImageView helpIcon;
	
	@NonNull
	public final RelativeLayout logout;
	
	@NonNull
	public final AppCompatImageView logoutIcon;
	
	@NonNull
	public final RelativeLayout notificationsContainer;
	
	@NonNull
	public final AppCompatImageView notificationsIcon;
	
	@NonNull
	public final LinearLayout openNotifications;
	
	@NonNull
	public final AppCompatTextView settingsHeader;
	
	@NonNull
	public final RelativeLayout settingsHeaderBack;
	
	@NonNull
	public final AppCompatImageView settingsimgheader;
	
	@NonNull
	public final AppCompatTextView userId;
	
	/**
	 * Parameters arrive in field order, and the subclass fills them by casting slots of its
	 * binding array. Reordering or retyping a parameter here must be matched there. Two parameters
	 * of the same type, such as the RelativeLayouts deleteAccount and help, could be swapped
	 * without any compile error.
	 */
	protected ActivityExperienceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatImageView close
		, RelativeLayout deleteAccount
		, AppCompatImageView deleteAccountIcon
		, ConstraintLayout drawerSettings
		, AppCompatImageView feedbackIcon
		, RelativeLayout giveFeedback
		, RelativeLayout help
		, AppCompatImageView helpIcon
		, RelativeLayout logout
		, AppCompatImageView logoutIcon
		, RelativeLayout notificationsContainer
		, AppCompatImageView notificationsIcon
		, LinearLayout openNotifications
		, AppCompatTextView settingsHeader
		, RelativeLayout settingsHeaderBack
		, AppCompatImageView settingsimgheader
		, AppCompatTextView userId
	) {
		// _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0
		// because nothing in this layout is observed.
		super(_bindingComponent, _root, _localFieldCount);
		this.close = close;
		this.deleteAccount = deleteAccount;
		this.deleteAccountIcon = deleteAccountIcon;
		this.drawerSettings = drawerSettings;
		this.feedbackIcon = feedbackIcon;
		this.giveFeedback = giveFeedback;
		this.help = help;
		this.helpIcon = helpIcon;
		this.logout = logout;
		this.logoutIcon = logoutIcon;
		this.notificationsContainer = notificationsContainer;
		this.notificationsIcon = notificationsIcon;
		this.openNotifications = openNotifications;
		this.settingsHeader = settingsHeader;
		this.settingsHeaderBack = settingsHeaderBack;
		this.settingsimgheader = settingsimgheader;
		this.userId = userId;
	}
	
	/**
	 * Uses whatever component DataBindingUtil holds as the default, and inflates with no parent.
	 */
	@NonNull
	public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater,  DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	@Deprecated
	public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// With a null parent and attachToRoot false, the layout root comes back detached and the
		// caller must add it to a window or container. The cast assumes this layout id maps to
		// this binding type.
		return (ActivityExperienceSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_settings, null, false, bindingComponent);
	}
	
	/**
	 * When attachToRoot is true the inflated views are added to root, but the returned binding
	 * still wraps the layout's own views, not root.
	 */
	@NonNull
	public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	@Deprecated
	public static ActivityExperienceSettingsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivityExperienceSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_settings, root, attachToRoot, bindingComponent);
	}
	
	/**
	 * The view must already be the root of an inflated activity_experience_settings layout;
	 * nothing here checks that.
	 */
	public static ActivityExperienceSettingsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityExperienceSettingsBinding bind(@NonNull View view,
			@Nullable Object bindingComponent) {
		// Delegates to ViewDataBinding's static bind with this layout id; the cast relies on that
		// id producing an instance of this type.
		return (ActivityExperienceSettingsBinding)bind(bindingComponent, view, R.layout.activity_experience_settings);
	}
}
