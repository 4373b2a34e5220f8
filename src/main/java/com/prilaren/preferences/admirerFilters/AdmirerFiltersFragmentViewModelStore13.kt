/*
 * Hands back the host activity's ViewModelStore, giving activity scope; requireActivity throws if
 * no activity is attached.
 */
package com.prilaren.preferences.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class AdmirerFiltersFragmentViewModelStore13(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
