/*
 * Singleton callback taking paywall configuration, target media and match, all nullable, plus a
 * non-null gender, and ignoring every one of them.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

object SwlmBlurredUserCellPaywallAction : (
    paywall: PaywallConfigurationEnum?,
    target: CommentModalMedia?,
    currentMatch: PotentialMatch?,
    gender: Gender
) -> Unit {
    /**
     * The body is empty, so calling this never reads its arguments or changes any state.
     */
    override fun invoke(
        paywall: PaywallConfigurationEnum?,
        target: CommentModalMedia?,
        currentMatch: PotentialMatch?,
        gender: Gender) {
    }
}
