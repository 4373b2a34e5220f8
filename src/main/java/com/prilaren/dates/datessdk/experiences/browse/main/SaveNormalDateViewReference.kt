/*
 * Binds DatesMainPresenter.saveNormalDateView to one receiver as a one-argument function value, so
 * code expecting a (TrackDateViewBody) -> Unit callback reaches the presenter.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SaveNormalDateViewReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        DatesMainPresenter::class.java,
        "saveNormalDateView",
        "saveNormalDateView(Lcom/prilaren/dates/datessdk/experiences/supportingFiles/dataObjects/TrackDateViewBody;)V",
        0
    ),
    Function1<TrackDateViewBody, Unit> {
    /**
     * The stored receiver is cast on each call, and any receiver that is not a DatesMainPresenter
     * throws ClassCastException.
     */
    override fun invoke(trackDateViewBody: TrackDateViewBody) {
        (this.receiver as DatesMainPresenter).saveNormalDateView(trackDateViewBody)
    }
}
