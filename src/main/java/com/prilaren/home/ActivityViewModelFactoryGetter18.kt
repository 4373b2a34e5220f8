/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; requireActivity
 * throws if the fragment is not attached.
 */
package com.prilaren.home

import androidx.fragment.app.Fragment

class ActivityViewModelFactoryGetter18(val fragment: Fragment) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return this.fragment.requireActivity().defaultViewModelProviderFactory
    }

}
