package com.prilaren.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity;
 * requireActivity throws when the fragment is detached.
 */
class FiltersFragmentActivityStore10(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
