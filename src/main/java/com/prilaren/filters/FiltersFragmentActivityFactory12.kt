package com.prilaren.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the host activity's default ViewModelProvider.Factory for creating view models;
 * requireActivity throws when the fragment is not attached.
 */
class FiltersFragmentActivityFactory12(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
