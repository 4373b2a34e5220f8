/*
 * Returns the host activity's default view-model provider factory on each call; requireActivity
 * throws if the fragment is not attached at that moment.
 */
package com.prilaren.debugMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DebugMenuFragmentActivityFactory(val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
