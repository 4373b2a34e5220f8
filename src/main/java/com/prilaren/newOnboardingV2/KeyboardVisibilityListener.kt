/*
 * Contract for a callback that is told whether the keyboard is now visible.
 */
package com.prilaren.newOnboardingV2

interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(keyboardVisible: Boolean)
}
