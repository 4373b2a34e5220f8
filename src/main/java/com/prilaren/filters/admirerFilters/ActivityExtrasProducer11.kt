/*
 * Returns creation extras for activity-scoped view models: the supplied producer's result when the
 * producer exists and returns non-null extras, otherwise the host activity's default creation
 * extras.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer11(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer
        if (factoryPromise != null) {
            val it = factoryPromise()
            if (it != null) return it
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
