/*
 * Sets a grid's span count to the number of fixed-width columns that fit in the padded width, or
 * in the height for horizontal grids, and never uses fewer than one. Each constructor stores a
 * checked column width, and setColumnWidth raises a flag whenever that width changes.
 * onLayoutChildren recomputes the span count only while the flag is set and the view has a real
 * size, then clears the flag.
 */
package com.prilaren.experiences.browse.allExperiencesWithinCategory

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R

import org.jetbrains.anko.dimen

/**
 * Grid layout manager that derives its span count from the available space and the column width.
 */
class TwoColumnGridAutofitLayoutManager : GridLayoutManager {
    private var columnWidth = 0
    /**
     * Starts as true, so the first layout with a real size always computes the span count.
     */
    private var columnWidthChanged = true

    /**
     * Starts with two spans, and other constructors start with one. The first sized layout
     * replaces either value.
     */
    constructor(context: Context) : super(context, 2) {
        setColumnWidth(checkedColumnWidth(context, context.dimen(com.prilaren.R.dimen.two_column_grid_size)))
    }

    constructor(context: Context, columnWidth: Int) : super(context, 1) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    constructor(context: Context, columnWidth: Int, orientation: Int, reverseLayout: Boolean) : super(context, 1, orientation, reverseLayout) {
        setColumnWidth(checkedColumnWidth(context, columnWidth))
    }

    /**
     * Any span count that GridLayoutManager reads from attrs is replaced once the view has been
     * laid out with a size.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setColumnWidth(checkedColumnWidth(context, context.dimen(com.prilaren.R.dimen.two_column_grid_size)))
    }

    private fun checkedColumnWidth(context: Context, columnWidth: Int): Int {
        var tempColumnWidth = columnWidth
        // A zero or negative width falls back to 48dp. For example, at a display density of 2.0
        // this gives 96 pixels.
        if (tempColumnWidth <= 0) {
            tempColumnWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()
        }
        return tempColumnWidth
    }

    fun setColumnWidth(newColumnWidth: Int) {
        // Non-positive or unchanged widths are ignored, so they do not force a recalculation.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth
            columnWidthChanged = true
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        val width = width
        val height = height
        // Width and height are 0 before the view is measured. The flag then stays set and the
        // calculation is retried on the next layout pass.
        if (columnWidthChanged && columnWidth > 0 && width > 0 && height > 0) {
            // For example, width 1080, left and right padding of 16 each and a column width of 500
            // give (1080 − 32) / 500 = 2 spans. A column wider than the space gives 0, which is
            // raised to 1.
            val spanCount = Math.max(1, if (orientation == VERTICAL) (width - paddingRight - paddingLeft) / columnWidth else (height - paddingTop - paddingBottom) / columnWidth)
            setSpanCount(spanCount)
            columnWidthChanged = false
        }
        // Runs after any span change so this pass already lays out children with the new count.
        super.onLayoutChildren(recycler, state)
    }
}
