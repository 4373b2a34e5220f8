package com.prilaren.helper.mutualcommonandnetworking.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import timber.log.Timber
import java.net.URL
import kotlin.concurrent.thread

/**
 * Downloads and decodes the image on a background thread; completion runs on that thread with
 * null when the download or decoding fails.
 */
fun getBitMapFromUrl(url: String, completion: (Bitmap?) -> Unit) {
    thread {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        completion(bitmap)
    }
}

/**
 * Draws the bitmaps one after another, left to right when horizontal, else top to bottom, on a
 * canvas just large enough for all of them.
 */
fun combineBitmaps(bitmaps: List<Bitmap>, horizontal: Boolean): Bitmap {
    val width = if (horizontal) bitmaps.sumOf { it.width } else bitmaps.maxOf { it.width }
    val height = if (horizontal) bitmaps.maxOf { it.height } else bitmaps.sumOf { it.height }
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    var offset = 0f
    bitmaps.forEach { bitmap ->
        if (horizontal) {
            canvas.drawBitmap(bitmap, offset, 0f, null)
            offset += bitmap.width
        } else {
            canvas.drawBitmap(bitmap, 0f, offset, null)
            offset += bitmap.height
        }
    }
    return result
}

/**
 * Brightens (or, with brightness false, darkens) every channel by a fixed step, in place.
 */
fun adjustBitmapBrightness(bitmap: Bitmap, brightness: Boolean): Bitmap {
    val step = if (brightness) BRIGHTNESS_STEP else -BRIGHTNESS_STEP
    val matrix = ColorMatrix(
        floatArrayOf(
            1f, 0f, 0f, 0f, step,
            0f, 1f, 0f, 0f, step,
            0f, 0f, 1f, 0f, step,
            0f, 0f, 0f, 1f, 0f
        )
    )
    return bitmap.applyColorMatrix(matrix)
}

/**
 * Sets the saturation in place: 0 is grey, 1 leaves the colours as they are, above 1 strengthens
 * them.
 */
fun Bitmap.updateBitmapSaturation(saturation: Float): Bitmap =
    applyColorMatrix(ColorMatrix().apply { setSaturation(saturation) })

private fun Bitmap.applyColorMatrix(matrix: ColorMatrix): Bitmap {
    val target = if (isMutable) this else copy(Bitmap.Config.ARGB_8888, true)
    val source = target.copy(Bitmap.Config.ARGB_8888, false)
    val paint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(matrix)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }
    Canvas(target).drawBitmap(source, 0f, 0f, paint)
    return target
}

private const val BRIGHTNESS_STEP = 20f
