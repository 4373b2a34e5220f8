/*
 * Pinch, pan and double-tap zoom for an image view. onTouchEvent feeds both gesture detectors,
 * which update zoom and zoomMatrix and then call applyZoom. The first zoom above 1 stores the
 * fit-to-view transform in baseMatrix and switches to MATRIX scaling, so the image is drawn
 * through baseMatrix followed by zoomMatrix. A return to 1 or a double tap clears both and
 * restores FIT_CENTER.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image the user can pinch to zoom (up to four times), drag while zoomed, and double-tap back
 * to its fitted size. A new image keeps the current zoom until then.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // zoom is the total scale over the fitted image, and factor applies only the part the
            // clamp allows: zoom 3.5 with scaleFactor 1.5 gives target 4 and factor 4 / 3.5, about
            // 1.14.
            val target = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            val factor = target / zoom
            zoom = target
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= 1f) return false
            // distanceX and distanceY are the previous position minus the current one, so negating
            // them moves the image with the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // While the image is zoomed the parent may not intercept touches, so a drag pans the image
        // instead of scrolling the container.
        parent?.requestDisallowInterceptTouchEvent(zoom > 1f)
        return true
    }

    private fun resetZoom() {
        zoom = 1f
        zoomMatrix.reset()
        scaleType = ScaleType.FIT_CENTER
    }

    private fun applyZoom() {
        if (zoom <= 1f) {
            resetZoom()
            return
        }
        // Zoom is applied on top of the fitted image.
        if (scaleType != ScaleType.MATRIX) {
            baseMatrix.set(fitMatrix())
            scaleType = ScaleType.MATRIX
        }
        val combined = Matrix(baseMatrix)
        combined.postConcat(zoomMatrix)
        imageMatrix = combined
    }

    private val baseMatrix = Matrix()

    private fun fitMatrix(): Matrix {
        val image = drawable
        val matrix = Matrix()
        if (image != null && image.intrinsicWidth > 0 && image.intrinsicHeight > 0) {
            // A 1000 by 500 view and a 200 by 200 image give scale min(5, 2.5) = 2.5 and a shift
            // of 250 right and 0 down. An image with no intrinsic size keeps the identity matrix.
            val scale = minOf(width.toFloat() / image.intrinsicWidth, height.toFloat() / image.intrinsicHeight)
            matrix.setScale(scale, scale)
            matrix.postTranslate((width - image.intrinsicWidth * scale) / 2f, (height - image.intrinsicHeight * scale) / 2f)
        }
        return matrix
    }

    private companion object {
        const val MAX_ZOOM = 4f
    }
}
