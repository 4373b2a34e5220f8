/*
 * Returns the host activity's ViewModelStore, so view models obtained through it live at activity
 * scope.
 */
package com.prilaren.chat.chatList

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChatListFragmentActivityStore1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
