/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the offline plugin, a plain
 * replacement so the app's code runs. The stand-in client keeps its data in memory.
 */
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory

class StreamOfflinePluginFactory(
    val appContext: Context,
) : PluginFactory
