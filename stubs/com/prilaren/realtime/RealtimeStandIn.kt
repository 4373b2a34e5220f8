/*
 * Stand-in of the realtime service that the app's live events come through (Pusher Channels; its
 * hosted service can't be had here): a WebSocket server (Java-WebSocket's) on a free loopback port,
 * in-process, speaking the Pusher protocol as far as the app's client (pusher-java-client) uses it:
 * a socket id on connecting (pusher:connection_established), subscribe and unsubscribe answered
 * (pusher_internal:subscription_succeeded), a private channel only with the auth string signed with
 * the app's secret for that socket and channel (what the backend's chat/auth gives, see
 * [authenticate]), pusher:ping answered with pusher:pong, and the events a backend publishes
 * ([publish]) delivered to the channel's subscribers. Starting it sets the system property that
 * com.prilaren.Config reads as the realtime service's address.
 */
package com.prilaren.realtime

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class RealtimeStandIn private constructor(val key: String) :
    WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
    /** The app's secret, which only the backend shares (it signs private channels' auth with it). */
    private val secret = UUID.randomUUID().toString()
    private val started = CountDownLatch(1)
    private val sockets = AtomicLong()
    private val subscribers = ConcurrentHashMap<String, MutableSet<WebSocket>>()

    /** The service's address as the app's client takes it: ws://127.0.0.1:<port>. */
    val url: String get() = "ws://127.0.0.1:$port"

    /** The auth string for [socketId] on [channel], as a backend signs it with the app's key and secret. */
    fun authenticate(socketId: String, channel: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        return "$key:" + mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /** Sends [event] with [data] (its JSON) to every subscriber of [channel]. */
    fun publish(channel: String, event: String, data: JsonElement) {
        subscribers[channel]?.forEach { send(it, event, channel, data.toString()) }
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val socketId = "${sockets.incrementAndGet()}.${(Math.random() * 1_000_000).toLong()}"
        conn.setAttachment(socketId)
        send(conn, "pusher:connection_established", null, JsonObject().apply {
            addProperty("socket_id", socketId); addProperty("activity_timeout", 120)
        }.toString())
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val msg = JsonParser.parseString(message).asJsonObject
        // The client sends a subscribe's data as an object, others as a JSON string.
        val data = msg["data"]?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it } as? JsonObject ?: JsonObject()
        val channel = data["channel"]?.asString.orEmpty()
        when (msg["event"]?.asString) {
            "pusher:ping" -> send(conn, "pusher:pong", null, "{}")
            "pusher:subscribe" ->
                if (channel.startsWith("private-") && data["auth"]?.asString != authenticate(conn.getAttachment(), channel)) {
                    send(conn, "pusher:error", null, JsonObject().apply {
                        addProperty("code", 4009); addProperty("message", "Invalid signature for $channel")
                    }.toString())
                } else {
                    subscribers.getOrPut(channel) { CopyOnWriteArraySet() } += conn
                    send(conn, "pusher_internal:subscription_succeeded", channel, "{}")
                }
            "pusher:unsubscribe" -> subscribers[channel]?.remove(conn)
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        subscribers.values.forEach { it.remove(conn) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {}

    private fun send(conn: WebSocket, event: String, channel: String?, data: String) {
        if (conn.isOpen) conn.send(JsonObject().apply {
            addProperty("event", event); channel?.let { addProperty("channel", it) }; addProperty("data", data)
        }.toString())
    }

    fun shut() {
        // A server whose loop has already ended has closed its selector: it is stopped then.
        try { stop(1000) } catch (e: java.nio.channels.ClosedSelectorException) {}
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
    }

    companion object {
        /** The system property that holds the realtime service's address (read by com.prilaren.Config). */
        const val PROPERTY = "prilaren.realtime.url"

        /** Starts a stand-in for the app [key] on a free loopback port and points the app's client at it. */
        @JvmStatic
        fun start(key: String = "PUSHER_APP_KEY"): RealtimeStandIn {
            val server = RealtimeStandIn(key)
            server.isReuseAddr = true
            server.start()
            server.started.await()
            System.setProperty(PROPERTY, server.url)
            return server
        }
    }
}
