/*
 * Declares what a main-screen host offers its child screens beyond Nav. It covers opening and
 * closing sheets, paywalls, reports and chats, and updating chat and SWLM badge counts. It also
 * hands out shared objects: the Stream channel-list view model, the Pusher private channel and a
 * distance-filter view model.
 */
package com.prilaren.main

import com.prilaren.newMain.Nav
import android.graphics.Bitmap
import android.location.Location
import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.dataobjects.BoostScreen
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MediaSwipeType
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.PaywallConfigurationEnum
import com.pusher.client.channel.PrivateChannel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import java.util.ArrayList

interface MainInteractor: Nav{
    fun setLightNavView(enabled: Boolean, source: String)

    fun showPremiumGrantedScreen(premiumGranted: Boolean, duration: Int?)

    fun upgradeToPremium()

    fun openCoachMarkPermissionsBottomSheet()

    /**
     * admirerToBlock may be null; the four flags are passed through unchanged to describe the
     * report context.
     */
    fun openReport(userId: String, matched: Boolean, unmatch: Boolean,
                   isReportingFromVideo: Boolean,
                   admirerToBlock: PotentialMatch?, isArchived: Boolean)

    fun setUpPusher()


    /**
     * commentModalState is the only parameter with a default (null); a caller that skips it must
     * pass potentialMatch and type by name.
     */
    fun openActionSheet(
        media: CommentModalMedia,
        gender: Gender,
        actionSheetState: ActionSheetState,
        commentModalState: CommentModalState? = null,
        potentialMatch: PotentialMatch,
        type: PaywallConfigurationEnum
    )

    fun getStreamViewModel(): ChannelListViewModel

    /**
     * Notes and boosts paywalls take the same gender and entrance arguments, and the entrance type
     * is nested in NotesBoostsPaywallFragment.
     */
    fun openNotesPaywall(gender: Gender, entrance: NotesBoostsPaywallFragment.NoteBoostPaywallEntrance)
    fun openBoostsPaywall(gender: Gender, entrance: NotesBoostsPaywallFragment.NoteBoostPaywallEntrance)

    fun getFiltersToCheckSearchByStateValidity()

    fun onPremiumPurchaseSuccess(fromCheckPurchase: Boolean)
    fun onIncreaseChatBadge(matchUserId: String)

    fun openChat(matchId: String, admirer: PotentialMatch)

    /**
     * Receives both the count to show and the user ids behind it, so the two can be set together
     * in one call.
     */
    fun onSetChatBadge(badgeNumber: Int, listOfUserIds: List<String>)

    fun setLocation(location: Location)

    fun openYouLiked()

    fun closeReport()

    /**
     * tags is nullable; when given, it is a pair of two interest lists, passed along with the
     * shared-trait count and admirer flag.
     */
    fun expandProfile(
        admirer: PotentialMatch,
        tags: Pair<ArrayList<Interest>, ArrayList<Interest>>?,
        sharedTraitsCount: Int,
        isAdmirer: Boolean,
    )

    fun openEventTicketBottomSheet()

    fun closeEventTicketBottomSheet()

    fun contactSupport()

    fun reopenBoostPaywallAfterProfileEdit()

    fun openVerifyIdentity()

    fun setActionSheetPeekHeight(peekHeight: Double)

    /**
     * The speed-dating flag is the only input, so whatever view model is returned depends on it
     * alone.
     */
    fun getViewModel(isInSpeedDating: Boolean): DistanceFilterViewModelInterface

    fun showSpeedDatingButton()

    fun finishUnmatchingOrBlocking(userId: String)

    fun setPersistentSWLMBadgeCount()

    fun removeSWLMBadgeNumberAndShowPinkDot()

    fun openWardhop()

    fun openComposeBottomSheet(screen: BoostScreen)

    fun shareImage(photo: Bitmap, shareTitle: String, shareMessage: String)

    fun handleDeepLink(
        deepLinkType: String,
        isFromHome: Boolean
    )

    fun handleSharedProfileSwipe(potentialMatch: PotentialMatch, liked: Boolean, type: MediaSwipeType, mediaId: String)

    fun closeActionSheet()

    fun markSWLMAsActiveTab()

    /**
     * Nothing here ties this getter to setUpPusher, so any required call order between them is
     * left to implementers.
     */
    fun getChatChannel(): PrivateChannel?

    fun setSWLMBadgeCount()

    fun fetchFilteredAdmirerCount()

    /** While false, showTabBar leaves the tab bar hidden (a screen that keeps it hidden sets it). */
    fun setShouldShowTabBar(show: Boolean)
}
