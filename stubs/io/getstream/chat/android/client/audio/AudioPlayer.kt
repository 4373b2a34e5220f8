/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the client's audio player for
 * voice recordings, a plain replacement so the app's code runs. It plays with android.media.MediaPlayer.
 */
package io.getstream.chat.android.client.audio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

class ProgressData(val currentPosition: Int, val progress: Float, val duration: Int)

class AudioPlayer internal constructor() {
    private val tracks = mutableMapOf<Int, String>()
    private val stateListeners = mutableMapOf<Int, MutableList<(AudioState) -> Unit>>()
    private val progressListeners = mutableMapOf<Int, MutableList<(ProgressData) -> Unit>>()
    private val speedListeners = mutableMapOf<Int, MutableList<(Float) -> Unit>>()
    private val speeds = listOf(1f, 1.5f, 2f)
    private var speed = 1f
    private var player: MediaPlayer? = null
    private var currentHash: Int? = null
    private val handler = Handler(Looper.getMainLooper())

    var currentState: AudioState = AudioState.UNSET
        private set

    fun registerTrack(sourceUrl: String, audioHash: Int, position: Int) { tracks[audioHash] = sourceUrl }

    fun clearTracks() { tracks.clear() }

    fun registerOnAudioStateChange(audioHash: Int, onAudioStateChange: (AudioState) -> Unit) {
        stateListeners.getOrPut(audioHash) { mutableListOf() }.add(onAudioStateChange)
    }

    fun registerOnProgressStateChange(audioHash: Int, onProgressDataChange: (ProgressData) -> Unit) {
        progressListeners.getOrPut(audioHash) { mutableListOf() }.add(onProgressDataChange)
    }

    fun registerOnSpeedChange(audioHash: Int, onSpeedChange: (Float) -> Unit) {
        speedListeners.getOrPut(audioHash) { mutableListOf() }.add(onSpeedChange)
    }

    /** Plays [sourceUrl]; another track that was playing goes back to idle. */
    fun play(sourceUrl: String, audioHash: Int) {
        if (currentHash == audioHash && currentState == AudioState.PAUSE) return resume(audioHash)
        stopCurrent()
        currentHash = audioHash
        setState(AudioState.LOADING)
        player = MediaPlayer().apply {
            setDataSource(sourceUrl)
            setOnPreparedListener { it.start(); setState(AudioState.PLAYING); tick() }
            setOnCompletionListener { stopCurrent() }
            prepareAsync()
        }
    }

    fun pause() {
        player?.takeIf { currentState == AudioState.PLAYING }?.pause()
        if (currentState == AudioState.PLAYING) setState(AudioState.PAUSE)
    }

    fun resume(audioHash: Int) {
        if (audioHash != currentHash) return
        player?.start()
        setState(AudioState.PLAYING)
        tick()
    }

    /** Pauses the track while its seek bar is dragged. */
    fun startSeek(audioHash: Int) {
        if (audioHash == currentHash) pause()
    }

    fun seekTo(positionInMs: Int, audioHash: Int) {
        if (audioHash == currentHash) player?.seekTo(positionInMs)
    }

    /** Steps the speed 1x, 1.5x, 2x and round again. */
    fun changeSpeed() {
        speed = speeds[(speeds.indexOf(speed) + 1) % speeds.size]
        player?.let { p -> runCatching { p.playbackParams = p.playbackParams.setSpeed(speed) } }
        currentHash?.let { hash -> speedListeners[hash]?.forEach { it(speed) } }
    }

    private fun stopCurrent() {
        player?.release()
        player = null
        if (currentHash != null) setState(AudioState.IDLE)
        currentHash = null
    }

    private fun setState(state: AudioState) {
        currentState = state
        currentHash?.let { hash -> stateListeners[hash]?.forEach { it(state) } }
    }

    private fun tick() {
        val p = player ?: return
        val hash = currentHash ?: return
        if (currentState != AudioState.PLAYING) return
        val duration = p.duration.coerceAtLeast(1)
        progressListeners[hash]?.forEach { it(ProgressData(p.currentPosition, p.currentPosition.toFloat() / duration, duration)) }
        handler.postDelayed({ tick() }, 50)
    }
}
