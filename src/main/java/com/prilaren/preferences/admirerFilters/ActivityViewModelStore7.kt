package com.prilaren.preferences.admirerFilters

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModel store of the fragment's Activity.
 *
 * @param fragment fragment whose Activity supplies the store
 */
class ActivityViewModelStore7(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * The Activity's store lets fragments of one Activity share ViewModels, and it needs
     * attachment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
