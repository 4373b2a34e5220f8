/*
 * Draws a row of outlined circles below a horizontally paged RecyclerView, one per adapter item,
 * and highlights the first visible item's circle in the active color. getItemOffsets reserves a
 * strip of mIndicatorHeight below each item, and onDrawOver draws the row centered horizontally
 * inside that strip at the bottom of the parent. Every inactive circle is drawn first and the
 * highlight last, so the highlight paints over them. Both passes share one Paint and set its color
 * before drawing. While the user swipes, the highlight slides toward the next circle by how far
 * the first visible child has scrolled off the left edge.
 */
package com.prilaren.main.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilaren.R

/**
 * A [RecyclerView.ItemDecoration] that draws page indicators below the items, using
 * simple circles.
 */
class CirclePagerIndicatorDecoration(private val colorActive: Int = R.color.pink, private val colorInactive: Int = R.color.white) : RecyclerView.ItemDecoration() {


    /**
     * Height of the bottom strip that holds the indicators, in pixels (16dp).
     */
    private val mIndicatorHeight: Int

    private val mIndicatorStrokeWidth: Float
    private val mIndicatorItemLength: Float
    private val mIndicatorItemPadding: Float

    private val mInterpolator = AccelerateDecelerateInterpolator()

    /**
     * Shared by both drawing passes, which is why each pass sets its color before drawing.
     */
    private val mPaint: Paint

    init {
        mIndicatorHeight = (DP * 16).toInt()

        mIndicatorStrokeWidth = DP * 4f
        mIndicatorItemLength = DP * 4f
        mIndicatorItemPadding = DP * 8

        mPaint = Paint()
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true

    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter
        // Requires an adapter to be set; with zero items no circles are drawn.
        val itemCount = adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // The max keeps the gap total from going negative when there are no items; with 3 items
        // and DP 2, the circles take 3 × 8 = 24 and the gaps 2 × 16 = 32, for a width of 56.
        val paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorHeight / 2f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount, parent)

        // find active page (which should be highlighted)
        val lm = parent.layoutManager as LinearLayoutManager?
        val activePosition = lm!!.findFirstVisibleItemPosition()
        // The inactive circles are already drawn, so an empty or unlaid-out list just shows no
        // highlight.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = lm.findViewByPosition(activePosition)
        val left = activeChild!!.left
        val width = activeChild.width
        val right = activeChild.right
        // For a child that has scrolled halfway off the left (left -540, width 1080), the raw
        // fraction is 0.5, and the interpolator also maps that to 0.5.
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, parent)
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int, parent: RecyclerView) {

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding


        // Colors are resource ids and are resolved through the parent's context on each draw.
        mPaint.color = ContextCompat.getColor(parent.context, colorInactive)
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the circle for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int,
                               progress: Float, parent: RecyclerView) {
        mPaint.color = ContextCompat.getColor(parent.context, colorActive)

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        val highlightStart = indicatorStartX + itemWidth * highlightPosition
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
        } else {
            // The highlight moves by progress × (length + padding); with DP 2 and progress 0.5 it
            // moves 0.5 × 24 = 12px, halfway to the next circle.
            c.drawCircle(highlightStart + ((mIndicatorItemLength * (progress)) + mIndicatorItemPadding * (progress)), indicatorPosY, mIndicatorItemLength / 2f, mPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The drawing in onDrawOver sits at the vertical middle of this strip, mIndicatorHeight /
        // 2 above the parent's bottom.
        outRect.bottom = mIndicatorHeight
    }

    companion object {
        /**
         * Taken from the system display metrics once and shared by every instance, not from the
         * RecyclerView's own context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
