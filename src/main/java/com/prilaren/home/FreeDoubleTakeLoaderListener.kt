/*
 * Detaches all listeners from an animator when it ends; the start, cancel and repeat events do
 * nothing.
 */
package com.prilaren.home

import android.animation.Animator

class FreeDoubleTakeLoaderListener: Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // This also removes this listener itself, so it runs once per animation.
        animation.removeAllListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
