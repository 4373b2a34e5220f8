/*
 * Adapts the presenter's boost-click handler to a three-argument function, forwarding order id,
 * source and position unchanged.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class BoostDateClickAction(private val presenter: DatesMainPresenter) : Function3<String, String, Int, Unit> {

    override fun invoke(boostOrderId: String, source: String, position: Int) {
        presenter.boostDateClick(boostOrderId, source, position)
    }

}
