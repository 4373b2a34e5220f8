/*
 * Returns the host activity's default view model factory on each call, so view models created with
 * it are built the activity's way.
 */
package com.prilaren.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ChatFragmentSpeedDatingListFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
