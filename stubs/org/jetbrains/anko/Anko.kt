/*
 * Stand-in for the two Anko helpers the app calls (org.jetbrains.anko, Anko Commons), which no
 * registry serves: runOnUiThread runs the block on the main thread (at once when already there,
 * else posted to the main looper), and dimen reads a dimension resource in whole pixels.
 */
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
