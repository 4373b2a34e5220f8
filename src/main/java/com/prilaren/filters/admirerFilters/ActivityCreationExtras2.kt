/*
 * Resolves creation extras at call time, preferring whatever the producer returns and otherwise
 * reading the host activity's defaults.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [extrasProducer], falling back to the default
 * creation extras of the host activity of [fragment].
 */
class ActivityCreationExtras2(
    internal val extrasProducer: (() -> CreationExtras?)?,
    internal val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The activity is read only on the fallback branch, so a detached fragment throws only when
     * the producer is absent or yields null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
