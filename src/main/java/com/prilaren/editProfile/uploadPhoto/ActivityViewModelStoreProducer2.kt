/*
 * Returns the host activity's ViewModelStore. This scopes view models to the activity rather than
 * to this fragment's own lifecycle.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer2(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
