/*
 * Scales each laid-out child of a RecyclerView by how far its center sits from the horizontal
 * middle of the layout. The scale is applied again after every completed layout pass and after
 * each horizontal scroll step. isScrollEnabled, set through enableScroll and disableScroll,
 * decides whether horizontal scrolling is offered at all.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Applies a zoom effect: children are scaled down the further they are
 * from the horizontal center of the layout.
 */
class ZoomLayoutManager : LinearLayoutManager {

    private val minScaleDistanceFactor = 1.5f
    var scaleDownBy: Float = 0.15f
    var isScrollEnabled = true

    constructor(context: Context)
            : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // The superclass moves the children first, so scaleChildren reads their positions after
        // the scroll.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == RecyclerView.HORIZONTAL) {
            scaleChildren()
        }
        return scrolled
    }

    private fun scaleChildren() {
        val mid = width / 2.0f
        // Example: width 1000 gives mid 500 and d0 750, so a child centered at 125 gets d 0.5 and
        // scale 0.925.
        val d0 = minScaleDistanceFactor * mid

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childMid = (child.left + child.right) / 2.0f
                // Relative distance from the center, capped at 1
                val d = (abs(childMid - mid) / d0).coerceAtMost(1.0f)
                // With the default 0.15, scale ranges from 0.85 at full distance (d capped at 1)
                // up to 1 at the center.
                child.scaleX = 1 - scaleDownBy * d
                child.scaleY = 1 - scaleDownBy * d
            }
        }
    }

    /**
     * While disabled, the RecyclerView receives false and does not scroll horizontally at all.
     */
    override fun canScrollHorizontally(): Boolean = isScrollEnabled && super.canScrollHorizontally()


    fun enableScroll() {
        isScrollEnabled = true
    }

    fun disableScroll() {
        isScrollEnabled = false
    }
}
