/*
 * Produces the CreationExtras for a view model scoped to the fragment's host activity. The
 * caller's producer is used first when one is given.
 */
package com.prilaren.notificationSettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityViewModelsDefault2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * If the producer is null, or it returns null, this falls back to the host activity's default
     * creation extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
