package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

class ListOpenActionSheet(
    private val vm: YouLikedViewModel,
): (PaywallConfigurationEnum?, CommentModalMedia?, PotentialMatch?, Gender) -> Unit {
    override fun invoke(
        pce: PaywallConfigurationEnum?,
        media: CommentModalMedia?,
        match: PotentialMatch?,
        gender: Gender
    ) {
        // Adapts the four-argument callback to openActionSheet; the comment modal state is always null here, so
        // this path never sends a comment.
        vm.openActionSheet(
            type = pce,
            media = media,
            potentialMatch = match,
            gender = gender,
            commentModalState = null,
        )
    }
}
