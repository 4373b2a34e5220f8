/*
 * Returns the host activity's default ViewModelProvider.Factory on each call, so ViewModels are
 * created with the activity's factory.
 */
package com.prilaren.debugMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelsDefault3(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
