/*
 * Hands back the host activity's default ViewModel factory on each invocation; requireActivity
 * throws if the fragment has no activity then.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of the host activity of [fragment].
 */
class ActivityViewModelFactory6(internal val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
