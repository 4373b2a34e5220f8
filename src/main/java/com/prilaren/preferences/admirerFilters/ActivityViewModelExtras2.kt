package com.prilaren.preferences.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras factory which first asks the given producer for creation extras
 * and falls back to the Activity's default creation extras.
 *
 * @param extrasProducer optional producer of creation extras
 * @param fragment fragment whose Activity supplies the default extras
 */
class ActivityViewModelExtras2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * The Activity's extras are used only when no producer was passed, because the producer's
     * result type is non-null.
     */
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
