/*
 * Helpers for Stream UI views: they resolve a themed context and inflater, build a three-state
 * color list and apply a TextStyle to a TextView.
 */
package com.prilaren.chat.views.getstream.xml

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.prilaren.R
import io.getstream.chat.android.ui.font.TextStyle

fun Context.createStreamThemeWrapper(): Context {
    val typedValue = TypedValue()
    // A theme already marked valid is used unchanged; otherwise the streamUiTheme style is wrapped
    // in, and StreamUiTheme is the final fallback.
    return if (theme.resolveAttribute(R.attr.streamUiValidTheme, typedValue, true)) {
        this
    } else if (theme.resolveAttribute(R.attr.streamUiTheme, typedValue, true)) {
        ContextThemeWrapper(this, typedValue.resourceId)
    } else {
        ContextThemeWrapper(this, R.style.StreamUiTheme)
    }
}

/**
 * The first matching state set wins, so an enabled, selected view gets selectedColor and any
 * disabled view gets disabledColor.
 */
fun getColorList(normalColor: Int, selectedColor: Int, disabledColor: Int): ColorStateList =
    ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_enabled)
        ),
        intArrayOf(normalColor, selectedColor, disabledColor)
    )

fun TextView.setTextStyle(textStyle: TextStyle) {
    textStyle.apply(this)
}

fun ViewGroup.getStreamThemeInflater(): LayoutInflater =
    LayoutInflater.from(this.context.createStreamThemeWrapper())
