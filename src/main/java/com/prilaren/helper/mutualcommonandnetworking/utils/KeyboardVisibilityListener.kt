/*
 * Lets a listener receive a Boolean each time keyboard visibility changes.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(keyboardVisible: Boolean)
}
