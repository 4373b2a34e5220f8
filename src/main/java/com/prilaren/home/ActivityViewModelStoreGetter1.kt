/*
 * Returns the host activity's ViewModelStore, scoping view models to the activity; throws if the
 * fragment is detached.
 */
package com.prilaren.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter1(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
