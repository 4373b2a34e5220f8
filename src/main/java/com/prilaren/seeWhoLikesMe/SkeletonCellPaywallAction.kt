/*
 * Singleton four-argument callback with the same signature as the other paywall actions, whose
 * invoke accepts the arguments and does nothing with them.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

    object SkeletonCellPaywallAction : (
        pce: PaywallConfigurationEnum?,
        commentModalMedia: CommentModalMedia?,
        potentialMatch: PotentialMatch?,
        gender: Gender,
    ) -> Unit {
        /**
         * Only gender is non-nullable; the labels commentModalMedia and potentialMatch in the type
         * differ from media and match here without effect.
         */
        override fun invoke(
            pce: PaywallConfigurationEnum?,
            media: CommentModalMedia?,
            match: PotentialMatch?,
            gender: Gender,
        ) {
        }
    }
