/*
 * Holds the inputs for a profile-link request and two callbacks: success receives a String and a
 * Boolean, failure only a String.
 */
package com.prilaren.dataobjects

import android.content.res.Resources

data class ProfileLinkRequest (
    val userId: String,
    val expiresAt: String,
    val uuid: String?,
    val isMale: Boolean,
    val profileFirstName: String,
    val res: Resources,
    val isOwnProfile: Boolean,
    val successHandler: (String, Boolean) -> Unit,
    val failHandler: (String) -> Unit
)
