/*
 * Decides whether each experiment feature is on by combining a remote config flag with two local
 * preference overrides. Every getter applies the same rule: a baseline override forces the feature
 * off, and otherwise either the remote flag or a variant override turns it on. The first two
 * getters write the rule out inline, and the rest delegate to getAbTestEnabled with their own key
 * names.
 */
package com.prilaren.helper.abTests

import android.content.SharedPreferences
import com.prilaren.helper.mutualcommonandnetworking.remoteConfig.DynamicConfig

fun getPhotoFeedbackAbTestEnabled(pref: SharedPreferences): Boolean {
    val abTestEnabled = DynamicConfig.getBoolean("photo_feedback_enabled")
    val baseLineEnabled = pref.getBoolean("enable_photo_feedback_baseline", false)
    val variantEnabled = pref.getBoolean("enable_photo_feedback_variant", false)
    // For example, baseline false, remote false and variant true give true, while baseline true
    // gives false whatever the other two are.
    return !baseLineEnabled && (abTestEnabled || variantEnabled)
}

fun getActionListRemovedEnabled(pref: SharedPreferences): Boolean {
    val abTestEnabled = DynamicConfig.getBoolean("action_list_removed")
    val baseLineEnabled = pref.getBoolean("enable_action_list_removed_baseline", false)
    val variantEnabled = pref.getBoolean("enable_action_list_removed_variant", false)
    return !baseLineEnabled && (abTestEnabled || variantEnabled)
}

/**
 * Every getter below passes isString false, so its remote value is read as a boolean.
 */
fun getPromptsInPotentialsUpdatedEnabled(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "prompts_in_potentials_updated",
        "enable_prompts_in_potentials_updated_baseline",
        "enable_prompts_in_potentials_updated_variant"
    )
}

fun getPromptsTextInCommentModalEnabled(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "prompt_text_shows_comment_modal",
        "enable_prompt_text_in_comment_modal_baseline",
        "enable_prompt_text_in_comment_modal_variant"
    )
}

fun getNewPromptsAvailable(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "new_prompts_available",
        "enable_new_prompts_available_baseline",
        "enable_new_prompts_available_variant"
    )
}

fun getSearchByStateEnabled(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "search_by_state_enabled",
        "enable_search_by_state_baseline",
        "enable_search_by_state_variant"
    )
}

fun getUseCleverTapBanner(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "use_clevertap_banner",
        "enable_use_clever_tap_banner_baseline",
        "enable_use_clever_tap_banner_variant"
    )
}

fun getItsMutualDismissalEnabled(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "its_mutual_dismissal_enabled",
        "enable_its_mutual_dismissal_baseline",
        "enable_its_mutual_dismissal_variant"
    )
}

fun getFreeNoteRevealedEnabled(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "free_note_reveal",
        "enable_free_note_reveal_baseline",
        "enable_free_note_reveal_variant"
    )
}

fun getShareAppPremiumPromoEnabled(pref: SharedPreferences): Boolean {
    return getAbTestEnabled(
        pref,
        false,
        "share_premium_promo",
        "enable_share_premium_promo_baseline",
        "enable_share_premium_promo_variant"
    )
}

/**
 * Holds the shared override rule. isString chooses whether the remote value is read as a string
 * compared with "B" or read as a boolean.
 */
private fun getAbTestEnabled(
    pref: SharedPreferences,
    isString: Boolean,
    dynamicConfigName: String,
    baselinePrefName: String,
    variantPrefName: String,
): Boolean {
    val abTestEnabled = if (isString) {
        // The comparison is exact and case-sensitive, so any other value counts as off.
        DynamicConfig.getString(dynamicConfigName) == "B"
    } else {
        DynamicConfig.getBoolean(dynamicConfigName)
    }
    // Both overrides default to false, so when neither preference is stored the remote flag alone
    // decides.
    val baseLineEnabled = pref.getBoolean(baselinePrefName, false)
    val variantEnabled = pref.getBoolean(variantPrefName, false)
    return !baseLineEnabled && (abTestEnabled || variantEnabled)
}
