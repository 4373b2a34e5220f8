/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared at
 * activity scope.
 */
package com.prilaren.chat.chatList

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChatListFragmentStoreProducer4(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
