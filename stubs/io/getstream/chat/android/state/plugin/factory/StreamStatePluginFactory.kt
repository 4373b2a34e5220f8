/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the state plugin, a plain
 * replacement so the app's code runs. The stand-in client keeps its state in memory itself.
 */
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

class StreamStatePluginFactory(
    val config: StatePluginConfig,
    val appContext: Context,
) : PluginFactory
