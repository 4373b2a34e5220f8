/*
 * Supplies the host activity's ViewModelStore, which makes view models created through it
 * activity-scoped; it throws when unattached.
 */
package com.prilaren.preferences.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class AdmirerFiltersFragmentViewModelStore10(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
