/*
 * Wraps the presenter's boost click handler as a three-argument function, passing order id, source
 * and position through unchanged.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal class BoostDateClickAction(private val presenter: AllDatesWithinCategoryPresenter) : (String, String, Int) -> Unit {

    override fun invoke(boostOrderId: String, source: String, position: Int) {
        presenter.boostDateClick(boostOrderId, source, position)
    }
}
