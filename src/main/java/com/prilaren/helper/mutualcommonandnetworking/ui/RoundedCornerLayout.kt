/*
 * FrameLayout that clips its children to a path, either a rounded rectangle or, when rounding is
 * off, a plain rectangle. The path is rebuilt on each size change and applied before the children
 * draw.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.prilaren.helper.mutualcommonandnetworking.R

class RoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by every instance and read only in onSizeChanged, so a change reaches each layout
         * only at its next size change.
         */
        var isRounded = true
    }

    private var path: Path? = null
    /**
     * Read as a raw float from cornerR, so 40 means 40 pixels on any screen density; changing it
     * later takes effect only at the next resize.
     */
    var cornerRadius: Float = 40f

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerLayout)
        cornerRadius = typedArray.getFloat(R.styleable.RoundedCornerLayout_cornerR, 40f)
        typedArray.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isRounded) {
            path = Path().apply {
                addRoundRect(
                    RectF(0f, 0f, w.toFloat(), h.toFloat()),
                    cornerRadius, cornerRadius, Path.Direction.CW
                )
            }
        } else {
            path = Path().apply {
                addRect(
                    0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW
                )
            }
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        // Before the first size change the path is null, and children draw unclipped.
        path?.let {
            canvas.clipPath(it)
        }

        super.dispatchDraw(canvas)
    }

}
