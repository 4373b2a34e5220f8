/*
 * Singleton callback taking nullable paywall configuration, comment media and match plus a
 * non-null gender, and doing nothing with them.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

object SwlmFullAdmirerPaywallAction : (
    pce: PaywallConfigurationEnum?,
    commentModalMedia: CommentModalMedia?,
    potentialMatch: PotentialMatch?,
    gender: Gender
) -> Unit {
    /**
     * Parameter names match the type's labels here, though Kotlin does not require it; nothing is
     * returned.
     */
    override fun invoke(
        pce: PaywallConfigurationEnum?,
        commentModalMedia: CommentModalMedia?,
        potentialMatch: PotentialMatch?,
        gender: Gender
    ) {
    }
}
