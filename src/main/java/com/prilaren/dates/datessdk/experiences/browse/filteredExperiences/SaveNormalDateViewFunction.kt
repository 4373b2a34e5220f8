/*
 * Adapts a FilteredDatesPresenter's saveNormalDateView into a one-argument function, so the
 * presenter's method can be handed on as a Function1 taking a TrackDateViewBody.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.TrackDateViewBody
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FilteredDatesPresenter.saveNormalDateView
private class SaveNormalDateViewFunction(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    FilteredDatesPresenter::class.java,
    "saveNormalDateView",
    "saveNormalDateView(Lcom/prilaren/dates/datessdk/experiences/supportingFiles/dataObjects/TrackDateViewBody;)V",
    0
), Function1<TrackDateViewBody, Unit> {
    /**
     * The receiver is cast on each call, so a wrong receiver fails only here, with
     * ClassCastException.
     */
    override fun invoke(p0: TrackDateViewBody) {
        (receiver as FilteredDatesPresenter).saveNormalDateView(p0)
    }
}
