/*
 * Singleton callback over paywall configuration, comment media, match and gender whose function
 * type has unlabelled parameters.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

object SwlmCellPaywallAction: (PaywallConfigurationEnum?, CommentModalMedia?, PotentialMatch?, Gender) -> Unit{
        /**
         * The body is empty, so nullable inputs are never dereferenced.
         */
        override fun invoke(
            pce: PaywallConfigurationEnum?,
            media: CommentModalMedia?,
            match: PotentialMatch?,
            gender: Gender,
        ) {
        }
}
