/*
 * Returns the host activity's ViewModelStore each time it is invoked, giving activity-scoped
 * ViewModels.
 */
package com.prilaren.debugMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelsDefault4(private val fragment: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
