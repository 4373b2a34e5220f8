/*
 * Retry action that repeats the resurrect request with the same fromOOP flag: onResurrect100 when
 * is100 is true, otherwise onResurrectAll.
 */
package com.prilaren.home

internal class HomePresenterResurrectFailedRetry(
    private val is100: Boolean,
    private val presenter: HomePresenter,
    private val fromOOP: Boolean
) : () -> Unit {
    override fun invoke() {
        if (is100) {
            presenter.onResurrect100(fromOOP)
        } else {
            presenter.onResurrectAll(fromOOP)
        }
    }
}
