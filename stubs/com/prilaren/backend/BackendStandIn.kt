/*
 * Stand-in of the app's REST backend (a server that can't be had here): a plain HTTP server on a
 * free loopback port, in-process, that answers the endpoints the app's Retrofit interfaces declare
 * from what the app has sent it (BackendState), in the JSON names of the app's own data classes
 * (snake_case, as the app's Gson reads them). It starts empty; users come from the sign-up
 * endpoint. Starting it sets the system property that Config reads as the app's base URL, and
 * starts the realtime service's stand-in, on which it publishes its live events (LiveEvents.kt).
 */
package com.prilaren.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilaren.realtime.RealtimeStandIn
import com.sun.net.httpserver.HttpExchange
import io.getstream.chat.android.client.ChatStore
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

class BackendStandIn private constructor(private val server: HttpServer) {
    val state = BackendState()
    private val routes = ArrayList<Route>()
    private val chatWebhook = state.chatWebhook()

    /** The root URL that the app's base URLs are built on, with a trailing "/". */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        userRoutes()
        connectionRoutes()
        servicesRoutes()
        ChatStore.webhooks += chatWebhook
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun stop() {
        server.stop(0)
        state.realtime?.shut()
        ChatStore.webhooks -= chatWebhook
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
    }

    /** A path pattern such as "user/{user_id}/prompts/{id}"; a query in the pattern is dropped. */
    fun on(method: String, pattern: String, handler: Request.() -> Any?) {
        routes += Route(method, pattern.substringBefore('?').split('/').filter { it.isNotEmpty() }, handler)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { decode(it) }
            // Of the patterns that match, the one with the most literal segments answers.
            val match = routes.filter { it.method == exchange.requestMethod && it.matches(segments) }
                .maxByOrNull { r -> r.segments.count { !it.startsWith("{") } }
            if (match == null) Reply(404, "no such endpoint") else {
                val request = Request(this, exchange, match.params(segments))
                state.users[request.caller]?.addProperty("last_online_at", BackendState.now())
                when (val result = match.handler(request)) {
                    is Reply -> result
                    is ByteArray -> Reply(200, result)
                    null, Unit -> Reply(200, JsonObject())
                    else -> Reply(200, result)
                }
            }
        } catch (e: Exception) {
            Reply(500, e.toString())
        }
        val bytes = when (val body = reply.body) {
            is ByteArray -> body
            is String -> body.toByteArray()
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", when (reply.body) {
            is ByteArray -> "application/octet-stream"
            is String -> "text/plain"
            else -> "application/json"
        })
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Route(val method: String, val segments: List<String>, val handler: Request.() -> Any?) {
        fun matches(path: List<String>) = path.size == segments.size &&
                segments.indices.all { segments[it].startsWith("{") || segments[it] == path[it] }

        fun params(path: List<String>) = segments.indices.filter { segments[it].startsWith("{") }
            .associate { segments[it].trim('{', '}') to path[it] }
    }

    /** One call: its path parameters, query, body and the user who makes it. */
    class Request(val backend: BackendStandIn, val exchange: HttpExchange, private val params: Map<String, String>) {
        val state get() = backend.state
        val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
        val query: Map<String, String> by lazy {
            (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
                .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
        }
        val body: JsonElement by lazy {
            if (bytes.isEmpty()) JsonNull.INSTANCE else JsonParser.parseString(String(bytes))
        }
        val json: JsonObject get() = body as? JsonObject ?: JsonObject()

        fun path(name: String) = params.getValue(name)

        /** The caller: the user id that the app puts first in its User-Agent, or the id token's. */
        val caller: String by lazy {
            val agentId = exchange.requestHeaders.getFirst("User-Agent")?.substringBefore('|').orEmpty()
            if (agentId in state.users) agentId
            else state.logins[identity(exchange.requestHeaders.getFirst("Authorization").orEmpty())].orEmpty()
        }

        /** The parts of a multipart body: name, file name (null for a plain field) and content. */
        val parts: List<Part> by lazy {
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val boundary = "--" + type.substringAfter("boundary=", "").trim('"')
            val text = String(bytes, Charsets.ISO_8859_1)
            text.split(boundary).drop(1).filter { !it.startsWith("--") && it.contains("\r\n\r\n") }.map { raw ->
                val head = raw.substringBefore("\r\n\r\n")
                val content = raw.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                Part(Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty(),
                    Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                    content.toByteArray(Charsets.ISO_8859_1))
            }
        }

        fun field(name: String): String? = parts.firstOrNull { it.name == name && it.fileName == null }?.let { String(it.bytes) }

        fun files() = parts.filter { it.fileName != null }
    }

    class Part(val name: String, val fileName: String?, val bytes: ByteArray)

    class Reply(val code: Int, val body: Any, val headers: Map<String, String> = emptyMap())

    companion object {
        /** The system property that holds the backend's root URL (read by com.prilaren.Config). */
        const val PROPERTY = "prilaren.backend.url"

        @JvmField
        val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        /** Starts a stand-in on a free loopback port and points the app's base URLs at it. */
        @JvmStatic
        fun start(): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val backend = BackendStandIn(server)
            backend.state.realtime = RealtimeStandIn.start()
            server.start()
            System.setProperty(PROPERTY, backend.url)
            return backend
        }

        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

        /**
         * Who a sign-in token stands for: the user_id (or sub) claim of an id token's payload, as the
         * real backend reads it once it has checked the token; any other token stands for itself.
         */
        fun identity(token: String): String {
            val raw = token.removePrefix("Bearer ").trim()
            val payload = raw.split('.').getOrNull(1) ?: return raw
            return try {
                val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload))).asJsonObject
                (claims["user_id"] ?: claims["sub"])?.asString ?: raw
            } catch (e: Exception) {
                raw
            }
        }
    }
}
