/*
 * Carries a user id, a match id and whether that match is marked as a favorite.
 */
package com.prilaren.dataobjects

data class FavoriteMatchBody(
    val userId: String,
    val matchId: String,
    val favorite: Boolean
)
