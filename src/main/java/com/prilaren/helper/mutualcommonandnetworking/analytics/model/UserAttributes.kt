package com.prilaren.helper.mutualcommonandnetworking.analytics.model

/**
 * The signed-in user's profile fields that analytics sessions are started with.
 */
data class UserAttributes(
    val firstName: String,
    val age: Int,
    val email: String,
    val gender: String,
    val height: Int,
    val birthdate: String,
    val profileStatus: String,
    val accountStatus: String,
    var premiumStatus: Boolean,
    var profileCompletionPercentage: Int
) {
    /**
     * A new map on each call, one fixed key a field.
     */
    fun toMap(): Map<String, Any> = mapOf(
        "firstName" to firstName,
        "age" to age,
        "email" to email,
        "gender" to gender,
        "height" to height,
        "birthdate" to birthdate,
        "profileStatus" to profileStatus,
        "accountStatus" to accountStatus,
        "isPremium" to premiumStatus,
        "profileCompletion" to profileCompletionPercentage
    )
}
