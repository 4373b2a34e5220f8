/*
 * Supplies CreationExtras for a view model scoped to the fragment's host activity.
 */
package com.prilaren.speedDating.beenAccepted

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // Falls back to the activity's defaults only when no producer was given; requireActivity
        // throws if the fragment is detached.
        return (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
