/*
 * Adapts the presenter's saveBoostedDateView into a one-argument function, so a view-tracking
 * caller can pass the BoostDateViewBody without holding the presenter.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody

internal class SaveBoostedDateViewAction(private val presenter: AllDatesWithinCategoryPresenter) : (BoostDateViewBody) -> Unit {

    override fun invoke(body: BoostDateViewBody) {
        presenter.saveBoostedDateView(body)
    }
}
