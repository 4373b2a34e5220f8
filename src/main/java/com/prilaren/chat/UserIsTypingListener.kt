/*
 * Listens for typing events on the private channel and shows or hides the activity's typing
 * indicator. It also records the state in matchUserIsTyping, which the send handler reads when it
 * puts the indicator back after a new message. Authentication failures and subscription success
 * are only logged.
 */
package com.prilaren.chat

import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import timber.log.Timber

class UserIsTypingListener(private val activity: ChatActivity) : PrivateChannelEventListener {


    override fun onAuthenticationFailure(message: String, e: Exception) {
        Timber.e(e, message)
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        Timber.d("user is typing Subscription Succeeded: $channelName")
    }

    override fun onEvent(pusherEvent: PusherEvent) {
        val channel = pusherEvent.channelName
        val event = pusherEvent.eventName
        val data = pusherEvent.data
        Timber.d("$channel: $event: $data")
        // Views are updated on the UI thread
        activity.runOnUiThread {
            // Only these two event names are handled, and any other event is logged but changes
            // nothing.
            when (event) {
                "client-user-is-typing" -> {
                    // The flag is set before the view changes, so both stay in step for later
                    // sends.
                    activity.matchUserIsTyping = true
                    activity.showTypingIndicator()
                }
                "client-user-is-not-typing" -> {
                    activity.matchUserIsTyping = false
                    activity.hideTypingIndicator()
                }
            }
        }

    }
}
