package com.prilaren.dates.datessdk.experiences.browse.main

/**
 * Relays the string and int arguments unchanged to the presenter's click tracking.
 */
class TrackDateClickAction2(private val presenter: DatesMainPresenter) : Function2<String, Int, Unit> {
    override fun invoke(p1: String, p2: Int) {
        presenter.trackDateClick(p1, p2)
    }
}
