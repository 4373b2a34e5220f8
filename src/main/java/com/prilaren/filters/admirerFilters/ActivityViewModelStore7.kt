/*
 * Looks up the host activity's store each time it is invoked, sharing ViewModels across fragments
 * of that activity; detached fragments throw.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the host activity of [fragment].
 */
class ActivityViewModelStore7(internal val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
