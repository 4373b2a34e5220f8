/*
 * Stand-in for androidx.renderscript.ScriptIntrinsicBlur (RenderScript support library, not
 * served): blurs the input allocation into the output one. The blur is three box-blur passes in
 * each direction, which approximate a Gaussian of the given radius, on each ARGB channel.
 */
package androidx.renderscript

class ScriptIntrinsicBlur private constructor(val rs: RenderScript, val element: Element) {
    private var radius = 5f
    private var input: Allocation? = null

    /** Radius in pixels, 0 < radius <= 25 as in RenderScript. */
    fun setRadius(radius: Float) {
        require(radius > 0f && radius <= 25f) { "Radius out of range (0 < r <= 25)." }
        this.radius = radius
    }

    fun setInput(input: Allocation) {
        this.input = input
    }

    /** Blurs the input into [output], which must have the input's size. */
    fun forEach(output: Allocation) {
        val source = input ?: throw IllegalStateException("Input not set")
        require(source.width == output.width && source.height == output.height) { "Allocation sizes differ" }
        val width = source.width
        val height = source.height
        // Three box passes of this half-width give about the spread of a Gaussian of sigma = radius / 2.
        val boxRadius = maxOf(1, Math.round(radius / 2f))
        var current = source.pixels.copyOf()
        val scratch = IntArray(current.size)
        repeat(3) {
            boxPass(current, scratch, width, height, boxRadius, horizontal = true)
            boxPass(scratch, current, width, height, boxRadius, horizontal = false)
        }
        System.arraycopy(current, 0, output.pixels, 0, current.size)
    }

    private fun boxPass(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            fun index(i: Int): Int {
                val clamped = i.coerceIn(0, length - 1)
                return if (horizontal) line * width + clamped else clamped * width + line
            }
            var a = 0; var red = 0; var green = 0; var blue = 0
            for (i in -r..r) {
                val p = src[index(i)]
                a += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF
            }
            val size = 2 * r + 1
            for (i in 0 until length) {
                dst[index(i)] = ((a / size) shl 24) or ((red / size) shl 16) or ((green / size) shl 8) or (blue / size)
                val out = src[index(i - r)]
                val into = src[index(i + r + 1)]
                a += (into ushr 24) - (out ushr 24)
                red += ((into shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                green += ((into shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                blue += (into and 0xFF) - (out and 0xFF)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(rs: RenderScript, element: Element): ScriptIntrinsicBlur = ScriptIntrinsicBlur(rs, element)
    }
}
