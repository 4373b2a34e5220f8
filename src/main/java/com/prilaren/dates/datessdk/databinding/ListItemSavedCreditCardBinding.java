/*
 * Declares the views of the saved credit card list item as final public fields and offers static
 * ways to obtain a binding. A binding comes either from inflating the list_item_saved_credit_card
 * layout or from binding a view already inflated from it. Concrete subclasses locate the seven
 * views and pass them to the protected constructor, which stores each one once. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one.
 */
package com.prilaren.dates.datessdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemSavedCreditCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView creditCardImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView creditCardInfoLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expirationLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fullNameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreOptionsButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectedImage;
    /**
     * Parameters arrive in alphabetical field order, not layout order, and three share the image
     * view type and three the text view type, so a subclass that swaps two of the same type still
     * compiles but binds the wrong views.
     */
    protected ListItemSavedCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView creditCardImage
        , androidx.appcompat.widget.AppCompatTextView creditCardInfoLabel
        , androidx.appcompat.widget.AppCompatTextView expirationLabel
        , androidx.appcompat.widget.AppCompatTextView fullNameLabel
        , androidx.appcompat.widget.AppCompatImageView moreOptionsButton
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatImageView selectedImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditCardImage = creditCardImage;
        this.creditCardInfoLabel = creditCardInfoLabel;
        this.expirationLabel = expirationLabel;
        this.fullNameLabel = fullNameLabel;
        this.moreOptionsButton = moreOptionsButton;
        this.root = root;
        this.selectedImage = selectedImage;
    }

    @NonNull
    public static ListItemSavedCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemSavedCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; a null root with false
        // yields a detached view, which is what the parent-less overload below passes.
        return ViewDataBinding.<ListItemSavedCreditCardBinding>inflateInternal(inflater, com.prilaren.dates.datessdk.R.layout.list_item_saved_credit_card, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemSavedCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemSavedCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemSavedCreditCardBinding>inflateInternal(inflater, com.prilaren.dates.datessdk.R.layout.list_item_saved_credit_card, null, false, component);
    }
    @NonNull
    public static ListItemSavedCreditCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemSavedCreditCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout ID decides which binding class is built for the view, and the cast relies on
        // that being this layout's binding, so the view must come from
        // list_item_saved_credit_card.
        return (ListItemSavedCreditCardBinding)bind(component, view, com.prilaren.dates.datessdk.R.layout.list_item_saved_credit_card);
    }
}
