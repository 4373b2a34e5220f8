/*
 * Stand-in for androidx.renderscript.RenderScript (the RenderScript support library, which no
 * registry serves): the context the blur runs in. Here the blur is computed on the CPU in this
 * process, so the context only carries the app context.
 */
package androidx.renderscript

import android.content.Context

class RenderScript private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun create(context: Context): RenderScript = RenderScript(context.applicationContext ?: context)
    }
}
