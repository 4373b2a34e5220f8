/*
 * Stand-in for androidx.renderscript.Allocation (RenderScript support library, not served): the
 * pixels of a bitmap, copied in when the allocation is made and copied out by copyTo.
 */
package androidx.renderscript

import android.graphics.Bitmap

class Allocation private constructor(val rs: RenderScript, val width: Int, val height: Int, val pixels: IntArray) {

    /** Writes this allocation's pixels into [bitmap], which must have the same size. */
    fun copyTo(bitmap: Bitmap) {
        require(bitmap.width == width && bitmap.height == height) { "Allocation and bitmap sizes differ" }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    /** Frees the allocation, as BaseObj.destroy does; the stand-in holds nothing native. */
    fun destroy() {
    }

    companion object {
        @JvmStatic
        fun createFromBitmap(rs: RenderScript, bitmap: Bitmap): Allocation {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return Allocation(rs, bitmap.width, bitmap.height, pixels)
        }
    }
}
