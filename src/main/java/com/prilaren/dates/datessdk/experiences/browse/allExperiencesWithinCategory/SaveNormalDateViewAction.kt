/*
 * Adapts saveNormalDateView into a one-argument function; the TrackDateViewBody reaches the
 * presenter unchanged, once per invocation.
 */
package com.prilaren.dates.datessdk.experiences.browse.allExperiencesWithinCategory

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody

internal class SaveNormalDateViewAction(private val presenter: AllDatesWithinCategoryPresenter) : (TrackDateViewBody) -> Unit {

    override fun invoke(body: TrackDateViewBody) {
        presenter.saveNormalDateView(body)
    }
}
