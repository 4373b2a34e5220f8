/*
 * Forwards a String and an Int to a FilteredDatesPresenter's trackDateClick, so the method can be
 * passed on as a Function2.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FilteredDatesPresenter.trackDateClick
private class TrackDateClickFunction(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    FilteredDatesPresenter::class.java,
    "trackDateClick",
    "trackDateClick(Ljava/lang/String;I)V",
    0
), Function2<String, Int, Unit> {
    /**
     * A receiver that is not a FilteredDatesPresenter throws ClassCastException at call time.
     */
    override fun invoke(p0: String, i: Int) {
        (receiver as FilteredDatesPresenter).trackDateClick(p0, i)
    }
}
