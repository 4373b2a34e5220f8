/*
 * Declares the typed view holder for the activity_purchase_complete layout. It holds a bottom
 * LinearLayout, title and description texts, a goToMyAccountButton text, a photo image, and the
 * layout's ConstraintLayout as the field root. Static inflate and bind overloads pass this layout
 * id to ViewDataBinding and cast the result. The concrete subclass supplies the views once through
 * the protected constructor.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.dates.datessdk.R;

public abstract class ActivityPurchaseCompleteBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout bottomContainer;
	
	@NonNull
	public final AppCompatTextView descLabel;
	
	@NonNull
	public final AppCompatTextView goToMyAccountButton;
	
	@NonNull
	public final AppCompatImageView photo;
	
	/**
	 * Holds the ConstraintLayout that the subclass takes from slot 0. In the constructors, a
	 * parameter named root can shadow this field.
	 */
	@NonNull
	public final ConstraintLayout root;
	
	@NonNull
	public final AppCompatTextView titleLabel;
	
	/**
	 * _root goes to ViewDataBinding while root is stored in the field. The subclass must pass
	 * arguments in exactly this order. descLabel, goToMyAccountButton and titleLabel share a type,
	 * so swapping any two would compile but wire the wrong views.
	 */
	protected ActivityPurchaseCompleteBinding(Object _bindingComponent, View _root
		, int _localFieldCount, LinearLayout bottomContainer, AppCompatTextView descLabel
		, AppCompatTextView goToMyAccountButton
		, AppCompatImageView photo
		, ConstraintLayout root
		, AppCompatTextView titleLabel
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomContainer = bottomContainer;
		this.descLabel = descLabel;
		this.goToMyAccountButton = goToMyAccountButton;
		this.photo = photo;
		this.root = root;
		this.titleLabel = titleLabel;
	}
	
	/**
	 * Inflates with the default binding component and no parent, so the returned views are
	 * detached.
	 */
	@NonNull
	public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater,  DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	@Deprecated
	public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// With a null parent and attachToRoot false, the caller must add getRoot() to a window or
		// container itself.
		return (ActivityPurchaseCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_complete, null, false, bindingComponent);
	}
	
	/**
	 * When attachToRoot is true the views are added to root, and the binding still wraps the
	 * inflated layout rather than root.
	 */
	@NonNull
	public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	@Deprecated
	public static ActivityPurchaseCompleteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivityPurchaseCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_complete, root, attachToRoot, bindingComponent);
	}
	
	/**
	 * Expects a view that is already the root of an inflated activity_purchase_complete layout.
	 */
	public static ActivityPurchaseCompleteBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityPurchaseCompleteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (ActivityPurchaseCompleteBinding)bind(bindingComponent, view, R.layout.activity_purchase_complete);
	}
}
