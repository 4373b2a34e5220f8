/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): event subscription, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.client

import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.utils.observable.Disposable

fun interface ChatEventListener<EventT : ChatEvent> {
    fun onEvent(event: EventT)
}

inline fun <reified T : ChatEvent> ChatClient.subscribeFor(listener: ChatEventListener<T>): Disposable =
    subscribe { event -> if (event is T) listener.onEvent(event) }

inline fun <reified T : ChatEvent> ChannelClient.subscribeFor(listener: ChatEventListener<T>): Disposable =
    subscribe { event -> if (event is T) listener.onEvent(event) }
