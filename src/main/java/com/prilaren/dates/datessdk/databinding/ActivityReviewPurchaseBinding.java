/*
 * Declares the typed view holder for activity_review_purchase. It holds subtotal and total labels,
 * a purchase RecyclerView, payWithGooglePay and payWithCreditDebitButton controls, a
 * poweredByStripe image, disclaimer and terms texts, and addCardBack, payWithCardLabel and close
 * inside payScrollContainer and payScroll. It also holds a loader frame with a Lottie view,
 * processing text, a processing Group, and the included header as a nested binding. Static inflate
 * and bind overloads pass this layout id to ViewDataBinding and cast the result; the concrete
 * subclass supplies every view and the header through the protected constructor.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaren.dates.datessdk.R;

public abstract class ActivityReviewPurchaseBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout addCardBack;
	
	@NonNull
	public final AppCompatTextView cancelPurchase;
	
	@NonNull
	public final LinearLayout close;
	
	@NonNull
	public final TextView datesTerms;
	
	@NonNull
	public final TextView disclaimerTextView;
	
	/**
	 * Typed as a plain View, so only View methods are available on the divider.
	 */
	@NonNull
	public final View divider;
	
	/**
	 * header is a nested ItemExperienceReviewPurchaseHeaderBinding, not a view. Its own fields
	 * reach the header's views, and the subclass keeps it in step with this binding for
	 * invalidation, pending checks and the lifecycle owner.
	 */
	@NonNull
	public final ItemExperienceReviewPurchaseHeaderBinding header;
	
	@NonNull
	public final FrameLayout loader;
	
	@NonNull
	public final LottieAnimationView lottieLoader;
	
	@NonNull
	public final NestedScrollView payScroll;
	
	@NonNull
	public final CoordinatorLayout payScrollContainer;
	
	@NonNull
	public final AppCompatTextView payWithCardLabel;
	
	@NonNull
	public final AppCompatTextView payWithCreditDebitButton;
	
	@NonNull
	public final AppCompatImageView payWithGooglePay;
	
	@NonNull
	public final AppCompatImageView poweredByStripe;
	
	@NonNull
	public final AppCompatTextView processing;
	
	/**
	 * A ConstraintLayout Group applies its visibility to every view it references, so the
	 * processing state can be shown or hidden in one call.
	 */
	@NonNull
	public final Group processingGroup;
	
	@NonNull
	public final RecyclerView purchaseList;
	
	/**
	 * Holds the ConstraintLayout the subclass takes from slot 0. It is distinct from the View
	 * parameter _root given to ViewDataBinding.
	 */
	@NonNull
	public final ConstraintLayout root;
	
	@NonNull
	public final AppCompatTextView subtotalLabel;
	
	@NonNull
	public final AppCompatTextView totalPriceLabel;
	
	/**
	 * Arguments must come in exactly this order. Many neighbours share a type, such as the
	 * AppCompatTextView labels and the two AppCompatImageView payment images, so a swap would
	 * compile but bind the wrong views.
	 */
	protected ActivityReviewPurchaseBinding(Object _bindingComponent, View _root
		, int _localFieldCount, LinearLayout addCardBack, AppCompatTextView cancelPurchase
		, LinearLayout close, TextView datesTerms, TextView disclaimerTextView, View divider
		, ItemExperienceReviewPurchaseHeaderBinding header, FrameLayout loader
		, LottieAnimationView lottieLoader, NestedScrollView payScroll, CoordinatorLayout payScrollContainer
		, AppCompatTextView payWithCardLabel, AppCompatTextView payWithCreditDebitButton
		, AppCompatImageView payWithGooglePay, AppCompatImageView poweredByStripe
		, AppCompatTextView processing, Group processingGroup
		, RecyclerView purchaseList, ConstraintLayout root, AppCompatTextView subtotalLabel
		, AppCompatTextView totalPriceLabel
	) {
		// The subclass passes 1 here, reserving the one observer slot that it uses for header.
		super(_bindingComponent, _root, _localFieldCount);
		this.addCardBack = addCardBack;
		this.cancelPurchase = cancelPurchase;
		this.close = close;
		this.datesTerms = datesTerms;
		this.disclaimerTextView = disclaimerTextView;
		this.divider = divider;
		this.header = header;
		this.loader = loader;
		this.lottieLoader = lottieLoader;
		this.payScroll = payScroll;
		this.payScrollContainer = payScrollContainer;
		this.payWithCardLabel = payWithCardLabel;
		this.payWithCreditDebitButton = payWithCreditDebitButton;
		this.payWithGooglePay = payWithGooglePay;
		this.poweredByStripe = poweredByStripe;
		this.processing = processing;
		this.processingGroup = processingGroup;
		this.purchaseList = purchaseList;
		this.root = root;
		this.subtotalLabel = subtotalLabel;
		this.totalPriceLabel = totalPriceLabel;
	}
	
	/**
	 * Inflates with the default binding component and no parent, so the returned views are
	 * detached.
	 */
	@NonNull
	public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater,  DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	@Deprecated
	public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		// With a null parent and attachToRoot false, the caller must add getRoot() to a window or
		// container itself.
		return (ActivityReviewPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_purchase, null, false, bindingComponent);
	}
	
	/**
	 * When attachToRoot is true the views are added to root, and the binding still wraps the
	 * inflated layout rather than root.
	 */
	@NonNull
	public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	@Deprecated
	public static ActivityReviewPurchaseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ActivityReviewPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_purchase, root, attachToRoot, bindingComponent);
	}
	
	/**
	 * Expects a view that is already the root of an inflated activity_review_purchase layout.
	 */
	public static ActivityReviewPurchaseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static ActivityReviewPurchaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Delegates to ViewDataBinding's static bind with this layout id; the cast relies on that
		// id producing this type.
		return (ActivityReviewPurchaseBinding)bind(bindingComponent, view, R.layout.activity_review_purchase);
	}
}
