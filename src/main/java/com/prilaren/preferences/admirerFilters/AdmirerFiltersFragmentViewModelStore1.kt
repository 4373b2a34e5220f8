/*
 * Returns the host activity's ViewModelStore, so view models kept in it are shared at activity
 * scope.
 */
package com.prilaren.preferences.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class AdmirerFiltersFragmentViewModelStore1(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
