/*
 * Clips everything its children draw to a rounded rectangle covering the whole view. The rectangle
 * is rebuilt whenever the size changes and is applied before the children are drawn.
 */
package com.prilaren.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.prilaren.R

/**
 * Simple FrameLayout which is rounding its four corners
 */
class RoundedCornerLayout @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private var CORNER_RADIUS = 40f
    }

    private var path: Path? = null
    private var cornerRadius = CORNER_RADIUS

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerLayout)
        // Reads the first attribute of the RoundedCornerLayout styleable as a float, falling back
        // to 40 when it is not set.
        cornerRadius = typedArray.getFloat(0, 40f)
        typedArray.recycle()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // A new path for each size keeps the rectangle matching the current bounds, for example
        // 0,0 to 300,200, with the corner radius used on both axes.
        path = Path()
        (path ?: return).addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), cornerRadius,
                cornerRadius, Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Before the first size change, path is null and children are drawn without clipping.
        path?.apply { canvas.clipPath(this) }
        super.dispatchDraw(canvas)
    }
}
