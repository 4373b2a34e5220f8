/*
 * Forwards config lookups to a replaceable provider and returns fixed fallbacks when no provider
 * is set.
 */
package com.prilaren.remoteConfig

object DynamicConfig : ConfigProvider {
    const val LOW_MEMORY_THRESHOLD = "low_memory_threshold"
    const val HOLIDAY_BANNER_ENABLED = "holiday_banner_enabled_android"
    const val RATE_APP_SNOOZE_TIME_MULTIPLIER = "rate_app_snooze_time_multiplier"
    const val NEW_ONBOARDING_ENABLED = "new_onboarding_enabled"

    /**
     * Assign this before reading values; while it is null, every call returns its fallback.
     */
    var provider: ConfigProvider? = null

    override fun getLong(key: String): Long {
        // With no provider, the result is Long.MIN_VALUE rather than zero.
        return provider?.getLong(key) ?: Long.MIN_VALUE
    }

    override fun getBoolean(key: String): Boolean {
        return provider?.getBoolean(key) ?: false
    }
}
