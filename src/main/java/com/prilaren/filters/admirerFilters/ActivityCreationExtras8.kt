/*
 * Supplies creation extras lazily, taking the producer's result when it is non-null and the host
 * activity's defaults otherwise.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [extrasProducer], falling back to the default
 * creation extras of the host activity of [fragment].
 */
class ActivityCreationExtras8(
    internal val extrasProducer: (() -> CreationExtras?)?,
    internal val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The elvis operator covers two cases: no producer at all, and a producer that returns null;
     * only then is the activity required.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
