/*
 * Returns the host activity's ViewModelStore when invoked, so its view models last as long as the
 * activity.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore4(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
