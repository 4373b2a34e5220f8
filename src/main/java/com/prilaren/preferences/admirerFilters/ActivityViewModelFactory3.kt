package com.prilaren.preferences.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModel factory of the fragment's Activity.
 *
 * @param fragment fragment whose Activity supplies the factory
 */
class ActivityViewModelFactory3(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * This is read on every call, so it must run while the fragment is attached to an Activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
