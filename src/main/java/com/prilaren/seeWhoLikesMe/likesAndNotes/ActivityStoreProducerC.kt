/*
 * Yields the activity's ViewModelStore through requireActivity, which fails when the fragment has
 * no host.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerC(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
