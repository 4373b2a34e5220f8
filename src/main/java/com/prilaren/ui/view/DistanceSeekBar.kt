/*
 * A seek bar that paints two copies of a small marker bitmap over its standard drawing. A default
 * marker is rendered from a vector drawable while the view is built. The constructors can then
 * replace it with a drawable named in the view's styled attributes. onDraw positions both copies
 * from the measured size.
 */
package com.prilaren.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.prilaren.R

class DistanceSeekBar : AppCompatSeekBar {

    /**
     * This runs before any constructor body, so init can overwrite it. The vector is drawn at its
     * intrinsic size and then scaled to 8 by 26 pixels.
     */
    var mDotBitmap: Bitmap? = Bitmap.createScaledBitmap(getBitmapFromVectorDrawable(context, R.drawable.whiteticker),
                                    8,
                                    26,
                                    true)

    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        init(attrs)
    }

    fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context!!, drawableId)

        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DistanceSeekBar, 0, 0)
        // Index 0 is the first attribute of the DistanceSeekBar styleable. It returns 0 when the
        // attribute is absent, which keeps the default marker.
        val drawableId = typedArray.getResourceId(0, 0)
        typedArray.recycle()

        if (drawableId != 0) {
            // This is decoded as is, without the 8 by 26 scaling applied to the default marker.
            mDotBitmap = BitmapFactory.decodeResource(resources, drawableId)
        }
    }

    // Draws two tick marks at fixed fractions of the bar width.
    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight

        // Example: a width of 1000 gives 910, with ticks at 773 and 864 after truncation; a height
        // of 100 gives a top of 12.
        val innerWidth: Double = width * 0.91
        val firstTickPosition = innerWidth * 0.85
        val secondTickPosition = innerWidth * 0.95

        val top = (height * 0.49 * 0.25).toInt().toFloat()

        // This is called before the markers are drawn so they paint over the track and thumb.
        super.onDraw(canvas)

        if (mDotBitmap != null) {

            val left = firstTickPosition.toInt()

            canvas.drawBitmap(mDotBitmap!!, left.toFloat(), top, null)
            canvas.drawBitmap(mDotBitmap!!, secondTickPosition.toInt().toFloat(), top, null)
        }
    }
}
