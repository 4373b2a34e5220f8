/*
 * Yields CreationExtras for a view model owned by the host activity, taking the optional
 * producer's result before the activity's defaults.
 */
package com.prilaren.dates.datessdk.experiences.browse.filteredExperiences

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// invoke(): CreationExtras (Function0<CreationExtras>)
class ActivityExtrasProducer5(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Falls back to the activity's default extras when the producer is absent or gives null;
     * throws if the fragment has no activity.
     */
    override fun invoke(): CreationExtras = (
        (extrasProducer?.invoke()) ?: fragment.requireActivity().defaultViewModelCreationExtras)
}
