package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the host activity's default ViewModel factory for activity-scoped view models.
class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Throws IllegalStateException if invoked before the fragment is attached, because
     * requireActivity needs a host activity.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
