/*
 * Adapts the view model's openActionSheet into a four-argument callback, forwarding paywall
 * configuration, comment media, match and gender in that order.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

internal class OpenActionSheetHandler(private val vm: LikeHistoryViewModel):
    Function4<PaywallConfigurationEnum?, CommentModalMedia?, PotentialMatch?, Gender, Unit> {
    public override fun invoke(
        type: PaywallConfigurationEnum?,
        media: CommentModalMedia?,
        potentialMatch: PotentialMatch?,
        gender: Gender
    ) {
        // The fifth argument is always null when called through this handler.
        vm.openActionSheet(type, media, potentialMatch, gender, null)
    }

}
