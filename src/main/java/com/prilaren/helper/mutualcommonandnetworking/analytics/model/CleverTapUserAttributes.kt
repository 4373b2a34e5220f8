/*
 * Holds a user's profile fields and flattens them into a string-keyed map for an analytics
 * profile, pairing each field with a fixed key.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics.model

import java.util.Date
import java.util.HashMap

data class CleverTapUserAttributes(
    val name: String,
    val id: String,
    val email: String,
    val gender: String,
    val photo: String,
    val emailEnabled: Boolean,
    val interestsCount: Int,
    val pushEnabled: Boolean,
    val isPremium: Boolean,
    val accountStatus: String,
    val birthdate: Date?,
    val height: Int,
    val verifiedStatus: String,
    val phone: String,
    val profileCompletion: Int,
    val announcementsEnabled: Boolean,
    val promotionsEnabled: Boolean,
    val language: String
) {
    /**
     * Builds a fresh HashMap on each call, so callers may change it without affecting this object;
     * values keep their Kotlin types.
     */
    fun toMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["Name"] = name
        map["Identity"] = id
        map["Email"] = email
        map["Gender"] = gender
        map["Photo"] = photo
        map["isPremium"] = isPremium
        map["MSG-email"] = emailEnabled
        map["MSG-push"] = pushEnabled

        // Add additional profile data
        map["accountStatus"] = accountStatus
        map["verifiedStatus"] = verifiedStatus
        // Only a non-null birthdate is stored, since the map's values are non-nullable Any, so a
        // null birthdate leaves the DOB key absent.
        birthdate?.let { map["DOB"] = it }
        map["height"] = height
        map["phone"] = phone
        map["profileCompletion"] = profileCompletion
        map["language"] = language
        map["number_of_interests_set"] = interestsCount
        map["notif_announcements"] = announcementsEnabled
        map["notif_promotions"] = promotionsEnabled

        return map
    }
}
