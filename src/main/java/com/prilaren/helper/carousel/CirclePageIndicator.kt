/*
 * Draws one circle per adapter page of a ViewPager in a centred row, filling the selected page's
 * circle and outlining the rest. Nothing shows until setViewPager is called: before that, or while
 * the pager has no adapter, pageCount is 0, so onMeasure yields only padding and onDraw returns at
 * once. The view registers itself as the pager's page-change listener, and onPageSelected stores
 * the new page and redraws.
 */
package com.prilaren.helper.carousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a ViewPager, one a page, the current page's dot filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val density = resources.displayMetrics.density
    /**
     * Sizes are pixels scaled by density: at density 2 a circle has radius 8 and neighbouring
     * circles are 16 apart.
     */
    private val radius = 4 * density
    private val gap = 8 * density
    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; style = Paint.Style.FILL }
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(pager: ViewPager) {
        // Unhooks from an earlier pager so that pager no longer moves this view's selection.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        currentPage = pager.currentItem
        pager.addOnPageChangeListener(this)
        // The new pager may have a different page count and so a different measured width, so a
        // layout pass is requested as well as a redraw.
        requestLayout()
        invalidate()
    }

    private val pageCount: Int
        get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2 with three pages the width is 3 * 16 + 2 * 16 = 80 plus padding; with no
        // pages the gap term is held at 0 instead of going negative.
        val width = paddingLeft + paddingRight + (pageCount * 2 * radius + (pageCount - 1).coerceAtLeast(0) * gap).toInt()
        // The extra 2 * density gives room for the outline stroke, whose one-density width is
        // centred on the circle's edge.
        val height = paddingTop + paddingBottom + (2 * radius + 2 * density).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count == 0) return
        val total = count * 2 * radius + (count - 1) * gap
        // x starts at the first circle's centre so that the row is centred: in a view 100 wide
        // with a total of 80, the centres fall at 18, 50 and 82.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (page in 0 until count) {
            // If currentPage is outside 0 until count, every circle is drawn outlined.
            canvas.drawCircle(x, y, radius, if (page == currentPage) filled else outline)
            x += 2 * radius + gap
        }
    }

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
