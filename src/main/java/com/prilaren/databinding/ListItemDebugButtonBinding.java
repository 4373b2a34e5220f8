/*
 * Exposes the debug button of the list_item_debug_button layout, with static factories to get a
 * binding for that layout. The inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout id, and bind wraps an existing view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ListItemDebugButtonBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton debugButton;
    /**
     * Only the button is exposed here; the root view is kept inside the subclass.
     */
    protected ListItemDebugButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton debugButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugButton = debugButton;
    }

    @NonNull
    public static ListItemDebugButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDebugButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding for this layout id.
        return (ListItemDebugButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_debug_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemDebugButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDebugButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemDebugButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_debug_button, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemDebugButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDebugButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up or builds the binding on view for this layout id.
        return (ListItemDebugButtonBinding)bind(bindingComponent, view, R.layout.list_item_debug_button);
    }
}
