/*
 * Gives the host activity's default view-model factory each time it is invoked, and throws when no
 * activity is attached.
 */
package com.prilaren.preferences.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class AdmirerFiltersFragmentViewModelFactory15(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
