/*
 * Brightens or darkens a color by scaling each RGB channel by a fraction of its own value, and
 * derives a dark muted color from a prompt's image using Palette. The color fetch is asynchronous:
 * it loads the bitmap from the prompt URL, generates a palette, and passes either the dark muted
 * swatch or a fallback color from the supplied list to the completion, always inside
 * runOnUiThreadUtil.
 */
package com.prilaren.helper

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.mutualcommonandnetworking.utils.getBitMapFromUrl
import com.prilaren.runOnUiThreadUtil

object DynamicColorHelper {

    /**
     * Each channel grows by fraction of itself and is capped at 255, while alpha is kept. For
     * example, red 100 with fraction 0.2 becomes 120. A channel of 0 stays 0, so pure black never
     * changes.
     */
    fun lighten(color: Int, fraction: Double): Int {
        var red = Color.red(color)
        var green = Color.green(color)
        var blue = Color.blue(color)
        red = lightenColor(red, fraction)
        green = lightenColor(green, fraction)
        blue = lightenColor(blue, fraction)
        return Color.argb(Color.alpha(color), red, green, blue)
    }

    /**
     * Each channel shrinks by fraction of itself and is floored at 0. For example, red 100 with
     * fraction 0.2 becomes 80, and a fraction of 1 or more gives 0.
     */
    fun darken(color: Int, fraction: Double): Int {
        var red = Color.red(color)
        var green = Color.green(color)
        var blue = Color.blue(color)
        red = darkenColor(red, fraction)
        green = darkenColor(green, fraction)
        blue = darkenColor(blue, fraction)
        return Color.argb(Color.alpha(color), red, green, blue)
    }

    private fun darkenColor(color: Int, fraction: Double): Int {
        return Math.max(color - (color * fraction), 0.0).toInt()
    }

    private fun lightenColor(color: Int, fraction: Double): Int {
        // toInt truncates, so 101 with fraction 0.25 gives 126.25, which becomes 126.
        return Math.min(color + (color * fraction), 255.0).toInt()
    }

    fun fetchDarkMutedColorRGB(context: Context, prompt: Prompt, colorList: List<Int>, completion: (Int) -> Unit) {
        // The fallback index is the prompt order when it is 2 or less, and 0 otherwise; a null
        // order counts as 0. So colorList needs at least order+1 entries.
        val defaultDarkMutedColor = ContextCompat.getColor(context, colorList[if ((prompt.order ?: 0) <= 2) prompt.order ?: 0 else 0])
        val imageUrl = prompt.url
        if (imageUrl == null) {
            runOnUiThreadUtil {
                completion(defaultDarkMutedColor)
            }
            return
        }
        // A null bitmap and a palette without a dark muted swatch both end in the fallback color.
        getBitMapFromUrl(imageUrl) { bitmap ->
            if (bitmap != null) {
                val palette = Palette.from(bitmap).generate()
                val darkMutedSwatch = palette.darkMutedSwatch
                if (darkMutedSwatch != null) {
                    val darkMutedColorRGB = darkMutedSwatch.rgb
                    runOnUiThreadUtil {
                        completion(darkMutedColorRGB)
                    }
                } else {
                    runOnUiThreadUtil {
                        runOnUiThreadUtil {
                            completion(defaultDarkMutedColor)
                        }
                    }
                }
            } else {
                runOnUiThreadUtil {
                    completion(defaultDarkMutedColor)
                }
            }
        }
    }

}
