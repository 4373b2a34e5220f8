/*
 * Passes an experience id and its position straight to the presenter's trackDateClick, as a
 * two-argument function.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

internal class TrackDateClickAction(private val presenter: AllDatesWithinCategoryPresenter) : (String, Int) -> Unit {

    override fun invoke(experienceId: String, position: Int) {
        presenter.trackDateClick(experienceId, position)
    }
}
