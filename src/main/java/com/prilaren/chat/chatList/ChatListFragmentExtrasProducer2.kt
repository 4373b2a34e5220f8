/*
 * Supplies view model creation extras: the given producer's result, or the host activity's
 * defaults when the producer is null or returns null.
 */
package com.prilaren.chat.chatList

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ChatListFragmentExtrasProducer2(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
