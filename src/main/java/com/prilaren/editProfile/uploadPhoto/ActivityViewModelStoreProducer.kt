/*
 * Supplies the hosting activity's ViewModelStore, so view models fetched through it are shared
 * across that activity's fragments.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // after attachment.
        return fragment.requireActivity().viewModelStore
    }
}
