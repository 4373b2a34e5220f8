/*
 * Two-argument callback passing an experience id and list position to the presenter's click
 * tracker.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

class TrackDateClickAction(private val presenter: DatesMainPresenter) : Function2<String, Int, Unit> {

    override fun invoke(experienceId: String, position: Int) {
        presenter.trackDateClick(experienceId, position)
    }
}
