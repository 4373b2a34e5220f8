/*
 * Supplies CreationExtras for a ViewModel: the given producer's result when it is non-null,
 * otherwise the host activity's defaults.
 */
package com.prilaren.debugMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelsDefault2(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        // A null producer and a producer returning null both fall through to the activity's
        // extras.
        if (extrasProducer?.invoke().also { extras = it } != null) {
            return extras!!
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
