/*
 * Returns the host activity's ViewModelStore. requireActivity throws if the fragment is not
 * attached.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke() = thisActivityViewModels.requireActivity().viewModelStore
}
