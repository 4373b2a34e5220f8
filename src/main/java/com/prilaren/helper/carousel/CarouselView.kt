/*
 * Wraps a full-size ViewPager whose adapter builds each page through the ViewListener, with the
 * page count set separately through pageCount. Auto-play posts the advance runnable on a
 * main-thread handler, and it reposts itself while playing and while there are pages. Attaching to
 * the window restarts the timer when playing, detaching cancels it, and pauseCarousel stops it.
 */
package com.prilaren.helper.carousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Pages through views that a ViewListener builds, one a position, moving on by itself every
 * page-transform interval while playing and wrapping round at the end. A tap on a page reports
 * its position to the image click listener.
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A fun interface, so callers can pass a lambda that returns the view for a position.
     */
    fun interface ViewListener {
        fun setViewForPosition(position: Int): View
    }

    private val pager = ViewPager(context)
    /**
     * Runs on the main looper so advance can change the pager's current item on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var viewListener: ViewListener? = null
    private var imageClickListener: ImageClickListener? = null
    private var interval = DEFAULT_INTERVAL
    /**
     * Records whether auto-play is wanted; advance checks it, so a run after a pause does nothing.
     */
    private var playing = false

    private val advance = object : Runnable {
        override fun run() {
            val count = pageCount
            if (playing && count > 0) {
                // Wraps to the first page: with 4 pages and the current item 3, (3 + 1) % 4 gives
                // 0.
                pager.currentItem = (pager.currentItem + 1) % count
                // Reposts only after a successful step, so the loop ends once playing is false or
                // there are no pages.
                handler.postDelayed(this, interval.toLong())
            }
        }
    }

    /**
     * Setting it makes the pager ask the adapter for its count again.
     */
    var pageCount: Int = 0
        set(value) {
            field = value
            pager.adapter?.notifyDataSetChanged()
        }

    init {
        // ViewPager saves its current page under its view id, so it needs an id.
        pager.id = View.generateViewId()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : PagerAdapter() {
            // Reports no pages until a listener is set, which keeps the !! in instantiateItem from
            // being reached without one.
            override fun getCount(): Int = if (viewListener == null) 0 else pageCount

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = viewListener!!.setViewForPosition(position)
                // The position is captured when the page is created and reported on each tap.
                page.setOnClickListener { imageClickListener?.onClick(position) }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
    }

    fun setViewListener(listener: ViewListener) {
        viewListener = listener
        // A new listener makes the pager rebuild its pages.
        pager.adapter?.notifyDataSetChanged()
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    /** Milliseconds each page stays before the next one. */
    fun setPageTransformInterval(milliseconds: Int) {
        // Applies from the next post; a delay already pending keeps its old length.
        interval = milliseconds
    }

    fun playCarousel() {
        // Stops a second call from posting a second advance, which would double the paging speed.
        if (playing) return
        playing = true
        handler.postDelayed(advance, interval.toLong())
    }

    fun pauseCarousel() {
        playing = false
        // Clears any pending step as well as the flag.
        handler.removeCallbacks(advance)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playing) {
            // Removes the pending run first so reattaching never leaves two advance callbacks
            // queued.
            handler.removeCallbacks(advance)
            handler.postDelayed(advance, interval.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        // Stops paging while detached but leaves playing true, so onAttachedToWindow resumes it.
        handler.removeCallbacks(advance)
        super.onDetachedFromWindow()
    }

    private companion object {
        /**
         * Three seconds per page when no interval is set.
         */
        const val DEFAULT_INTERVAL = 3000
    }
}
