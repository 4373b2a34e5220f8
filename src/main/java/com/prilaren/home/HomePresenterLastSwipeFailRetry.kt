/*
 * Retry action for the last-swipe fetch: it runs the double-take path when isPremium is true and
 * the ad path otherwise.
 */
package com.prilaren.home

internal class HomePresenterLastSwipeFailRetry(private val isPremium: Boolean, private val presenter: HomePresenter) :
    () -> Unit {
    override fun invoke() {
        if (isPremium) {
            presenter.getLastSwipeAndDoubleTake()
        } else {
            presenter.getLastSwipeAndShowAd()
        }
    }
}
