/*
 * Returns, when invoked, the host activity's default ViewModel factory; requireActivity throws if
 * the fragment is unattached.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityProviderFactory12(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
