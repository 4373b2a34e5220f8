/*
 * Returns the result of extrasProducer when present and non-null. It falls back to the host
 * activity's defaultViewModelCreationExtras, which needs an attached fragment.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducerB(private val extrasProducer : (() -> CreationExtras?)?, private val thisActivityViewModels: Fragment) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
