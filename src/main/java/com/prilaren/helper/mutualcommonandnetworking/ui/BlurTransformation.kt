/*
 * Glide transformation that blurs a bitmap. It shrinks the source by a factor drawn from the
 * radius, runs three horizontal and vertical moving-average passes over the small pixel array, and
 * copies the result into a pooled bitmap. Shrinking first means fewer pixels for the passes to
 * touch. equals, hashCode and the disk cache key all depend on the radius, so Glide treats equal
 * radii as the same transformation.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image by the given radius in pixels (1 to 100; larger is softer), with three box-blur
 * passes over a copy scaled down by the radius, which approximates a Gaussian blur.
 */
class BlurTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.coerceIn(1, MAX_RADIUS)
        // Example: radius 25 gives sample 3, so a 300×300 source is blurred at 100×100 with
        // passRadius 8; radii below 8 keep full size.
        val sample = (r / SAMPLE_DIVISOR).coerceAtLeast(1)
        val width = (toTransform.width / sample).coerceAtLeast(1)
        val height = (toTransform.height / sample).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)

        val passRadius = (r / sample).coerceAtLeast(1)
        repeat(PASSES) {
            boxBlur(pixels, width, height, passRadius, horizontal = true)
            boxBlur(pixels, width, height, passRadius, horizontal = false)
        }

        // The returned bitmap stays at the reduced size rather than outWidth by outHeight.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        // createScaledBitmap can hand back the source itself when the size is unchanged, and
        // recycling that would destroy the caller's bitmap.
        if (scaled !== toTransform) scaled.recycle()
        return result
    }

    /** One moving-average pass along rows or columns, each channel on its own. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[index(l, i, width, horizontal)]
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (k in -r..r) {
                // Indices outside the line are clamped, so edge pixels are repeated to fill the
                // window.
                val p = line[k.coerceIn(0, length - 1)]
                a += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF
            }
            val size = 2 * r + 1
            for (i in 0 until length) {
                pixels[index(l, i, width, horizontal)] =
                    ((a / size) shl 24) or ((red / size) shl 16) or ((green / size) shl 8) or (blue / size)
                // Slides the window one step: the pixel leaving on the left is dropped and the one
                // entering on the right is added, so each sum stays over 2r+1 pixels.
                val out = line[(i - r).coerceIn(0, length - 1)]
                val into = line[(i + r + 1).coerceIn(0, length - 1)]
                a += (into ushr 24) - (out ushr 24)
                red += ((into shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((into shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (into and 0xFF) - (out and 0xFF)
            }
        }
    }

    private fun index(line: Int, i: Int, width: Int, horizontal: Boolean) =
        if (horizontal) line * width + i else i * width + line

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The raw radius is part of the key, so 150 and 100 get separate cache entries although
        // both blur at 100.
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + radius * 1000

    private companion object {
        const val ID = "com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation"
        const val MAX_RADIUS = 100
        const val SAMPLE_DIVISOR = 8
        const val PASSES = 3
    }
}
