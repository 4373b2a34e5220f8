/*
 * Paywall callback that ignores its configuration, media, match and gender; ToolsListFullAdmirer
 * passes it so the card's paywall hook does nothing.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum

val ToolsListNoOp = { _: PaywallConfigurationEnum?, _: CommentModalMedia?, _: PotentialMatch?, _: Gender -> }
