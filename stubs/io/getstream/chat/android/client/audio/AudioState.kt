/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the audio player's states, a
 * plain replacement so the app's code runs.
 */
package io.getstream.chat.android.client.audio

enum class AudioState { UNSET, LOADING, IDLE, PAUSE, PLAYING }
