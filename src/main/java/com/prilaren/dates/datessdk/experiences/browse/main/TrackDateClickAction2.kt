/*
 * Same forwarding as TrackDateClickAction: experience id and position go unchanged to the
 * presenter's click tracker.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class TrackDateClickAction2(private val presenter: DatesMainPresenter) : Function2<String, Int, Unit> {
    override fun invoke(experienceId: String, position: Int) {
        presenter.trackDateClick(experienceId, position)
    }
}
