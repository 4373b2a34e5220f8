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
         * Only US, GB and AU are imperial; an empty or unknown country gives Metric.
         */
        private fun getFrom(locale: Locale): UnitLocale =
            when (locale.country) {
                "US" -> Imperial
                "GB" -> Imperial
                "AU" -> Imperial
                else -> Metric
            }
    }
}
