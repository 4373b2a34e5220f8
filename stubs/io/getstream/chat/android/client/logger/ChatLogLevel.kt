/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): log levels, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.client.logger

enum class ChatLogLevel { ALL, DEBUG, WARN, ERROR, NOTHING }
