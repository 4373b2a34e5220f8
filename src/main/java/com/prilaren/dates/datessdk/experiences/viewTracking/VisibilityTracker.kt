package com.prilaren.dates.datessdk.experiences.viewTracking

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

/**
 * Tells its listener which of the added views are on screen. A view counts as visible when it is
 * shown and at least its minimum percentage of its area is inside the window. The check runs
 * after the fragment's views are drawn (scrolls, layout changes), at most once per
 * CHECK_INTERVAL_MS; each check reports every tracked view as visible or invisible.
 */
class VisibilityTracker(private val fragment: Fragment) {

    interface VisibilityTrackerListener {
        fun onVisibilityChanged(visibleViews: List<View>?, invisibleViews: List<View>?)
    }

    @set:JvmName("assignVisibilityTrackerListener")
    var visibilityTrackerListener: VisibilityTrackerListener? = null

    /** Each view with the percentage of its area that must show; weak keys let recycled views go. */
    private val trackedViews = WeakHashMap<View, Int>()
    private val handler = Handler(Looper.getMainLooper())
    private val rect = Rect()
    private var checkScheduled = false
    private var observedTree: ViewTreeObserver? = null

    private val checkRunnable = Runnable {
        checkScheduled = false
        checkVisibility()
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        scheduleVisibilityCheck()
        true
    }

    fun setVisibilityTrackerListener(listener: VisibilityTrackerListener?) {
        visibilityTrackerListener = listener
    }

    fun removeVisibilityTrackerListener() {
        visibilityTrackerListener = null
        observedTree?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        observedTree = null
        handler.removeCallbacks(checkRunnable)
        checkScheduled = false
    }

    /** Tracks view; it counts as visible once minPercentageViewed percent of it shows. */
    fun addView(view: View, minPercentageViewed: Int) {
        trackedViews[view] = minPercentageViewed
        observeTree()
        scheduleVisibilityCheck()
    }

    private fun observeTree() {
        val tree = (fragment.view ?: return).viewTreeObserver
        if (tree === observedTree && tree.isAlive) return
        observedTree?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        tree.addOnPreDrawListener(preDrawListener)
        observedTree = tree
    }

    private fun scheduleVisibilityCheck() {
        if (checkScheduled) return
        checkScheduled = true
        handler.postDelayed(checkRunnable, CHECK_INTERVAL_MS)
    }

    private fun checkVisibility() {
        val listener = visibilityTrackerListener ?: return
        val visible = ArrayList<View>()
        val invisible = ArrayList<View>()
        trackedViews.entries.toList().forEach { (view, minPercent) ->
            if (view != null && isVisible(view, minPercent)) visible.add(view) else if (view != null) invisible.add(view)
        }
        listener.onVisibilityChanged(visible, invisible)
    }

    private fun isVisible(view: View, minPercentageViewed: Int): Boolean {
        if (!view.isShown || view.parent == null || !view.getGlobalVisibleRect(rect)) return false
        val viewArea = view.width.toLong() * view.height.toLong()
        if (viewArea <= 0) return false
        val visibleArea = rect.width().toLong() * rect.height().toLong()
        return 100 * visibleArea >= minPercentageViewed * viewArea
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 100L
    }
}
