package com.prilaren.dates.datessdk.experiences.browse.main

/**
 * Relays the click's string and int arguments to the presenter in order.
 */
class TrackDateClickAction(private val presenter: DatesMainPresenter) : Function2<String, Int, Unit> {

    override fun invoke(p1: String, p2: Int) {
        presenter.trackDateClick(p1, p2)
    }
}
