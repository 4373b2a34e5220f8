/*
 * Callbacks that DoubleTakeFragment calls to close its panel and request ads.
 */
package com.prilaren.ui.fragments

interface DoubleTakeFragInteractor {
    fun closeDoubleTakePanel()
    fun hasLastMatch(): Boolean
    fun getLastSwipeAndShowAd()
    fun showRewardedAd()
}
