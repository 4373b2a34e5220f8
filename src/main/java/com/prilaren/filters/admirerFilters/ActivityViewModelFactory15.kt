/*
 * Returns the host activity's default factory whenever invoked; it holds no cached copy, and
 * requireActivity throws if detached.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of the host activity of [fragment].
 */
class ActivityViewModelFactory15(internal val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
