/*
 * Returns the host activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached when this is invoked.
 */
package com.prilaren.editProfile.editPrompts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer2(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
