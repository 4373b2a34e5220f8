/*
 * Builds the NavDirections values used to leave the edit-profile home screen, either along this
 * screen's own actions or along app-wide global actions. Local actions without arguments wrap a
 * fixed action id in ActionOnlyNavDirections. Local actions with arguments return private data
 * classes whose arguments getter packs each field into a new Bundle under a fixed string key.
 * Global actions pass every argument unchanged to MobileNavigationDirections, so their action ids
 * and Bundles are built there. The class is never instantiated, and callers use only the companion
 * functions.
 */
package com.prilaren.editProfile.home

import android.os.Bundle
import android.os.Parcelable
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
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion functions are the only way in.
 */
class EditProfileHomeFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument Bundle, so the
         * about-you destination receives no values from here.
         */
        fun actionNavigationEditProfileHomeToNavigationAboutYou(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_edit_profile_home_to_navigation_about_you)

        fun actionNavigationEditProfileHomeToNavigationInterests(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_edit_profile_home_to_navigation_interests)

        /**
         * The flag defaults to false. The returned object is a data class, so two directions built
         * with the same flag compare equal.
         */
        fun actionNavigationEditProfileHomeToNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
                NavDirections =
            ActionNavigationEditProfileHomeToNavigationPersonalInfo(shouldShowTabBarOnClose)

        fun actionNavigationEditProfileHomeToNavigationUploadPhoto(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_edit_profile_home_to_navigation_upload_photo)

        /**
         * All three flags default to false and are passed by position into the data class.
         * Reordering either parameter list would silently swap these same-typed Booleans.
         */
        fun actionNavigationEditProfileHomeToNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections =
            ActionNavigationEditProfileHomeToNavigationVerifyIdentity(
                isNewUser,
                isFromDebugMenu,
                shouldShowTabBarOnClose
            )

        /**
         * The first six parameters are required and the other thirteen have defaults. All nineteen
         * go by position into the private data class, where many are Booleans. A change to the
         * order in one list but not the other would still compile while sending, for example,
         * isFromBoost's value under the isFromNoteTab key.
         */
        fun actionNavigationEditProfileHomeToNavigationViewProfile(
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
            userExtra: PotentialMatch? = null
        ): NavDirections =
            ActionNavigationEditProfileHomeToNavigationViewProfile(
                userId,
                isLoggedInUser,
                isMatched,
                isSameGender,
                isAdmirer,
                canSwipe,
                source,
                isLikeHistoryUser,
                shouldShowTabBarOnClose,
                isFromBoost,
                isFromNoteTab,
                isSharedProfile,
                shouldSetStatusBarDarkOnClose,
                isFromDebugMenu,
                speedDatingUser,
                sharedTraitsCount,
                sharedTags,
                otherTags,
                userExtra
            )

        /**
         * This has the same parameters as the local verify-identity action but routes through
         * MobileNavigationDirections, so the action id it navigates by is not the local one.
         */
        fun actionGlobalNavigationVerifyIdentity(
            isNewUser: Boolean = false,
            isFromDebugMenu: Boolean = false,
            shouldShowTabBarOnClose: Boolean = false
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationVerifyIdentity(
                isNewUser,
                isFromDebugMenu,
                shouldShowTabBarOnClose
            )

        /**
         * shouldNotifyOnExit defaults to false and is forwarded unchanged.
         */
        fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean = false):
                NavDirections =
            MobileNavigationDirections.actionGlobalNavigationEditProfileHome(shouldNotifyOnExit)

        /**
         * adId is nullable and defaults to null, so a plain call supplies no ad id.
         */
        fun actionGlobalNavigationHome(adId: String? = null): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationHome(adId)

        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSeeWhoLikesMe()

        fun actionGlobalNavigationLikesAndNotes(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationLikesAndNotes()

        /**
         * Every chat argument has a default: no profile, not a new match, and an empty channel id.
         */
        fun actionGlobalNavigationChat(
            matchProfile: MatchProfile? = null,
            isNewMatch: Boolean = false,
            channelId: String = ""
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationChat(matchProfile, isNewMatch, channelId)

        /**
         * With no argument, SettingsAction.NONE is sent to the settings destination.
         */
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction = SettingsAction.NONE):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSettings(settingsAction)

        /**
         * The three flags default to false and promoCode defaults to null. They are forwarded in
         * this order.
         */
        fun actionGlobalNavigationMutualUpSettings(
            showNotesPaywall: Boolean = false,
            showBoostsPaywall: Boolean = false,
            openPromoCode: Boolean = false,
            promoCode: String? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationMutualUpSettings(
                showNotesPaywall, showBoostsPaywall, openPromoCode, promoCode
            )

        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
                NavDirections =
            MobileNavigationDirections.actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

        /**
         * This is the global twin of the local view-profile action, with the same nineteen
         * parameters and defaults. Any change to one list needs the same change to the other, or
         * callers would get different behaviour depending on which entry point they use.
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
            userExtra: PotentialMatch? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationViewProfile(
                userId,
                isLoggedInUser,
                isMatched,
                isSameGender,
                isAdmirer,
                canSwipe,
                source,
                isLikeHistoryUser,
                shouldShowTabBarOnClose,
                isFromBoost,
                isFromNoteTab,
                isSharedProfile,
                shouldSetStatusBarDarkOnClose,
                isFromDebugMenu,
                speedDatingUser,
                sharedTraitsCount,
                sharedTags,
                otherTags,
                userExtra
            )

        /**
         * deepLinkType is required, while the extra deep-link payload may be left null.
         */
        fun actionGlobalNavigationSpeedDating(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDating(deepLinkType, deepLinkData)

        /**
         * A non-null SpeedDatingUser is required; there is no default.
         */
        fun actionGlobalNavigationSpeedDatingRequestPending(
            speedDatingUser: SpeedDatingUser
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser)

        /**
         * message is nullable but has no default, so callers must pass null explicitly when there
         * is no text.
         */
        fun actionGlobalNavigationSpeedDatingIncomingRequest(
            event: MatchRequestedEvent,
            shouldVibrate: Boolean,
            message: String?
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingIncomingRequest(
                event,
                shouldVibrate,
                message
            )

        /**
         * Only the requested event is forwarded.
         */
        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
                NavDirections = MobileNavigationDirections.actionGlobalNavigationSpeedDatingDeclineRequest(event)

        /**
         * model defaults to null. The user and decline state are required.
         */
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
            speedDatingUser: SpeedDatingUser,
            state: DeclineState,
            model: RejectMatchBody? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenDeclineRequest(
                speedDatingUser,
                state,
                model
            )

        /**
         * All three arguments are required and none is nullable here.
         */
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
            event: MatchRequestedEvent,
            matchIdModel: MatchIdModel,
            otherSpeedDater: SpeedDatingUser
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
                event,
                matchIdModel,
                otherSpeedDater
            )

        fun actionGlobalNavigationWardhop(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationWardhop()

        /**
         * shouldShowTabBarOnBack defaults to true, unlike the other flags in this class, which
         * default to false. The profile itself is required.
         */
        fun actionGlobalNavigationSingleChat(
            matchProfile: MatchProfile,
            shouldShowTabBarOnBack: Boolean = true,
            isFromArchiveScreen: Boolean = false,
            isNewMatch: Boolean = false,
            isFromItsMutual: Boolean = false,
            channelId: String = "",
            isUnmatched: Boolean = false,
            isInSpeedDating: Boolean = false,
            speedDatingUser: SpeedDatingUser? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSingleChat(
                matchProfile,
                shouldShowTabBarOnBack,
                isFromArchiveScreen,
                isNewMatch,
                isFromItsMutual,
                channelId,
                isUnmatched,
                isInSpeedDating,
                speedDatingUser
            )

        /**
         * The speed-dating user is required and forwarded as the only argument.
         */
        fun actionGlobalNavigationSpeedDatingContinueConversation(
            speedDatingUser: SpeedDatingUser
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingContinueConversation(
                speedDatingUser
            )

        /**
         * source is required here, whereas the view-profile actions default it to an empty string.
         * Both comments default to null.
         */
        fun actionGlobalNavigationItsMutual(
            matchProfile: MatchProfile,
            source: String,
            isAdmirerTeaser: Boolean = false,
            myComment: Comment? = null,
            theirComment: Comment? = null,
            isInSpeedDating: Boolean = false
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationItsMutual(
                matchProfile,
                source,
                isAdmirerTeaser,
                myComment,
                theirComment,
                isInSpeedDating
            )

        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingSettings()

        /**
         * Both flags default to false and are forwarded in the order shown.
         */
        fun actionGlobalNavigationFilters(
            shouldBeDarkOnExit: Boolean = false,
            isSpeedDating: Boolean = false
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationFilters(
                shouldBeDarkOnExit,
                isSpeedDating
            )

        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingProfileCard()

        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingNotifications()

        /**
         * This takes the same two arguments as actionGlobalNavigationSpeedDating but calls a
         * different global action.
         */
        fun actionGlobalNavigationSpeedDatingList(
            deepLinkType: SpeedDatingDeepLinks,
            deepLinkData: SDDeeplink? = null
        ): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)

        /**
         * This is the global counterpart of the local upload-photo action above and also carries
         * no arguments.
         */
        fun actionGlobalNavigationUploadPhoto(): NavDirections =
            MobileNavigationDirections.actionGlobalNavigationUploadPhoto()
    }

    /**
     * Holds the single flag for the local personal-info action and turns it into the Bundle on
     * request.
     */
    private data class ActionNavigationEditProfileHomeToNavigationPersonalInfo(
        val shouldShowTabBarOnClose: Boolean = false
    ) : NavDirections {
        /**
         * The id is fixed per class and does not depend on the field values.
         */
        override val actionId: Int =
            R.id.action_navigation_edit_profile_home_to_navigation_personal_info

        /**
         * The getter runs on every read and builds a fresh Bundle each time, so changing a
         * returned Bundle never affects later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads the value back by this key string, so the key must keep
                // matching that argument's name.
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                return result
            }
    }

    /**
     * Carries the three flags of the local verify-identity action, each stored under a key spelled
     * like its field.
     */
    private data class ActionNavigationEditProfileHomeToNavigationVerifyIdentity(
        val isNewUser: Boolean = false,
        val isFromDebugMenu: Boolean = false,
        val shouldShowTabBarOnClose: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_navigation_edit_profile_home_to_navigation_verify_identity

        /**
         * A new Bundle is built on each read, with exactly three Boolean entries.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isNewUser", this.isNewUser)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                return result
            }
    }

    /**
     * Data-class equality compares the two Array fields by reference. Two instances with equal
     * Interest contents in different arrays therefore compare unequal.
     */
    private data class ActionNavigationEditProfileHomeToNavigationViewProfile(
        val userId: String,
        val isLoggedInUser: Boolean,
        val isMatched: Boolean,
        val isSameGender: Boolean,
        val isAdmirer: Boolean,
        val canSwipe: Boolean,
        val source: String = "",
        val isLikeHistoryUser: Boolean = false,
        val shouldShowTabBarOnClose: Boolean = false,
        val isFromBoost: Boolean = false,
        val isFromNoteTab: Boolean = false,
        val isSharedProfile: Boolean = false,
        val shouldSetStatusBarDarkOnClose: Boolean = false,
        val isFromDebugMenu: Boolean = false,
        val speedDatingUser: SpeedDatingUser? = null,
        val sharedTraitsCount: Int = 0,
        val sharedTags: Array<Interest>? = null,
        val otherTags: Array<Interest>? = null,
        val userExtra: PotentialMatch? = null
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_navigation_edit_profile_home_to_navigation_view_profile

        /**
         * Every field is written on each read, so defaulted values still appear as keys. For
         * example, source "" is stored as an empty string, not left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("source", this.source)
                result.putString("userId", this.userId)
                result.putBoolean("isLoggedInUser", this.isLoggedInUser)
                result.putBoolean("isMatched", this.isMatched)
                result.putBoolean("isSameGender", this.isSameGender)
                result.putBoolean("isLikeHistoryUser", this.isLikeHistoryUser)
                result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
                result.putBoolean("isFromBoost", this.isFromBoost)
                result.putBoolean("isFromNoteTab", this.isFromNoteTab)
                result.putBoolean("isSharedProfile", this.isSharedProfile)
                result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
                result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
                // The branch is chosen at run time from the SpeedDatingUser class rather than from
                // the value. A null speedDatingUser still goes through the cast and is stored as a
                // null entry. If the class implemented neither interface, the key would be missing
                // altogether.
                if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
                    result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable?)
                }
                // isAdmirer and canSwipe are required constructor values, so these entries always
                // come from the caller.
                result.putBoolean("isAdmirer", this.isAdmirer)
                result.putBoolean("canSwipe", this.canSwipe)
                // This is stored as an Int, so a caller that never sets it sends 0.
                result.putInt("sharedTraitsCount", this.sharedTraitsCount)
                // Interest is Serializable, so the arrays go in as serializable values. A null
                // array is stored as a null entry, not skipped.
                result.putSerializable("sharedTags", this.sharedTags)
                result.putSerializable("otherTags", this.otherTags)
                // This uses the same run-time check as speedDatingUser, applied to PotentialMatch.
                // The default null userExtra ends up as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(PotentialMatch::class.java)) {
                    result.putParcelable("userExtra", this.userExtra as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PotentialMatch::class.java)) {
                    result.putSerializable("userExtra", this.userExtra as Serializable?)
                }
                // The Bundle has a fixed set of keys, and only userExtra and speedDatingUser could
                // be absent, and only if their classes implemented neither interface.
                return result
            }
    }
}
