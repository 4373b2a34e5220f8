/*
 * Wraps a ChatActivity as a readable and writable property reference to its chatChannel. Code that
 * takes a Kotlin property can read or replace the activity's channel through it.
 */
package com.prilaren.chat

import com.pusher.client.channel.PrivateChannel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DisconnectFromChatProperty(
    activity: ChatActivity
) : MutablePropertyReference0(activity) {

    /**
     * The receiver is the activity given to the constructor, so both get and set cast it back to
     * ChatActivity.
     */
    override fun get() = (this.receiver as ChatActivity).chatChannel
    override fun set(value: Any?) {
        (this.receiver as ChatActivity).chatChannel = value as PrivateChannel?
    }

    /**
     * Name, owner class and JVM getter signature describe the chatChannel property to Kotlin
     * reflection.
     */
    override val name get() = "chatChannel"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ChatActivity::class.java)
    override fun getSignature() = "getChatChannel()Lcom/pusher/client/channel/PrivateChannel;"

}
