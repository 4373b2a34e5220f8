/*
 * Single-argument callback that hands a boosted-date view body to the presenter's save method,
 * returning nothing to the caller.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody

class SaveBoostedDateViewAction(private val presenter: DatesMainPresenter) : Function1<BoostDateViewBody, Unit> {

    override fun invoke(body: BoostDateViewBody) {
        presenter.saveBoostedDateView(body)
    }
}
