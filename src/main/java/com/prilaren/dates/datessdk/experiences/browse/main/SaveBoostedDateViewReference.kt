/*
 * Binds DatesMainPresenter.saveBoostedDateView to one receiver as a one-argument function value,
 * so code expecting a (BoostDateViewBody) -> Unit callback reaches the presenter.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.BoostDateViewBody
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SaveBoostedDateViewReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        DatesMainPresenter::class.java,
        "saveBoostedDateView",
        "saveBoostedDateView(Lcom/prilaren/dates/datessdk/experiences/supportingFiles/dataObjects/BoostDateViewBody;)V",
        0
    ),
    Function1<BoostDateViewBody, Unit> {
    /**
     * The stored receiver is cast on each call, and any receiver that is not a DatesMainPresenter
     * throws ClassCastException.
     */
    override fun invoke(boostDateViewBody: BoostDateViewBody) {
        (this.receiver as DatesMainPresenter).saveBoostedDateView(boostDateViewBody)
    }
}
