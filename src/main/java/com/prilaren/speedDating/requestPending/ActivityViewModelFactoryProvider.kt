/*
 * Callable that yields the hosting activity's default ViewModel factory for a fragment.
 */
package com.prilaren.speedDating.requestPending

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val owner: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws unless the fragment is attached to an activity when invoked.
        return owner.requireActivity().defaultViewModelProviderFactory
    }
}
