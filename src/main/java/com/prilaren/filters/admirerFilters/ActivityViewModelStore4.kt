/*
 * Returns the activity-scoped store on every call, so ViewModels kept there outlive the fragment;
 * requireActivity throws when detached.
 */
package com.prilaren.filters.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the host activity of [fragment].
 */
class ActivityViewModelStore4(internal val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
