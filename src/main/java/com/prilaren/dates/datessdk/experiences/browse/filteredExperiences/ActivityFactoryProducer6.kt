/*
 * Gives the host activity's default ViewModelProvider.Factory on demand, for building view models
 * owned by the activity rather than this fragment.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// invoke(): ViewModelProvider$Factory (Function0<ViewModelProvider.Factory>)
class ActivityFactoryProducer6(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws when called before the fragment is attached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
