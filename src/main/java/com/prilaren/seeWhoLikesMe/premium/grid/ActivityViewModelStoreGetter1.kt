/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity.
 */
package com.prilaren.seeWhoLikesMe.premium.grid

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter1(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Throws if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
