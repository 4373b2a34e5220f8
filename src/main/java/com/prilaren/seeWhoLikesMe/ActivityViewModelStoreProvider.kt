/*
 * Returns the host activity's ViewModelStore on each call, and requireActivity throws if the
 * fragment is not attached to an activity.
 */
package com.prilaren.seeWhoLikesMe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
