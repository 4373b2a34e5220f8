/*
 * Builds the NavDirections values that a Navigation component controller follows when leaving the
 * likes-and-notes screen. Two private data classes define local actions, each carrying its own
 * argument Bundle. A third local action carries no arguments, and every other factory forwards
 * unchanged to the matching global action in MobileNavigationDirections. A caller passes the
 * returned NavDirections to a NavController, which reads actionId to choose the route and
 * arguments to fill the destination. No state is kept between calls, and each factory call returns
 * a new object.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.MobileNavigationDirections
import com.prilaren.R
import com.prilaren.account.SettingsAction
import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.MatchIdModel
import com.prilaren.dataobjects.MatchProfile
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.dataobjects.PotentialMatch
import com.prilaren.dataobjects.RejectMatchBody
import com.prilaren.dataobjects.SDDeeplink
import com.prilaren.dataobjects.SpeedDatingDeepLinks
import com.prilaren.dataobjects.SpeedDatingUser
import com.prilaren.speedDating.beenDeclined.DeclineState

/**
 * The private constructor stops instances of the outer class, so callers reach everything through
 * the companion factories.
 */
class LikesAndNotesFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same four values are equal and share a hash code, so
   * repeated identical directions compare equal.
   */
  private data class ActionNavigationLikesAndNotesToNavigationMutualUpSettings(
    val showNotesPaywall: Boolean = false,
    val showBoostsPaywall: Boolean = false,
    val openPromoCode: Boolean = false,
    val promoCode: String? = null
  ) : NavDirections {
    /**
     * This is fixed per class and differs from the global mutual-up-settings action's id, even
     * though the arguments are the same.
     */
    public override val actionId: Int =
        R.id.action_navigation_likes_and_notes_to_navigation_mutual_up_settings

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle never affects
     * a later read. For example, showNotesPaywall = true with the other defaults yields
     * showNotesPaywall true, showBoostsPaywall false, openPromoCode false and promoCode null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showNotesPaywall", this.showNotesPaywall)
        result.putBoolean("showBoostsPaywall", this.showBoostsPaywall)
        result.putBoolean("openPromoCode", this.openPromoCode)
        // When promoCode is null, the key is still written with a null value rather than left out.
        result.putString("promoCode", this.promoCode)
        return result
      }
  }

  /**
   * This direction holds one flag, which defaults to false when the factory is called without an
   * argument.
   */
  private data class ActionNavigationLikesAndNotesToNavigationPersonalInfo(
    val shouldShowTabBarOnClose: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_likes_and_notes_to_navigation_personal_info

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string must match the argument name the destination reads, because Bundle
        // lookups are by exact string.
        result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so the private implementation classes never
   * leak to callers.
   */
  companion object {
    public
        /**
         * This is the screen's own action. actionGlobalNavigationMutualUpSettings takes the same
         * four parameters but routes through the global action instead.
         */
        fun actionNavigationLikesAndNotesToNavigationMutualUpSettings(
        showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false,
        openPromoCode: Boolean = false,
        promoCode: String? = null,
    ): NavDirections = ActionNavigationLikesAndNotesToNavigationMutualUpSettings(
        showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode)

    public
        fun actionNavigationLikesAndNotesToNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean =
        false): NavDirections =
        ActionNavigationLikesAndNotesToNavigationPersonalInfo(shouldShowTabBarOnClose)

    public
        /**
         * ActionOnlyNavDirections supplies only the action id, with an empty argument Bundle,
         * because this route takes no parameters.
         */
        fun actionNavigationLikesAndNotesToNavigationAdmirerFilters(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_likes_and_notes_to_navigation_admirer_filters)

    public
        /**
         * This and the following global factories forward their parameters positionally and in the
         * same order, so the defaults here must stay in step with the target signatures.
         */
        fun actionGlobalNavigationVerifyIdentity(
        isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false,
        shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(isNewUser, isFromDebugMenu, shouldShowTabBarOnClose)

    public
        fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false): NavDirections
        = MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

    public fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationHome(adId)

    public fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

    public fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

    public
        /**
         * channelId defaults to an empty string, not null. A caller who omits it sends "", and a
         * null must be passed explicitly.
         */
        fun actionGlobalNavigationChat(
        matchProfile: MatchProfile? = null,
        isNewMatch: Boolean = false,
        channelId: String? = "",
    ): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

    public
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
        SettingsAction.NONE): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

    public
        /**
         * This routes through the global action. For the local route from this screen, use
         * actionNavigationLikesAndNotesToNavigationMutualUpSettings.
         */
        fun actionGlobalNavigationMutualUpSettings(
        showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false,
        openPromoCode: Boolean = false,
        promoCode: String? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall, openPromoCode, promoCode)

    public
        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false): NavDirections
        =
        MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    public
        /**
         * userId and the five booleans after it have no defaults, so every caller must supply
         * them. The remaining fourteen parameters are optional. Because forwarding is positional,
         * reordering parameters here without matching the target would silently swap same-typed
         * booleans.
         */
        fun actionGlobalNavigationViewProfile(
        userId: String,
        isLoggedInUser: Boolean,
        isMatched: Boolean,
        isSameGender: Boolean,
        isAdmirer: Boolean,
        canSwipe: Boolean,
        source: String = "",
        isLikeHistoryUser: Boolean = false,
        shouldShowTabBarOnClose: Boolean = false,
        isFromBoost: Boolean = false,
        isFromNoteTab: Boolean = false,
        isSharedProfile: Boolean = false,
        shouldSetStatusBarDarkOnClose: Boolean = false,
        isFromDebugMenu: Boolean = false,
        speedDatingUser: SpeedDatingUser? = null,
        sharedTraitsCount: Int = 0,
        sharedTags: Array<Interest>? = null,
        otherTags: Array<Interest>? = null,
        userExtra: PotentialMatch? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationViewProfile(userId,
        isLoggedInUser, isMatched, isSameGender, isAdmirer, canSwipe, source, isLikeHistoryUser,
        shouldShowTabBarOnClose, isFromBoost, isFromNoteTab, isSharedProfile,
        shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser, sharedTraitsCount,
        sharedTags, otherTags, userExtra)

    public
        /**
         * deepLinkType is required, while deepLinkData may be left null when the link carries no
         * payload.
         */
        fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType,
        deepLinkData)

    public
        fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

    public
        /**
         * message is nullable but has no default, so callers must pass it explicitly, even as
         * null.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(event:
        MatchRequestedEvent, shouldVibrate: Boolean, message: String?): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate, message)

    public
        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

    public
        /**
         * model is the only optional parameter, defaulting to null, while the user and the decline
         * state are always required.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser: SpeedDatingUser,
        state: DeclineState, model: RejectMatchBody? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state, model)

    public
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event: MatchRequestedEvent,
        matchIdModel: MatchIdModel, otherSpeedDater: SpeedDatingUser): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel, otherSpeedDater)

    public fun actionGlobalNavigationWardhop(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationWardhop()

    public
        /**
         * Unlike actionGlobalNavigationChat, matchProfile here is non-null and required.
         * shouldShowTabBarOnBack is the one flag that defaults to true rather than false.
         */
        fun actionGlobalNavigationSingleChat(
        matchProfile: MatchProfile,
        shouldShowTabBarOnBack: Boolean = true,
        isFromArchiveScreen: Boolean = false,
        isNewMatch: Boolean = false,
        isFromItsMutual: Boolean = false,
        channelId: String? = "",
        isUnmatched: Boolean = false,
        isInSpeedDating: Boolean = false,
        speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = MobileNavigationDirections.actionGlobalNavigationSingleChat(matchProfile,
        shouldShowTabBarOnBack, isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId,
        isUnmatched, isInSpeedDating, speedDatingUser)

    public
        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    public
        /**
         * matchProfile and source are required. Both comments default to null, so an omitted
         * comment is forwarded as null.
         */
        fun actionGlobalNavigationItsMutual(matchProfile: MatchProfile, source: String,
        isAdmirerTeaser: Boolean = false, myComment: Comment? = null, theirComment:
        Comment? = null, isInSpeedDating: Boolean = false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationItsMutual(matchProfile, source,
        isAdmirerTeaser, myComment, theirComment, isInSpeedDating)

    public
        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

    public
        /**
         * Both flags default to false, so a bare call forwards two false values.
         */
        fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false, isSpeedDating: Boolean =
        false): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationFilters(shouldBeDarkOnExit, isSpeedDating)

    public
        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

    public
        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

    public
        /**
         * This shares its parameter shape with actionGlobalNavigationSpeedDating but forwards to a
         * different global action.
         */
        fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType,
        deepLinkData)

    public
        /**
         * Like the other no-argument global factories, this simply returns whatever
         * MobileNavigationDirections builds for the upload-photo route.
         */
        fun actionGlobalNavigationUploadPhoto(): NavDirections =
        MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
  }
}
