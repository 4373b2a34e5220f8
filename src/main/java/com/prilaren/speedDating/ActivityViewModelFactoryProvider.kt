/*
 * Gives a fragment its host activity's default ViewModel factory through a plain function call.
 */
package com.prilaren.speedDating

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
