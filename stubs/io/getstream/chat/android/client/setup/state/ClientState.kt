/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the client's observable state,
 * a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.client.setup.state

import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClientState {
    internal val initializationStateFlow = MutableStateFlow(InitializationState.NOT_INITIALIZED)
    internal val connectionStateFlow = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    internal val userFlow = MutableStateFlow<User?>(null)

    val initializationState: StateFlow<InitializationState> get() = initializationStateFlow
    val connectionState: StateFlow<ConnectionState> get() = connectionStateFlow
    val user: StateFlow<User?> get() = userFlow
}
