/*
 * Single-argument callback that hands a normal date-view tracking body to the presenter's save
 * method, returning nothing.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody

class SaveNormalDateViewAction(private val presenter: DatesMainPresenter) : Function1<TrackDateViewBody, Unit> {

    override fun invoke(body: TrackDateViewBody) {
        presenter.saveNormalDateView(body)
    }
}
