/*
 * Draws the layout's children into an offscreen bitmap, blurs that bitmap with a RenderScript blur
 * intrinsic when one was set up, and paints the result in place of the children. onSizeChanged
 * allocates the two bitmaps on a background thread and swaps them in on the UI thread.
 * dispatchDraw then renders into tempCanvas, calls blur(), and draws whatever bitmap it returns.
 * When RenderScript is not set up or the radius is out of range, the children are still drawn
 * through the same offscreen path, just unblurred.
 */
package com.prilaren.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.ArrayList

import timber.log.Timber

class BlurView : FrameLayout {
    /**
     * Offscreen canvas that the children are drawn into; it targets canvasBitmap once
     * onSizeChanged has posted its swap.
     */
    private var tempCanvas = Canvas()
    /**
     * Output of the blur, built from canvasBitmap with the same size; blur() returns it on the
     * RenderScript path.
     */
    private var blurredBitmap: Bitmap? = null
    private var canvasBitmap: Bitmap? = null
    /**
     * blur() blurs only for values above 0 and up to 25, the range the RenderScript blur intrinsic
     * accepts.
     */
    private var blurRadius = 25f
    private var rs: RenderScript? = null
    private var intrinsicBlur: ScriptIntrinsicBlur? = null
    /**
     * Set only by the two-argument constructor; the other constructors leave it false, so blur()
     * hands back the unblurred canvasBitmap.
     */
    private var rsEnabled = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val abis = ArrayList<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) abis.add(Build.CPU_ABI) else abis.addAll(listOf(*Build.SUPPORTED_ABIS))

        // RenderScript is set up only outside API 21 and 22 and only for the listed ABIs. For
        // example, an API 23 device reporting armeabi-v7a gets it, and an API 22 device does not.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (abis.contains("x86") ||
                    abis.contains("mips") ||
                    abis.contains("armeabi-v7a")) {
                rs = RenderScript.create(context)
                intrinsicBlur = ScriptIntrinsicBlur.create(rs!!, Element.U8_4(rs!!))
                rsEnabled = true
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Suppress("unused")
    private fun setBlurRadius(blurRadius: Float) {
        this.blurRadius = blurRadius
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Allocation runs off the UI thread. The posted block recycles the old bitmaps and assigns
        // the new ones on the UI thread, the same thread that draws.
        Thread(Runnable {
            var newCanvasBitmap: Bitmap? = null
            var newBlurredBitmap: Bitmap? = null
            try {
                newCanvasBitmap = Bitmap.createBitmap(this@BlurView.width, this@BlurView.height, Bitmap.Config.ARGB_8888)
                newCanvasBitmap?.apply { newBlurredBitmap = Bitmap.createBitmap(this) }
            } catch (e: OutOfMemoryError) {
                Timber.e(e)
            }

            this@BlurView.post {
                canvasBitmap?.recycle()
                blurredBitmap?.recycle()
                canvasBitmap = newCanvasBitmap
                blurredBitmap = newBlurredBitmap
                tempCanvas.setBitmap(canvasBitmap)
                invalidate()
            }
        }).start()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Clears the previous frame so old pixels do not show through where the children draw
        // nothing.
        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        try {
            // Children go to the offscreen canvas, not to the screen; only the bitmap returned by
            // blur() reaches canvas.
            super.dispatchDraw(tempCanvas)
            val b = blur()
            if (b != null && !b.isRecycled) {
                canvas.drawBitmap(b, 0f, 0f, null)
            }
        } catch (npe: IllegalArgumentException) {
            val excString =
                    StringBuilder("IllegalArgumentException in BlurView.DispatchDraw. Throwable: ")
            if (npe.message != null) excString.append(npe.message)
            FirebaseCrashlytics.getInstance().recordException(Exception(excString.toString()))
        }
    }

    private fun blur(): Bitmap? {
        // Example: a radius of 0 or 30 skips blurring and returns the raw canvas bitmap.
        if (blurRadius <= 0 || blurRadius > 25) return canvasBitmap

        if (rsEnabled) {
            try {
                // If either bitmap is missing, nothing runs and the method falls through to return
                // blurredBitmap.
                canvasBitmap?.let { canvasBitmap ->
                    blurredBitmap?.let { blurredBitmap ->

                        val overlayAlloc = Allocation.createFromBitmap(rs!!, canvasBitmap)
                        val outAlloc = Allocation.createFromBitmap(rs!!, blurredBitmap)

                        intrinsicBlur!!.setRadius(blurRadius)
                        intrinsicBlur!!.setInput(overlayAlloc)
                        intrinsicBlur!!.forEach(outAlloc)
                        outAlloc.copyTo(blurredBitmap)
                        // Both allocations are destroyed here because new ones are created on
                        // every call.
                        overlayAlloc.destroy()
                        outAlloc.destroy()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val excString = java.lang.StringBuilder("BlurView blur failed. Throwable: ")
                if (e.message != null) excString.append(e.message)
                FirebaseCrashlytics.getInstance().recordException(Exception(excString.toString()))
            }
        } else canvasBitmap?.let { return it }

        return blurredBitmap
    }
}
