/*
 * Keeps the given content view clear of the soft keyboard by watching the window's layouts and
 * setting the view's bottom padding from how far the visible frame ends above the screen height.
 * Call enable to attach the listener to the decor view's tree observer, and call disable to detach
 * that same listener object.
 */
package com.prilaren.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardUtil {

    private val decorView: View
    private val contentView: View

    // Adds bottom padding to the content view while the soft keyboard covers part of the window
    var onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)

            // Screen height minus the visible frame's bottom. For example, 2400 - 1500 = 900 when
            // a keyboard is up, and 0 when nothing covers the window.
            val heightDiff: Int =
                decorView.context.resources.displayMetrics.heightPixels - rect.bottom
            if (heightDiff != 0) {
                if (contentView.paddingBottom != heightDiff) {
                    contentView.setPadding(0, 0, 0, heightDiff+130)
                }
            } else {
                if (contentView.paddingBottom != 0) {
                    contentView.setPadding(0, 0, 0, 0)
                }

            }
        }
    }


    constructor(act: Activity, contentView: View) {
        decorView = act.window.decorView
        this.contentView = contentView

    }


    fun enable() {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun disable() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

}
