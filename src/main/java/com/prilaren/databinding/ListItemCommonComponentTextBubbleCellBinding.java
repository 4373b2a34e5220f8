/*
 * Exposes the ten views of the common component text bubble cell layout as final public fields.
 * Static factories either inflate R.layout.list_item_common_component_text_bubble_cell or wrap an
 * existing view of it. Factories without a component argument delegate to the deprecated overloads
 * with DataBindingUtil.getDefaultComponent(), and those overloads call
 * ViewDataBinding.inflateInternal or bind. The protected constructor only stores the views a
 * subclass resolves. This layout has no includes, so every field is a plain View.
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

public abstract class ListItemCommonComponentTextBubbleCellBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView charCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fieldLabel;
    /**
     * This is an emoji-capable EmojiAppCompatEditText, so its content is editable by the user.
     * Read its current text directly from this field.
     */
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatEditText fieldSubtitle;
    /**
     * helpButton and textBubble are LinearLayout containers, so any click handling is set on the
     * container itself.
     */
    @NonNull
    public final android.widget.LinearLayout helpButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.LinearLayout textBubble;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView textBubbleIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textBubbleLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView warningIcon;
    /**
     * Each argument is assigned to the field of the same name. Subclasses must pass the views in
     * exactly this parameter order.
     */
    protected ListItemCommonComponentTextBubbleCellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView charCount
        , androidx.appcompat.widget.AppCompatTextView fieldLabel
        , androidx.emoji.widget.EmojiAppCompatEditText fieldSubtitle
        , android.widget.LinearLayout helpButton
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout rootView
        , android.widget.LinearLayout textBubble
        , androidx.appcompat.widget.AppCompatImageView textBubbleIcon
        , androidx.appcompat.widget.AppCompatTextView textBubbleLabel
        , androidx.appcompat.widget.AppCompatImageView warningIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.charCount = charCount;
        this.fieldLabel = fieldLabel;
        this.fieldSubtitle = fieldSubtitle;
        this.helpButton = helpButton;
        this.icon = icon;
        this.rootView = rootView;
        this.textBubble = textBubble;
        this.textBubbleIcon = textBubbleIcon;
        this.textBubbleLabel = textBubbleLabel;
        this.warningIcon = warningIcon;
    }

    @NonNull
    public static ListItemCommonComponentTextBubbleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCommonComponentTextBubbleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout id and casts the result. The cast holds because the binding for this
        // id is of this type.
        return (ListItemCommonComponentTextBubbleCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_common_component_text_bubble_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemCommonComponentTextBubbleCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCommonComponentTextBubbleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListItemCommonComponentTextBubbleCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_common_component_text_bubble_cell, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemCommonComponentTextBubbleCellBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCommonComponentTextBubbleCellBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the binding for this layout on view.
        return (ListItemCommonComponentTextBubbleCellBinding)bind(bindingComponent, view, R.layout.list_item_common_component_text_bubble_cell);
    }
}
