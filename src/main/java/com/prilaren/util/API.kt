package com.prilaren.util

import android.os.Build

/**
 * Checks of the device's Android version, for features that need a given API level.
 */
object API {
    fun is26OrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun is28OrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
