package com.prilaren.util

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide transformation that turns the image by the given angle in degrees (clockwise), e.g. a
 * photo the user rotated on the crop screen.
 */
class RotateTransformation(private val degrees: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (degrees % 360f == 0f) return toTransform
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.prilaren.util.RotateTransformation$degrees".toByteArray())
    }

    override fun equals(other: Any?) = other is RotateTransformation && other.degrees == degrees

    override fun hashCode() = "com.prilaren.util.RotateTransformation$degrees".hashCode()
}
