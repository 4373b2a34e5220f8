package com.prilaren.home

import androidx.lifecycle.lifecycleScope
import com.prilaren.dataobjects.ChatMessage

/**
 * Runnable that passes a chat message's sender id to the home fragment's message-or-match handler.
 */
class MessageRunnable(private val fragment: HomeFragment,
                      private val message: ChatMessage): Runnable {

    override fun run() {
        // The call waits until the fragment's lifecycle is at least started.
        fragment.lifecycleScope.launchWhenStarted {
            fragment.handleNewMessageOrNewMatch(message.userId, isMessage = true)
        }
    }

}
