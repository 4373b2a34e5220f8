/*
 * Singleton callback over a nullable paywall configuration, nullable comment media, nullable match
 * and a non-null gender, which ignores all four arguments.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

object AdmirerDataPaywallAction : (
    config: PaywallConfigurationEnum?,
    media: CommentModalMedia?,
    match: PotentialMatch?,
    gender: Gender,
) -> Unit {
    /**
     * The names in the function type are labels only, so config may be called pce here; nothing is
     * returned.
     */
    override fun invoke(
        pce: PaywallConfigurationEnum?,
        media: CommentModalMedia?,
        match: PotentialMatch?,
        gender: Gender,
    ) {
    }
}
