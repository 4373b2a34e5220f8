/*
 * Implements ResourceProvider by delegating to the given Resources. It uses the optional theme
 * when resolving colors and a temporary configuration context when a string is needed in another
 * locale.
 */
package com.prilaren.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import java.io.InputStream
import java.util.Locale

class AndroidResourceProvider(val context: Context,
                              val res: Resources,
                              val theme: Resources.Theme?) : ResourceProvider {
    override fun getString(@StringRes resId: Int): String = res.getString(resId)

    /**
     * Copies the current configuration, sets the locale on the copy, and reads the string through
     * a context built from it, so the context's own configuration is left unchanged. It reads from
     * context.resources rather than res.
     */
    override fun getString(resId: Int, locale: Locale): String {
        val originalConfiguration = context.resources.configuration
        val configuration = Configuration(originalConfiguration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources.getString(resId)
    }

    /**
     * Formats the string with args as format arguments.
     */
    override fun getString(@StringRes resId: Int,
                           vararg args: Any): String = res.getString(resId, *args)

    override fun getStringArray(@ArrayRes resId: Int): Array<String> = res.getStringArray(resId)

    /**
     * The theme, which may be null, is passed on for resolving theme-dependent colors.
     */
    @ColorInt
    override fun getColor(resId: Int): Int = ResourcesCompat.getColor(res, resId, theme)

    override fun openRawResource(resId: Int): InputStream = res.openRawResource(resId)
}
