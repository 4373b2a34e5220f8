/*
 * Grid layout manager for the GIF picker. Every constructor sets a column width, using 48dp when
 * the given value is not positive. On the first layout after the width changes, and only once the
 * view has a nonzero width and height, it sets the span count to 3. The stored width only decides
 * when that step runs, not how many columns there are.
 */
package com.prilaren.chat

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.R
import org.jetbrains.anko.dimen

class GifGridAutofitLayoutManager : GridLayoutManager {

    /**
     * Column width in pixels, which stays 0 until a constructor sets it.
     */
    private var mColumnWidth = 0
    /**
     * Starts as true, so the first layout with a real size applies the span count.
     */
    private var mColumnWidthChanged = true

    constructor(context: Context, columnWidth: Int) : super(context, 1) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    constructor(context: Context, columnWidth: Int, orientation: Int, reverseLayout: Boolean) : super(context, 1, orientation, reverseLayout) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // This constructor takes the width from the gif_grid_imagesize dimension resource, not
        // from the attributes.
        setColumnWidth(checkedColumnWidth(context, context.dimen(R.dimen.gif_grid_imagesize)))
    }

    /**
     * Any value of zero or less becomes 48dp in pixels, so on a screen with density 2.0 it becomes
     * 96.
     */
    private fun checkedColumnWidth(context: Context, columnWidth: Int): Int {
        var columnWidth = columnWidth
        if (columnWidth <= 0) {
            /* Set default columnWidth value (48dp here). */
            columnWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 48f,
                    context.resources.displayMetrics).toInt()
        }
        return columnWidth
    }

    fun setColumnWidth(newColumnWidth: Int) {
        // Widths of zero or less, and the width already stored, are ignored, so the flag is set
        // again only for a real change.
        if (newColumnWidth > 0 && newColumnWidth != mColumnWidth) {
            mColumnWidth = newColumnWidth
            mColumnWidthChanged = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        val width = width
        val height = height
        // Layout can run before the view is measured, so a zero width or height leaves the flag
        // set until a later pass.
        if (mColumnWidthChanged && mColumnWidth > 0 && width > 0 && height > 0) {
            setSpanCount(3)
            mColumnWidthChanged = false
        }
        super.onLayoutChildren(recycler, state)
    }
}
