/*
 * A ConstraintLayout that, after normal dispatch, stops its ancestors from intercepting once a
 * touch goes down and allows it again on up.
 */
package com.prilaren.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class TouchEventInterceptorConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
// Children get the event before the disallow request, and their result is returned unchanged.
val result = super.dispatchTouchEvent(ev)
// Keep parents from intercepting touches between down and up.
when (ev?.action) {
MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)
MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(false)
}
return result
}

}
