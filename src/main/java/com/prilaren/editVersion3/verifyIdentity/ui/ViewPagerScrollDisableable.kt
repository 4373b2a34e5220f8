/*
 * ViewPager whose swiping can be switched off. Once disableScroll(true) is called, both touch
 * interception and touch handling return false. The pager then neither takes gestures from its
 * children nor pages in response to them. Page changes made in code do not go through these touch
 * methods.
 */
package com.prilaren.editVersion3.verifyIdentity.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerScrollDisableable: ViewPager{

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Starts false, so swiping works until disableScroll(true) is called.
     */
    private var disable = false //Change this to whatever you want and it will determine it scroll is disabled

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if(!disable) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if(!disable)  super.onTouchEvent(event) else false
    }

    fun disableScroll(disable: Boolean){
        this.disable = disable
    }
}
