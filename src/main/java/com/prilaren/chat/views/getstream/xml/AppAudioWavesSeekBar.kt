/*
 * The waveform seek bar of the chat's voice recordings: one bar per waveform sample (0..1 heights),
 * the played part drawn in the played colour, the rest in grey. Progress runs 0..100. Dragging moves
 * the progress: the start of a drag calls the start-drag listener, and its end calls the end-drag
 * listener with the progress where the finger was lifted, for the player to seek there.
 */
package com.prilaren.chat.views.getstream.xml

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class AppAudioWavesSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var waveBars: List<Float> = emptyList()
    private var progress = 0f
    private var onStartDrag: () -> Unit = {}
    private var onEndDrag: (Float) -> Unit = {}
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val unplayedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    fun setPlayedWaveBarColor(color: Int) {
        playedPaint.color = color
        invalidate()
    }

    fun setWaveBars(bars: List<Float>) {
        waveBars = bars
        invalidate()
    }

    /** [progress] in 0..100; values outside are clamped. */
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    fun getProgress(): Float = progress

    fun setOnStartDragListener(listener: () -> Unit) {
        onStartDrag = listener
    }

    fun setOnEndDragListener(listener: (Float) -> Unit) {
        onEndDrag = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (waveBars.isEmpty() || width == 0) return
        val slot = width.toFloat() / waveBars.size
        val barWidth = slot * BAR_FILL
        val playedUntil = width * progress / 100f
        waveBars.forEachIndexed { index, sample ->
            val left = index * slot
            val barHeight = (height * sample.coerceIn(MIN_BAR, 1f))
            val top = (height - barHeight) / 2
            canvas.drawRect(left, top, left + barWidth, top + barHeight,
                if (left < playedUntil) playedPaint else unplayedPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width == 0) return false
        val touched = (event.x / width * 100f).coerceIn(0f, 100f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                onStartDrag()
                setProgress(touched)
            }
            MotionEvent.ACTION_MOVE -> setProgress(touched)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setProgress(touched)
                onEndDrag(progress)
            }
        }
        return true
    }

    private companion object {
        const val BAR_FILL = 0.6f
        const val MIN_BAR = 0.1f
    }
}
