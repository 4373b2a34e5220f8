/*
 * Turns each event on the private chat channel into a ChatMessage and hands it to the ChatActivity
 * passed to the constructor. The message is added to the activity's list, the list is scrolled to
 * the bottom after a delay, and the message is marked as read. Authentication and subscription
 * callbacks are only logged.
 */
package com.prilaren.chat

import android.os.Handler
import android.os.Looper
import com.prilaren.dataobjects.ChatMessage
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import timber.log.Timber

/*
 * Receives chat messages from the private chat channel
 */
class ChatMessageListener(private val activity: ChatActivity) : PrivateChannelEventListener {


    override fun onAuthenticationFailure(message: String, e: Exception) {
        Timber.e(message, e)
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        Timber.d("message Subscription Succeeded: $channelName")
    }

    override fun onEvent(pusherEvent: PusherEvent) {
        val channel = pusherEvent.channelName
        val event = pusherEvent.eventName
        val data = pusherEvent.data
        Timber.d("$channel: $event: $data")
        // The event payload is parsed as JSON with the activity's Gson instance, which must be set
        // before any event arrives, or the !! throws.
        val message = activity.gson!!.fromJson(data, ChatMessage::class.java)

        // add message to adapter
        activity.addMessageToList(message)

        // The scroll waits 500 ms and runs on the main looper, so it happens after the list has
        // had time to take the new item.
        Handler(Looper.getMainLooper()).postDelayed({
            activity.scrollToBottomOfChatList()
        }, 500)

        // Runs right after the message is queued for display, without waiting for the delayed
        // scroll.
        activity.setLastMessageAsRead(message)
    }
}
