package com.prilaren.dates.datessdk.experiences.browse.main

/**
 * Passes all three click arguments, in order, straight to the presenter.
 */
class BoostDateClickAction(private val presenter: DatesMainPresenter) : Function3<String, String, Int, Unit> {

    override fun invoke(p1: String, p2: String, p3: Int) {
        presenter.boostDateClick(p1, p2, p3)
    }

}
