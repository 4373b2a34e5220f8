/*
 * Declares what the main screens need from their host: chat through a Pusher private channel and
 * Stream's channel list, paywalls, action sheets, reports, expanded profiles, badge counts and
 * match expiration timers. It extends Nav, so tab bar control comes with it.
 */
package com.prilaren.newMain

import android.widget.FrameLayout
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.pusher.client.channel.PrivateChannel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import kotlin.Pair

interface MainInteractor: Nav {
    val chatChannel: PrivateChannel
    val streamViewModel: ChannelListViewModel
    fun setLightNavView(enabled: Boolean)
    fun openNotesPaywall(gender: Gender)
    fun openBoostsPaywall(gender: Gender)
    fun openVerifyIdentity()
    fun openYouLiked()
    /**
     * This overload opens an expanded profile from its data alone. The Pair carries two interest
     * lists, and isAdmirer marks whether the profile is an admirer.
     */
    fun expandProfile(admirer: PotentialMatch, tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, sharedTraitsCount: Int, isAdmirer: Boolean)
    /**
     * This overload also takes a FrameLayout to share with the expanded view, and has no isAdmirer
     * flag.
     */
    fun expandProfile(sharedView: FrameLayout, admirer: PotentialMatch, tags: Pair<ArrayList<Interest>, ArrayList<Interest>>, sharedTraitsCount: Int)
    fun closeActionSheet()
    /**
     * commentModalState defaults to null, so callers may leave it out. media and type are nullable
     * as well.
     */
    fun openActionSheet(media: CommentModalMedia?, gender: Gender, actionSheetState: ActionSheetState, commentModalState: CommentModalState? = null, potentialMatch: PotentialMatch, type: PaywallConfigurationEnum?)
    fun setUpPusher()
    fun finishUnmatchingOrBlocking(userId: String)
    fun setActionSheetPeekHeight(peekHeight: Double)
    fun fetchFilteredAdmirerCount()
    fun upgradeToPremium()
    fun setSWLMBadgeCount()
    /**
     * Takes the badge number along with the user ids it covers.
     */
    fun onSetChatBadge(badgeNumber: Int, listOfUserIds: List<String>)
    fun setPersistentSWLMBadgeCount()
    fun closeReport()
    fun openReport(userId: String, matched: Boolean, unmatch: Boolean, isReportingFromVideo: Boolean, admirerToBlock: PotentialMatch?, isArchived: Boolean)
    fun onIncreaseChatBadge(matchUserId: String)
    fun showDatesButton()
    fun onPremiumPurchaseSuccess(fromCheckPurchase: Boolean)
    fun openChat(matchId: String, admirer: PotentialMatch)
    fun cancelTimer(match: MatchProfile)
    /**
     * Pairs with cancelTimer, which takes the same MatchProfile.
     */
    fun addExpirationTimerToNewMatch(match: MatchProfile)

}
