/*
 * Singleton four-argument callback whose invoke ignores its paywall configuration, media, match
 * and gender.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

    object SwlmPlaceHolderCellPaywallAction : (
        pce: PaywallConfigurationEnum?,
        cmm: CommentModalMedia?,
        pm: PotentialMatch?,
        gender: Gender) -> Unit {
        /**
         * The labels cmm and pm in the type are renamed media and match here, which Kotlin permits
         * for function types.
         */
        override fun invoke(
            pce: PaywallConfigurationEnum?,
            media: CommentModalMedia?,
            match: PotentialMatch?,
            gender: Gender,
        ) {}
    }
