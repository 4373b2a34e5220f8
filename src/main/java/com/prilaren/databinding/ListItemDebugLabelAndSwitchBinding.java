/*
 * Exposes the switch and its label from the list_item_debug_label_and_switch layout as final
 * public fields. Static factories either inflate that layout or wrap an existing view of it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class ListItemDebugLabelAndSwitchBinding extends ViewDataBinding {
    /**
     * A SwitchCompat, so checked state and change listeners are set on this field.
     * debugSwitchLabel is a separate text view.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat debugSwitch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView debugSwitchLabel;
    /**
     * A subclass passes the resolved switch and label in this order. The base constructor receives
     * the local field count.
     */
    protected ListItemDebugLabelAndSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat debugSwitch
        , androidx.appcompat.widget.AppCompatTextView debugSwitchLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugSwitch = debugSwitch;
        this.debugSwitchLabel = debugSwitchLabel;
    }

    @NonNull
    public static ListItemDebugLabelAndSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDebugLabelAndSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding for this layout id.
        return (ListItemDebugLabelAndSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_debug_label_and_switch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemDebugLabelAndSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDebugLabelAndSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemDebugLabelAndSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_debug_label_and_switch, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemDebugLabelAndSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemDebugLabelAndSwitchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up or builds the binding for view.
        return (ListItemDebugLabelAndSwitchBinding)bind(bindingComponent, view, R.layout.list_item_debug_label_and_switch);
    }
}
