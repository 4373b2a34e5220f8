package com.prilaren.ui

/**
 * The common properties of an item in the swipe list.
 *
 * @see ProfileSwipeItem
 */
abstract class SwipeItem(val type: Type, var repliedToNote: Boolean = false)
