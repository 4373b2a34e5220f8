/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the compose UI's state
 * classes, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.state

enum class DateFormatType { TIME, DATE, RELATIVE }
