/*
 * Returns the host activity's default ViewModelProvider factory. requireActivity throws if the
 * fragment is not attached.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
