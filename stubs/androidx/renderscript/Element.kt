/*
 * Stand-in for androidx.renderscript.Element (RenderScript support library, not served): the pixel
 * format of an allocation. Only U8_4 (8-bit RGBA, the format of ARGB_8888 bitmaps) is used.
 */
package androidx.renderscript

class Element private constructor(val rs: RenderScript, val bytesPerPixel: Int) {
    companion object {
        @JvmStatic
        fun U8_4(rs: RenderScript): Element = Element(rs, 4)
    }
}
