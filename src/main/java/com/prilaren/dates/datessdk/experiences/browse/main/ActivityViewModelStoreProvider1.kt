/*
 * Hands out the host activity's ViewModelStore, so stored view models are kept at activity scope.
 * It fails if the fragment is detached.
 */
package com.prilaren.dates.datessdk.experiences.browse.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider1(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
