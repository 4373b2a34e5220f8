/*
 * Wraps DatesMainPresenter.boostDateClick, bound to one receiver, as a three-argument function
 * value so it can be passed as a callback.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BoostDateClickReference(receiver: Any) :
    FunctionReferenceImpl(
        3,
        receiver,
        DatesMainPresenter::class.java,
        "boostDateClick",
        "boostDateClick(Ljava/lang/String;Ljava/lang/String;I)V",
        0
    ),
    Function3<String, String, Int, Unit> {
    /**
     * The receiver is cast on each call, so a receiver that is not a DatesMainPresenter throws
     * ClassCastException here.
     */
    override fun invoke(
        dateId: String,
        value: String,
        position: Int
    ) {
        (this.receiver as DatesMainPresenter).boostDateClick(dateId, value, position)
    }
}
