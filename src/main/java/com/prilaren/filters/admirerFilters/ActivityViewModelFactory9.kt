/*
 * Reads the host activity's default ViewModel factory at invocation time, so calling it before
 * attachment makes requireActivity throw.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of the host activity of [fragment].
 */
class ActivityViewModelFactory9(internal val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
