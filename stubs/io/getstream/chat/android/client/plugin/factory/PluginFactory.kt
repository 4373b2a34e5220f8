/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): what the client's builder
 * takes as plugins, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.client.plugin.factory

interface PluginFactory
