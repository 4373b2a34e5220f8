/*
 * Yields the activity's ViewModelStore, so fragments of the same activity share one view model
 * instance.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer13(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
