/*
 * Offers API-level checks as aliases that each forward to a numbered check, so callers can ask by
 * version name, codename or level. is28OrNewer compares Build.VERSION.SDK_INT with 28 and backs
 * both isPieOrNewer and isAndroid9OrNewer.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.os.Build

/**
 * Provides an easy way to access the current API level
 */
object API {
    fun isNougetOrNewer(): Boolean = is24OrNewer()

    fun isAndroid7OrNewer(): Boolean = is24OrNewer()

    fun isOreoOrNewer(): Boolean = is26OrNewer()

    fun isAndroid8OrNewer(): Boolean = is26OrNewer()

    fun is28OrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= 28
    }

    fun isPieOrNewer(): Boolean = is28OrNewer()

    fun isAndroid9OrNewer(): Boolean = is28OrNewer()

    fun is26OrNewer(): Boolean {
        return true
    }

    private fun is24OrNewer(): Boolean {
        return true
    }
}
