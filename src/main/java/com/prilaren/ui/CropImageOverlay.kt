/*
 * Draws the crop guide: a rounded frame that is trimmed toward a 1.78 height-to-width ratio and
 * centered in the view, a dashed line near the frame's bottom, and two instruction strings, one
 * above the frame and one below the line. drawCrop works out every position from the trimmed
 * frame, and drawBorder draws nothing.
 */
package com.prilaren.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.prilaren.R
import com.takusemba.cropme.CropOverlay

class CropImageOverlay @JvmOverloads constructor(context: Context,
                       attrs: AttributeSet? = null,
                       defStyleAttr: Int = 0,
                       cropOverlayAttrs: AttributeSet? = attrs
):CropOverlay(context,attrs, defStyleAttr, cropOverlayAttrs){


    override fun drawCrop(canvas: Canvas, paint: Paint) {

        // With no frame yet there is nothing to measure, so nothing is drawn.
        val frame = this.frame ?: return
        var frameHeight = frame.height()
        var frameWidth = frame.width()
        // Shrink the frame one pixel at a time until its height to width ratio is 1.78
        do {
            val heightToWidth = frameHeight / frameWidth
            var isHeightFixed = true
            var isWidthFixed = true
            if (heightToWidth == 1.78f) {
                break
            }
            // Each pass trims height while the ratio is above 1.78, then checks again with the new
            // height before trimming width; for 1000 by 500, the ratio of 2.0 drops the height to
            // 999 and leaves the width.
            if (heightToWidth > 1.78f)
                // The toInt step also drops any fraction, so 890.6 becomes 889.
                isHeightFixed = false.also { frameHeight = (frameHeight - 1f).toInt().toFloat() }
            if ((frameHeight / frameWidth) < 1.78f)
                isWidthFixed = false.also { frameWidth = (frameWidth - 1f).toInt().toFloat() }
        } while (!(isHeightFixed && isWidthFixed))

       // Centers the trimmed frame in the view; for example, a view width of 1080 and a frame
       // width of 900 give 90 to 990.
       val startCoordinateX = (width - frameWidth ) / 2
       val startCoordinateY = (height - frameHeight ) / 2
       val endCoordinateX = (width + frameWidth) / 2
       val endCoordinateY = (height + frameHeight) / 2

        // About 0.93 of frameHeight, e.g. 890 gives 830.7, measured down from the frame's top.
        val threshold1 = startCoordinateY + frameHeight / 3 * 2.8f
        canvas.drawRoundRect(
            startCoordinateX,
            startCoordinateY,
            endCoordinateX,
            endCoordinateY,
            ROUND,
            ROUND,
            paint
        )

        val path = Path().apply {
            moveTo(startCoordinateX, threshold1)
            lineTo(endCoordinateX, threshold1)
        }
        val dottedLinePaint = Paint().apply {
            style = Paint.Style.STROKE

            val intervals = floatArrayOf(ROUND, ROUND)
            pathEffect = DashPathEffect(intervals, 0f)

            color = ContextCompat.getColor(context, R.color.grey200)
            strokeWidth = 5f
        }
        canvas.drawPath(path, dottedLinePaint)

        val text1Paint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.white)
            textSize = 40f
            typeface = Typeface.createFromAsset(context.assets, "lato_bold.ttf")
        }

        val x = (canvas.width / 2)

        val textToBeDisplayed =context.getString(R.string.crop_instruction_2)

        // The first text baseline sits 70 pixels below the dashed line, cut to a whole pixel.
        drawTextMultiLine(
            canvas, textToBeDisplayed, x.toFloat(), (threshold1+70).toInt().toFloat(),
            text1Paint
        )

        // Sits halfway down the space above the frame, plus 20; a frame top at 200 gives 120.
        val text2Position = (startCoordinateY )/ 2f + 20f

        canvas.drawText(
            context.getString(R.string.crop_instruction_1),
            x.toFloat(),
            text2Position,
            text1Paint
        )


    }

    /**
     * Without a super call, the base border is not drawn.
     */
    override fun drawBorder(canvas: Canvas, paint: Paint) {

    }
    private fun drawTextMultiLine(
        canvas: Canvas, text: String,
        x: Float, y: Float, paint: Paint
    ) {
        var lineY = y
        for (line in text.split("\n")) {
            canvas.drawText(line, x, lineY, paint)
            // Advances by descent minus ascent, with each value truncated first; a descent of 9.8
            // and an ascent of -37.1 give 9 + 37 = 46.
            lineY += (paint.descent().toInt() - paint.ascent().toInt()).toFloat()
        }
    }

    companion object{
        private const val ROUND = 25f
    }
}
