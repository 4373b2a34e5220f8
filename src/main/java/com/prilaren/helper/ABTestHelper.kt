/*
 * Each function decides whether one feature experiment is on by combining a remote flag read
 * through DynamicConfig with two local SharedPreferences overrides named baseline and variant.
 * Missing preference keys read as false, so when no overrides are stored the remote flag alone
 * decides. Every function except the GetStream chat check applies the same rule, so any change to
 * that rule has to be repeated in each one. Nothing is cached: each call reads the remote value
 * and the preferences again.
 */
package com.prilaren.helper

import android.content.SharedPreferences

import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig

/**
 * The baseline override wins over everything; otherwise either the remote flag or the variant
 * override turns the feature on. For example, remote false, variant true and baseline false give
 * true, while baseline true gives false whatever the others hold.
 */
fun getAdmirerFiltersAbTestEnabled(pref: SharedPreferences): Boolean {
    val isAdmirerFiltersEnabledInRemote = DynamicConfig.getBoolean("is_admirer_filters_enabled")
    // These keys are plain strings that must match whatever code writes the overrides; if one is
    // renamed here, the read falls back to false and that override stops having any effect.
    val isAdmirerFiltersTestBaseline = pref.getBoolean("enable_admirer_filters_baseline", false)
    val isAdmirerFiltersTestVariant = pref.getBoolean("enable_admirer_filters_variant", false)
    return !isAdmirerFiltersTestBaseline && (isAdmirerFiltersEnabledInRemote || isAdmirerFiltersTestVariant)
}

fun getPhotoFeedbackAbTestEnabled(pref: SharedPreferences): Boolean {
    val isPhotoFeedbackEnabledInRemote = DynamicConfig.getBoolean("photo_feedback_enabled")
    val isPhotoFeedbackTestBaseline = pref.getBoolean("enable_photo_feedback_baseline", false)
    val isPhotoFeedbackTestVariant = pref.getBoolean("enable_photo_feedback_variant", false)
    return !isPhotoFeedbackTestBaseline && (isPhotoFeedbackEnabledInRemote || isPhotoFeedbackTestVariant)
}

fun getGetStreamChatAbTestEnabled(pref: SharedPreferences): Boolean {
    val isGetStreamChatEnabledInRemote = DynamicConfig.getBoolean("is_android_getstream_chat_enabled")
    val isGetStreamChatTestBaseline = pref.getBoolean("enable_get_stream_chat_baseline", false)
    val isGetStreamChatTestVariant = pref.getBoolean("enable_get_stream_chat_variant", false)

    // The usual baseline, remote and variant rule applies only when is_getstream_enabled is stored
    // as true.
    return if (pref.getBoolean("is_getstream_enabled", false)) {
        !isGetStreamChatTestBaseline && (isGetStreamChatEnabledInRemote || isGetStreamChatTestVariant)
    } else {
        // Otherwise the remote flag and the baseline override are ignored and the variant override
        // alone decides, so remote true with variant false gives false.
        isGetStreamChatTestVariant
    }
}

fun getReducedSWLMBlurTestEnabled(pref: SharedPreferences): Boolean {
    val isReducedSWLMBlurEnabledInRemote = DynamicConfig.getBoolean("reduced_swlm_blur")
    val isReducedSWLMBlurTestBaseline = pref.getBoolean("enable_reduced_swlm_blur_baseline", false)
    val isReducedSWLMBlurTestVariant = pref.getBoolean("enable_reduced_swlm_blur_variant", false)

    return !isReducedSWLMBlurTestBaseline && (isReducedSWLMBlurEnabledInRemote || isReducedSWLMBlurTestVariant)
}

fun getNewAccountScreenAbTestEnabled(pref: SharedPreferences): Boolean {
    val isNewAccountScreenEnabledInRemote = DynamicConfig.getBoolean("account_free_trial_banner")
    val isNewAccountScreenTestBaseline = pref.getBoolean("enable_new_account_screen_baseline", false)
    val isNewAccountScreenTestVariant = pref.getBoolean("enable_new_account_screen_variant", false)

    return !isNewAccountScreenTestBaseline && (isNewAccountScreenEnabledInRemote || isNewAccountScreenTestVariant)
}

fun getNewOOPScreenAbTestEnabled(pref: SharedPreferences): Boolean {
    val isNewOOPScreenEnabledInRemote = DynamicConfig.getBoolean("new_oop_enabled")
    val isNewOOPScreenTestBaseline = pref.getBoolean("enable_new_oop_screen_baseline", false)
    val isNewOOPScreenTestVariant = pref.getBoolean("enable_new_oop_screen_variant", false)

    return !isNewOOPScreenTestBaseline && (isNewOOPScreenEnabledInRemote || isNewOOPScreenTestVariant)
}

/**
 * All three values are read before they are combined, so the remote lookup happens even when the
 * baseline override already forces false.
 */
fun getTraitsDisplayedAbTestEnabled(pref: SharedPreferences): Boolean {
    val areTraitsDisplayedEnabledInRemote = DynamicConfig.getBoolean("are_traits_displayed")
    val areTraitsDisplayedTestBaseline = pref.getBoolean("enable_traits_displayed_baseline", false)
    val areTraitsDisplayedTestVariant = pref.getBoolean("enable_traits_displayed_variant", false)

    return !areTraitsDisplayedTestBaseline && (areTraitsDisplayedEnabledInRemote || areTraitsDisplayedTestVariant)
}

fun getSWLMUpgradeShimmerAbTestEnabled(pref: SharedPreferences): Boolean {
    val isSWLMUpgradeShimmerEnabledInRemote = DynamicConfig.getBoolean("android_swlm_upgrade_shimmer")
    val isSWLMUpgradeShimmerBaseline = pref.getBoolean("enable_swlm_upgrade_shimmer_baseline", false)
    val isSWLMUpgradeShimmerVariant = pref.getBoolean("enable_swlm_upgrade_shimmer_variant", false)

    return !isSWLMUpgradeShimmerBaseline && (isSWLMUpgradeShimmerEnabledInRemote || isSWLMUpgradeShimmerVariant)
}

/**
 * The preference keys contain the word enabled twice, so they must be written with exactly this
 * spelling.
 */
fun getProfileIncompleteEnabledAbTestEnabled(pref: SharedPreferences): Boolean {
    val isProfileIncompleteEnabledInRemote = DynamicConfig.getBoolean("profile_incomplete_enabled")
    val isProfileIncompleteBaseline = pref.getBoolean("enable_profile_incomplete_enabled_baseline", false)
    val isProfileIncompleteVariant = pref.getBoolean("enable_profile_incomplete_enabled_variant", false)

    return !isProfileIncompleteBaseline && (isProfileIncompleteEnabledInRemote || isProfileIncompleteVariant)
}
