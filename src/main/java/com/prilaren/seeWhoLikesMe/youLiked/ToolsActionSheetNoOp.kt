/*
 * Has the action sheet callback signature, and ToolsAdmirerItem passes it to SWLMFullAdmirer in
 * place of an action sheet opener.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

// Action sheet requests are ignored in the tools list.
object ToolsActionSheetNoOp: (PaywallConfigurationEnum?, CommentModalMedia?, PotentialMatch?, Gender) -> Unit {
    /**
     * Returns at once and touches no view model, so no sheet opens and all four arguments are
     * dropped.
     */
    override fun invoke(
        pce: PaywallConfigurationEnum?,
        media: CommentModalMedia?,
        match: PotentialMatch?,
        gender: Gender
    ) { }
}
