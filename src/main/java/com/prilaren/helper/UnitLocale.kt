/*
 * Maps a locale to a unit system: only the country code US gives Imperial, and every other country
 * gives Metric.
 */
package com.prilaren.helper

import java.util.Locale

/**
 * The sealed class has a private constructor, so the two objects below are its only instances and
 * callers can test them with is.
 */
sealed class UnitLocale private constructor() {

    // Used for in, miles
    object Imperial : UnitLocale()

    // Used for cm, km
    object Metric : UnitLocale()

    companion object {

        private fun getFrom(locale: Locale): UnitLocale {
            return if ("US" == locale.country) {
                Imperial
            } else {
                Metric
            }
        }

        @JvmStatic
        fun getDefault(): UnitLocale {
            return getFrom(Locale.getDefault())
        }
    }
}
