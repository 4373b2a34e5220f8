/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): a text style for the
 * view-based chat UI, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.ui.font

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px

data class TextStyle(
    val style: Int = Typeface.NORMAL,
    @Px val size: Int = -1,
    @ColorInt val color: Int? = null,
    val hint: String = "",
    @ColorInt val hintColor: Int? = null,
) {
    /** Sets this style's size, colours, hint and typeface style on [textView]. */
    fun apply(textView: TextView) {
        if (size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        color?.let(textView::setTextColor)
        if (hint.isNotEmpty()) textView.hint = hint
        hintColor?.let(textView::setHintTextColor)
        textView.setTypeface(textView.typeface, style)
    }
}
