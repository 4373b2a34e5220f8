/*
 * Gives the host activity's ViewModelStore, letting view models outlive this fragment; it throws
 * IllegalStateException if the fragment is unattached.
 */
package com.prilaren.speedDating

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SpeedDatingActivityViewModelStore10(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
