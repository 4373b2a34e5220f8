/*
 * Returns the host activity's view model store, so view models resolved with it are shared at
 * activity scope and survive the fragment.
 */
package com.prilaren.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ChatFragmentSpeedDatingListStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
