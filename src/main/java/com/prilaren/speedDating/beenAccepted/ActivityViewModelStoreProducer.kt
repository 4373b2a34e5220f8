/*
 * Returns the host activity's ViewModelStore, so view models are kept at activity scope.
 */
package com.prilaren.speedDating.beenAccepted

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
