/*
 * Runnable that handles an incoming chat message, deferring the work until the fragment's
 * lifecycle is at least STARTED.
 */
package com.prilaren.home

import androidx.lifecycle.lifecycleScope
import com.prilaren.dataobjects.ChatMessage

class NewMessageRunnable(private val fragment: HomeFragment, private val message: ChatMessage) : Runnable {
    override fun run() {
        fragment.lifecycleScope.launchWhenStarted {
            fragment.handleNewMessageOrNewMatch(message.userId, true)
        }
    }
}
