/*
 * Supplies creation extras. It uses the given producer's result when the producer and its result
 * are non-null, and otherwise the host activity's default extras.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(private val extrasProducer : (() -> CreationExtras?)?, private val thisActivityViewModels: Fragment) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
