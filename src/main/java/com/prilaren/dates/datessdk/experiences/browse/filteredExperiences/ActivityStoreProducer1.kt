/*
 * Hands out the host activity's ViewModelStore, so view models fetched through it are shared by
 * everything using that activity's store.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// invoke(): ViewModelStore (Function0<ViewModelStore>)
class ActivityStoreProducer1(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Read on each call; throws if the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
