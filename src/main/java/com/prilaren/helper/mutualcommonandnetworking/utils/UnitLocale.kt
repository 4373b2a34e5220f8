package com.prilaren.helper.mutualcommonandnetworking.utils

import java.util.Locale

internal sealed class UnitLocale {
    object Metric : UnitLocale()
    object Imperial : UnitLocale()

    companion object {
        @JvmStatic
        val default: UnitLocale
            get() = UnitLocale.getFrom(Locale.getDefault())

        /**
         * Only US and GB are imperial; AU, an empty or unknown country gives Metric.
         */
        private fun getFrom(locale: Locale): UnitLocale =
            when (locale.country) {
                "US" -> Imperial
                "GB" -> Imperial
                "AU" -> Metric
                else -> Metric
            }
    }
}
