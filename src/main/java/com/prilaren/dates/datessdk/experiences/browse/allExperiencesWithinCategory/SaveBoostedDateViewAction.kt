package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody

/**
 * Boosted counterpart of SaveNormalDateViewAction; the body goes unchanged to saveBoostedDateView.
 */
internal class SaveBoostedDateViewAction(private val presenter: AllDatesWithinCategoryPresenter) : (BoostDateViewBody) -> Unit {

    override fun invoke(p1: BoostDateViewBody) {
        presenter.saveBoostedDateView(p1)
    }
}
