/*
 * Image view that draws a stroked arc centred in its bounds, on top of any image it shows. Start
 * angle, sweep, stroke width, radius divisor and colour come from XML attributes at construction.
 * The three public properties can be changed later, and onDraw reads them on every pass. The
 * gradient shader uses the same colour at both stops, so the arc looks solid.
 */
package com.prilaren.chat.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.prilaren.R

class TimerCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var color: Int = ContextCompat.getColor(context, R.color.secondary_color)
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    /**
     * The radius is the shorter side divided by this value. On a 100px view, 2.15 gives about
     * 46.5px. Adding half of a 7px stroke puts the outer edge at 50px, which just fits.
     */
    private var radiusDivisor = 2.15f
    var strokeWidth = 7f
    var startAngle = 0f
    var sweepAngle = 360f

    init {
        // Attribute indices within R.styleable.TimerCircle
        context.obtainStyledAttributes(attrs, R.styleable.TimerCircle).apply {
            startAngle = getFloat(2, 0f)
            sweepAngle = getFloat(4, 360f)
            strokeWidth =
                getFloat(3, 7f)
            radiusDivisor =
                getFloat(1, 2.15f)
            color = getColor(
                0,
                ContextCompat.getColor(context, R.color.v3_teal),
            )
            // The TypedArray must be recycled only after the last read, because reading from a
            // recycled array throws.
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val radius = if (width > height) height / radiusDivisor else width / radiusDivisor

        path.reset()
        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)

        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL
        paint.style = Paint.Style.STROKE

        // Kotlin's indexed assignment calls RectF.set(left, top, right, bottom), which yields the
        // square that bounds the circle.
        oval[width / 2f - radius, height / 2f - radius, width / 2f + radius] = height / 2f + radius

        val shader = LinearGradient(
            oval.left,
            oval.bottom,
            oval.right,
            oval.top,
            color,
            color,
            Shader.TileMode.CLAMP,
        )
        paint.shader = shader

        // With useCenter set to false, only the outline is drawn. Angles are in degrees, with 0 at
        // three o'clock, increasing clockwise.
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint)
        paint.shader = null
    }
}
