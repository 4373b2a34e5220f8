/*
 * Abstracts string, string-array, color and raw-resource lookup by resource id, so callers depend
 * on this interface rather than on Resources directly.
 */
package com.prilaren.util

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import java.io.InputStream
import java.util.Locale

interface ResourceProvider {
    fun getString(@StringRes resId: Int): String

    /**
     * Returns the string as it would resolve under the given locale.
     */
    fun getString(resId: Int, locale: Locale): String

    fun getString(@StringRes resId: Int, vararg args: Any): String

    fun getStringArray(@ArrayRes resId: Int): Array<String>

    @ColorInt
    fun getColor(resId: Int): Int

    fun openRawResource(resId: Int): InputStream
}
