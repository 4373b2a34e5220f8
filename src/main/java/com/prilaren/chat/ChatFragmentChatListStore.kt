/*
 * Returns the host activity's view model store, so view models obtained through it are shared with
 * the activity and outlive the fragment.
 */
package com.prilaren.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ChatFragmentChatListStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
