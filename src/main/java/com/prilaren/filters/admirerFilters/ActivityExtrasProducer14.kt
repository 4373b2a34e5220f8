/*
 * Picks the creation extras for building an activity-scoped view model, preferring the extras from
 * a producer the caller supplies.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer14(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        if (factoryPromise != null) {
            val it = factoryPromise()
            // A null producer, or one that returns null, falls back to the activity's default
            // extras.
            if (it != null) return it
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
