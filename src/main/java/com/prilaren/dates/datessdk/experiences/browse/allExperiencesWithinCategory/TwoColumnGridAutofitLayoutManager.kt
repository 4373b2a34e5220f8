/*
 * Lays out a grid whose span count is the available width divided by a column width in pixels, or
 * the available height for a horizontal grid, with a minimum of one. The constructors fix the
 * column width: from the two_column_grid_size dimension when none is given, with
 * checkedColumnWidth as a fallback. The first layout pass with a real size applies the count.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.dates.datessdk.R

class TwoColumnGridAutofitLayoutManager : GridLayoutManager {

    /**
     * Column width in pixels; 0 until a constructor sets it.
     */
    private var mColumnWidth = 0
    /**
     * True means the span count must be recomputed on the next layout. It starts true so the first
     * sized layout computes it.
     */
    private var mColumnWidthChanged: Boolean = true

    /**
     * Starts at two spans, which hold until the first sized layout replaces them.
     */
    constructor(context: Context) : super(context, 2) {
        val size = context.resources.getDimension(R.dimen.two_column_grid_size).toInt()
        setColumnWidth(checkedColumnWidth(context, size))
    }

    constructor(context: Context, columnWidth: Int) : super(context, 1) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    constructor(context: Context, columnWidth: Int, orientation: Int, reverseLayout: Boolean) : super(context, 1, orientation, reverseLayout) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    /**
     * GridLayoutManager reads the span count from the XML attributes; the first sized layout then
     * replaces it.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val size = context.resources.getDimension(R.dimen.two_column_grid_size).toInt()
        setColumnWidth(checkedColumnWidth(context, size))
    }

    // Falls back to 48dp when no positive width is given
    private fun checkedColumnWidth(context: Context, columnWidth: Int): Int {
        return if (columnWidth <= 0) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48F,
                context.resources.displayMetrics
            ).toInt()
        } else columnWidth
    }

    private fun setColumnWidth(newColumnWidth: Int) {
        // Ignores non-positive and unchanged widths, so a repeated value does not force a recount.
        if (newColumnWidth > 0 && newColumnWidth != mColumnWidth) {
            mColumnWidth = newColumnWidth
            mColumnWidthChanged = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        val width = width
        val height = height
        // Skipped while the view has no size yet, so the flag stays true and the next layout tries
        // again.
        if (mColumnWidthChanged && mColumnWidth > 0 && width > 0 && height > 0) {
            val totalSpace: Int
            if (orientation == RecyclerView.VERTICAL) {
                totalSpace = width - paddingRight - paddingLeft
            } else {
                totalSpace = height - paddingTop - paddingBottom
            }
            // Vertical grid 1080px wide, 24px padding on each side, 500px columns: (1080-48)/500 =
            // 2 spans. A 300px space gives 0, which is raised to 1.
            val spanCount = Math.max(1, totalSpace / mColumnWidth)
            setSpanCount(spanCount)
            // setColumnWidth is only called from the constructors, so once this runs the span
            // count stays fixed for the manager's lifetime.
            mColumnWidthChanged = false
        }
        super.onLayoutChildren(recycler, state)
    }
}
