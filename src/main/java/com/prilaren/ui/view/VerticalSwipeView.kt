/*
 * A FrameLayout that follows vertical finger drags by shifting its translationY, then on release
 * either animates off by a full height or springs back to 0. onInterceptTouchEvent decides when a
 * vertical drag starts, and onTouchEvent moves the view by each event's vertical delta. Drags,
 * release animations and the autoSwipe methods all pass through translationUpdater, which reports
 * a signed progress factor to swipeCallback and calls disableScroll and enableScroll. Reaching a
 * full height snaps the view back to 0.
 */
package com.prilaren.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class VerticalSwipeView : FrameLayout {
    companion object {
        /**
         * Shared by every instance. It is rewritten with this view's height on each intercepted
         * event, and it stays 0 until the first one.
         */
        var savedHeight: Int = 0
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Raw coordinates at ACTION_DOWN; downY is the anchor for the slop test.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f

    /**
     * Previous and current raw positions, shifted on every event in both touch handlers so that
     * lastY - currY is the movement since the last event.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var currX: Float = 0f
    private var currY: Float = 0f

    /**
     * Once set, every later move is intercepted. It is cleared by animateBackInPlace or by a full
     * swipe in translationUpdater.
     */
    private var isScrolling: Boolean = false
    private var scrollable = true
    /**
     * When true, a drag starts on a single event's vertical step above 10 px instead of on total
     * distance from the down point.
     */
    var isSWLM = false
    var isAutoSwiping = false
    var shouldUseSavedHeight = true

    private val slop = ViewConfiguration.get(context).scaledPagingTouchSlop

    /**
     * Drives release animations; its end values and duration are set again before each start.
     */
    private val animator = ValueAnimator.ofFloat().apply {
        addUpdateListener { translationUpdater(it.animatedValue as Float) }
        duration = 200
    }

    /**
     * No target or property is set, so only the update listener moves the view.
     */
    private val autoSwipeAnimator = ObjectAnimator.ofFloat().apply {
        addUpdateListener { translationUpdater(it.animatedValue as Float) }
        duration = 50
    }
    init {
        // Android's animators call onAnimationEnd after a cancel too, so isAutoSwiping is cleared
        // then as well.
        autoSwipeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAutoSwiping = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAutoSwiping = false
            }
            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        lastX = currX
        lastY = currY
        currX = ev.rawX
        currY = ev.rawY
        savedHeight = height
        // Positions and savedHeight are updated before this return, so they stay current even when
        // the superclass intercepts.
        if (super.onInterceptTouchEvent(ev)) return false
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                // Seeding lastY here makes the first move's delta start at the down point.
                lastX = downX
                downY = ev.rawY
                lastY = downY
                false
            }
            MotionEvent.ACTION_MOVE -> {
                if (isScrolling) {
                    true
                } else if (isSWLM) {
                    // Example: lastY 500 and currY 488 give a diff of 12, which starts a drag.
                    val diff: Float = lastY - currY
                    if ((diff < -10) || (diff>10)) {
                        isScrolling = true
                        true
                    } else {
                        false
                    }
                } else if (abs(downY - currY) > slop) {
                    isScrolling = true
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (scrollable) {
            lastX = currX
            lastY = currY
            currX = ev.rawX
            currY = ev.rawY
            val diff = lastY - currY
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: the finger moves from 500 to 480, so diff is 20 and the view rises
                    // by 20 px.
                    translationUpdater(translationY - diff)
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    animateBackInPlace()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // Example: with height 1000, the threshold is 200, so 250 animates to 1000 and
                    // -150 springs back. height / 5 is integer division.
                    if (translationY > height / 5 || translationY < -height / 5) {
                        animator.setFloatValues(translationY, height * (if (translationY > 0) 1f else -1f))
                        animator.duration = 200
                        animator.start()
                    } else {
                        animateBackInPlace()
                    }
                }
            }
        } else {
            // Down and cancel events are consumed here; every other action goes to the superclass.
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL -> {
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    fun autoSwipe(up: Boolean) {
        if (shouldUseSavedHeight) {
            // Example: with up true and savedHeight 1000, the view animates to -1000.
            autoSwipeAnimator.setFloatValues(translationY, savedHeight * (if (up) -1f else 1f))
        } else {
            autoSwipeAnimator.setFloatValues(translationY, height * (if (up) -1f else 1f))
        }
        autoSwipeAnimator.duration = 330
        autoSwipeAnimator.start()
    }

    fun autoSwipeAfterNoteSent() {
        // Always swipes upward, using savedHeight whatever shouldUseSavedHeight says.
        autoSwipeAnimator.setFloatValues(translationY, savedHeight * -1f)
        autoSwipeAnimator.duration = 330
        autoSwipeAnimator.start()
    }

    private fun translationUpdater(translation: Float) {
        // Runs on every frame, while enableScroll runs only after settling back to 0 or a full swipe.
        disableScroll?.invoke()
        translationY = translation
        // Example: savedHeight 1000 and translation -500 give 0.5; -1000 gives 1.
        val factor = (translation / (if (shouldUseSavedHeight) savedHeight else height)) * -1
        swipeCallback?.invoke(factor)
        // A full swipe in either direction resets the view to its resting position
        if (factor == 1f || factor == -1f) {
            isScrolling = false
            translationY = 0f
            swipeCallback?.invoke(0f)
            enableScroll?.invoke()
        }
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    private fun animateBackInPlace() {
        isScrolling = false
        // A new one-shot listener is added on each call, and it removes itself once enableScroll
        // runs.
        animator.setFloatValues(translationY, 0f)
        animator.duration = 200
        animator.start()
        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                enableScroll?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Gets the factor from translationUpdater, and 0 after a full-swipe reset.
     */
    var swipeCallback: ((translation: Float) -> Unit)? = null
    var enableScroll: (() -> Unit)? = null
    var disableScroll: (() -> Unit)? = null
}
