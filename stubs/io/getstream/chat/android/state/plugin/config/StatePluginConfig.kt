/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the state plugin's settings,
 * a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.state.plugin.config

data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean = true,
    val userPresence: Boolean = true,
)
