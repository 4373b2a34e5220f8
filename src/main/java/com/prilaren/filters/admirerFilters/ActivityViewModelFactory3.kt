/*
 * Builds the host activity's default ViewModel factory fresh on each call, so the fragment must be
 * attached or requireActivity throws.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of the host activity of [fragment].
 */
class ActivityViewModelFactory3(internal val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
