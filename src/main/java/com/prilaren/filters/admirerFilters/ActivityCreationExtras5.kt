/*
 * Resolves creation extras at call time: the producer's non-null result is used, else the host
 * activity's default extras.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [extrasProducer], falling back to the default
 * creation extras of the host activity of [fragment].
 */
class ActivityCreationExtras5(
    internal val extrasProducer: (() -> CreationExtras?)?,
    internal val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Both a missing producer and a producer returning null fall through to requireActivity, which
     * throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
