/*
 * Scales the image to cover the view's padded area and pins it to the top by setting its own image
 * matrix. The matrix is recomputed whenever the frame or the drawable changes.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Fills its bounds with the image like centerCrop, but keeps the image's top edge at the top, so
 * only the bottom (and the sides, centred) is cut off.
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX is required for imageMatrix to be applied at all.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix()
    }

    private fun updateMatrix() {
        val image = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        val imageWidth = image.intrinsicWidth.toFloat()
        val imageHeight = image.intrinsicHeight.toFloat()
        // Skips drawables with no intrinsic size, such as a plain colour, and views not yet
        // measured.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) return

        // The larger ratio wins so that both sides are covered: a 100×100 image in a 300×200 view
        // scales by 3, and 100 px are cut from the bottom.
        val scale = maxOf(viewWidth / imageWidth, viewHeight / imageHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((viewWidth - imageWidth * scale) / 2f, 0f)
        imageMatrix = matrix
    }
}
