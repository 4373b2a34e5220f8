package com.prilaren

import android.content.Context
import java.io.File

/**
 * The app's folders on the device that screens write their temporary files to.
 */
class SystemDirectoryManager(context: Context) {

    /** The app's cache folder; the system may clear it when space runs low. */
    val cacheDir: File = context.cacheDir
}
