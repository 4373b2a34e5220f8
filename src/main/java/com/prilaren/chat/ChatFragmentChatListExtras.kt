/*
 * Supplies creation extras for a view model scoped to the host activity: extras from a given
 * producer take priority, otherwise the activity's defaults are used.
 */
package com.prilaren.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ChatFragmentChatListExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
