/*
 * Supplies the host activity's default view model factory; requireActivity throws if the fragment
 * is not attached.
 */
package com.prilaren.chat.chatList

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChatListFragmentFactoryProducer3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
