/*
 * Returns the screen size in pixels by choosing an API-level strategy once, when the object is
 * first used. The public method delegates to a private instance that fits the running SDK. On API
 * 30 and above it returns the current window's bounds. On older APIs it returns the real display
 * size.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * A compat helper that returns the screen size, using the current window metrics on API 30 and
 * above and the real display metrics on older APIs.
 */
object ScreenMetricsCompat {

    /**
     * Chosen once, when the object initializes; later calls reuse this instance and never re-check
     * the SDK level.
     */
    private val api = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ApiLevel30()
    } else {
        Api()
    }

    /**
     * Get the screen size.
     *
     * On API 30 and above, this returns the bounds of the current window metrics.
     *
     * On older APIs, this returns the real size of the default display, or the system display
     * metrics when there is no default display.
     */
    fun getScreenSize(context: Context): Size = api.getScreenSize(context)

    private open class Api {
        // Used below API 30, and kept open so ApiLevel30 can replace it.
        open fun getScreenSize(context: Context): Size {
            val windowMgr = context.getSystemService(WindowManager::class.java)
            val display = windowMgr.defaultDisplay

            // Real metrics cover the full display, including areas that system bars use, so the
            // result can be larger than the app's usable area.
            val realMetrics = if (display != null) {
                val realMetrics = DisplayMetrics()
                @Suppress("DEPRECATION") // Api Level 30 alternative first.
                display.getRealMetrics(realMetrics)
                realMetrics
            } else {
                // Fall back to the system display metrics when there is no default display.
                Resources.getSystem().displayMetrics
            }
            return Size(realMetrics.widthPixels, realMetrics.heightPixels)
        }
    }

    @RequiresApi(30)
    private class ApiLevel30 : Api() {
        override fun getScreenSize(context: Context): Size {
            val windowMgr = context.getSystemService(WindowManager::class.java)

            // Window bounds follow the app's window, so in split-screen this can be smaller than
            // the display size the older path reports.
            return windowMgr.currentWindowMetrics.run {
                Size(bounds.width(), bounds.height())
            }
        }
    }
}
