/*
 * Returns the activity's default view model factory, so view models are built as the activity
 * itself would build them.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer12(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
