/*
 * Supplies the activity's defaultViewModelProviderFactory for creating view models. It fails
 * through requireActivity while the fragment is detached.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerB(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
