/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the chat client, a plain
 * replacement so the app's code runs. It keeps users, channels and messages in memory in this
 * process (ChatStore) instead of talking to a chat server, and sends events to its subscribers.
 */
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.audio.AudioPlayer
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import io.getstream.result.Error
import io.getstream.result.Result
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

class ChatClient private constructor(
    val apiKey: String,
    val appContext: Context,
    val plugins: List<PluginFactory>,
    val logLevel: ChatLogLevel,
) {
    val clientState = ClientState()
    val audioPlayer: AudioPlayer by lazy { AudioPlayer() }

    private val listeners = CopyOnWriteArrayList<(ChatEvent) -> Unit>()

    init {
        ChatStore.clients.add(this)
    }

    fun getCurrentUser(): User? = clientState.user.value

    val currentUser: User?
        @JvmName("currentUserValue") get() = clientState.user.value

    /** Connects [user]; the token is the one the app's backend gave for that user. */
    fun connectUser(user: User, token: String): Call<ConnectionData> = Call {
        // Unlike Stream's SDK, which sends the token to Stream's servers to be checked, this stub
        // never checks the token's signature. It only reads the token's user_id claim and rejects
        // a blank token or one naming another user. It accepts any token that is not in three-part
        // form.
        if (token.isBlank() || user.id.isBlank() || tokenUserId(token).let { it != null && it != user.id }) {
            Result.Failure(Error.GenericError("The token does not belong to user '${user.id}'"))
        } else {
            clientState.initializationStateFlow.value = InitializationState.INITIALIZING
            val connected = ChatStore.upsertUser(user.copy(online = true, lastActive = Date()))
            clientState.userFlow.value = connected
            clientState.connectionStateFlow.value = ConnectionState.Connected
            clientState.initializationStateFlow.value = InitializationState.COMPLETE
            Result.Success(ConnectionData(connected, UUID.randomUUID().toString()))
        }
    }

    /** The user_id claim of a JWT token, or null for a token in another form. */
    private fun tokenUserId(token: String): String? {
        val parts = token.split(".")
        if (parts.size != 3) return null
        val payload = runCatching { String(android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE)) }.getOrNull() ?: return null
        return Regex("\"user_id\"\\s*:\\s*\"([^\"]*)\"").find(payload)?.groupValues?.get(1)
    }

    /**
     * flushPersistence is ignored in this stub. In Stream's SDK it decides whether the user's
     * stored data is cleared on disconnect.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = Call {
        clientState.userFlow.value?.let { ChatStore.upsertUser(it.copy(online = false, lastActive = Date())) }
        clientState.userFlow.value = null
        clientState.connectionStateFlow.value = ConnectionState.Offline
        clientState.initializationStateFlow.value = InitializationState.NOT_INITIALIZED
        Result.Success(Unit)
    }

    fun channel(channelType: String, channelId: String): ChannelClient {
        // A cid ("type:id") given as the id names the same channel.
        val id = channelId.removePrefix("$channelType:")
        return ChannelClient(channelType, id, this)
    }

    fun channel(cid: String): ChannelClient {
        val (type, id) = cid.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        return channel(type, id)
    }

    /** Channels of the store that pass the request's filter, sorted, one page. */
    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = Call {
        if (getCurrentUser() == null) {
            Result.Failure(Error.GenericError("No user is connected"))
        } else {
            // Channels come from the in-process ChatStore, not from a query to Stream's servers as
            // in the SDK.
            Result.Success(ChatStore.queryChannels(request.filter, request.querySort, request.offset, request.limit, request.messageLimit))
        }
    }

    fun subscribe(listener: (ChatEvent) -> Unit): Disposable {
        listeners.add(listener)
        return object : Disposable {
            override var isDisposed = false
            override fun dispose() { isDisposed = true; listeners.remove(listener) }
        }
    }

    fun subscribeFor(vararg eventTypes: KClass<out ChatEvent>, listener: ChatEventListener<ChatEvent>): Disposable =
        subscribe { event -> if (eventTypes.any { it.isInstance(event) }) listener.onEvent(event) }

    fun subscribeFor(vararg eventTypes: Class<out ChatEvent>, listener: ChatEventListener<ChatEvent>): Disposable =
        subscribe { event -> if (eventTypes.any { it.isInstance(event) }) listener.onEvent(event) }

    internal fun emit(event: ChatEvent) {
        listeners.forEach { it(event) }
    }

    class Builder(private val apiKey: String, private val appContext: Context) {
        private val plugins = mutableListOf<PluginFactory>()
        private var logLevel = ChatLogLevel.NOTHING

        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = apply { plugins += pluginFactories }

        fun logLevel(level: ChatLogLevel): Builder = apply { logLevel = level }

        fun build(): ChatClient = ChatClient(apiKey, appContext.applicationContext ?: appContext, plugins.toList(), logLevel)
            .also { instance = it }
    }

    companion object {
        @Volatile private var instance: ChatClient? = null

        @JvmStatic
        fun instance(): ChatClient = instance
            ?: throw IllegalStateException("ChatClient.Builder::build() must be called before obtaining ChatClient instance")
    }
}
