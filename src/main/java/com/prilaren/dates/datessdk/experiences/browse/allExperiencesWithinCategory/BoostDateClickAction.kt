package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

/**
 * Argument order is kept: both strings, then the int, go to boostDateClick.
 */
internal class BoostDateClickAction(private val presenter: AllDatesWithinCategoryPresenter) : (String, String, Int) -> Unit {

    override fun invoke(p1: String, p2: String, p3: Int) {
        presenter.boostDateClick(p1, p2, p3)
    }
}
