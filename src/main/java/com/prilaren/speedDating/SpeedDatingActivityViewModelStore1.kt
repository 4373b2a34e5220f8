/*
 * Returns the host activity's ViewModelStore; requireActivity throws IllegalStateException when
 * the fragment isn't attached.
 */
package com.prilaren.speedDating

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SpeedDatingActivityViewModelStore1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
