/*
 * Exposes the views of the common component header cell layout as final public fields, along with
 * static factories that produce a binding for that layout. The inflate overloads inflate
 * R.layout.list_item_common_component_header_cell through ViewDataBinding.inflateInternal, and
 * bind wraps a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A concrete subclass resolves the
 * views and hands them to the protected constructor, which only stores them.
 */
package com.prilaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilaren.R;

public abstract class ListItemCommonComponentHeaderCellBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView clearButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * This is a nested binding for the included upgrade button layout, not a View. Reach that
     * layout's views through this binding's own fields.
     */
    @NonNull
    public final com.prilaren.databinding.ItemUpgradeButtonBinding upgradeButtonInclude;
    /**
     * The local field count goes straight to ViewDataBinding, which sizes its observer slots with
     * it.
     */
    protected ListItemCommonComponentHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView clearButton
        , androidx.appcompat.widget.AppCompatTextView headerTitle
        , androidx.constraintlayout.widget.ConstraintLayout rootView
        , com.prilaren.databinding.ItemUpgradeButtonBinding upgradeButtonInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.headerTitle = headerTitle;
        this.rootView = rootView;
        this.upgradeButtonInclude = upgradeButtonInclude;
    }

    @NonNull
    public static ListItemCommonComponentHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCommonComponentHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return (ListItemCommonComponentHeaderCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_common_component_header_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemCommonComponentHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCommonComponentHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned view is detached. The caller
        // adds it to a container later.
        return (ListItemCommonComponentHeaderCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_common_component_header_cell, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemCommonComponentHeaderCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCommonComponentHeaderCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up or builds the binding for this layout id on the given
        // view.
        return (ListItemCommonComponentHeaderCellBinding)bind(bindingComponent, view, R.layout.list_item_common_component_header_cell);
    }
}
