package com.prilaren.helper.mutualcommonandnetworking.remoteConfig

/**
 * A wrapper used to get [Remote Config] values whenever present.
 * We write all the remote config variables when we need to use them in the app.
 * Usage: val myNum = DynamicConfig.getLong("validRating")
 */
object DynamicConfig : ConfigProvider {
    /**
     * Until this is set, every getter returns its fallback instead of a remote value.
     */
    var provider: ConfigProvider? = null

    override fun getLong(key: String): Long {
        // Long.MIN_VALUE marks a missing provider, distinct from a configured 0.
        return provider?.getLong(key) ?: Long.MIN_VALUE
    }

    override fun getBoolean(key: String): Boolean {
        return provider?.getBoolean(key) ?: false
    }

    override fun getString(key: String): String {
        // Narrows the nullable interface result to a non-null empty string.
        return provider?.getString(key) ?: ""
    }

    /**
     * Keys below are passed to the getters and must match the remote config keys exactly.
     */
    const val displayFullAdmirerTabCount = "display_full_admirer_tab_count"
    const val isMissedLikeEnabled = "is_missed_like_enabled"
    const val areTraitsDisplayed = "are_traits_displayed"
    const val isAdmirerFiltersEnabled = "is_admirer_filters_enabled"
    const val isGetStreamChatEnabled = "is_android_getstream_chat_enabled"
    const val newOOPEnabled = "new_oop_enabled"
    const val accountFreeTrialBanner = "account_free_trial_banner"
    const val photoFeedbackEnabled = "photo_feedback_enabled"
    const val oldOnboardingEnabled = "old_onboarding_enabled"
    const val SPEED_DATING_CTA = "speed_dating_cta"
    const val SPEED_DATING_JOIN_CTA = "speed_dating_join_cta"
    const val SPEED_DATING_URL = "speed_dating_url"
    const val profileIncompleteEnabled = "profile_incomplete_enabled"
    const val reducedSWLMBlur = "reduced_swlm_blur"
    const val swlmUpgradeShimmer = "android_swlm_upgrade_shimmer"
}
