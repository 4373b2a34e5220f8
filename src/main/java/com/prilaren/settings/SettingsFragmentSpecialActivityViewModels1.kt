/*
 * Gives the host activity's ViewModelStore, so view models resolved through it are shared with the
 * activity rather than scoped to the fragment.
 */
package com.prilaren.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SettingsFragmentSpecialActivityViewModels1(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is not attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
