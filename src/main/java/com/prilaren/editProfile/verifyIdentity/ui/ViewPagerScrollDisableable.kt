/*
 * A ViewPager whose swiping can be switched off. When disabled, both touch hooks return false, so
 * the pager neither intercepts child gestures nor handles them itself. setCurrentItem is not
 * overridden, so page changes made in code still work.
 */
package com.prilaren.editProfile.verifyIdentity.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerScrollDisableable : ViewPager {

    /**
     * Starts false, so swiping stays enabled until disableScroll(true) is called.
     */
    private var disable = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (!disable) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!disable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun disableScroll(disable: Boolean) {
        this.disable = disable
    }
}
