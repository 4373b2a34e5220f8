/*
 * On each call, hands back the host activity's default ViewModel factory, failing via
 * requireActivity before the fragment attaches.
 */
package com.prilaren.editProfile.uploadPhoto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityProviderFactory9(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
