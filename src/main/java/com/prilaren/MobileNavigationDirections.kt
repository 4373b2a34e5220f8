/*
 * Builds the NavDirections values for this app's global navigation actions, each one an action ID
 * paired with the argument Bundle its destination reads. Most companion factories construct one of
 * the private data classes below. Their arguments getter builds a new Bundle on each read,
 * choosing between putParcelable and putSerializable by checking the declared argument class at
 * run time. Destinations without arguments get a bare ActionOnlyNavDirections. The overloads at
 * the end of the companion wrap one of these results in ActionWithExtras, which merges a bundleOf
 * map into the base Bundle, so one action ID can carry extra keys without another class.
 */
package com.prilaren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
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
 * Holds no state and cannot be instantiated because its constructor is private. Every entry point
 * lives in the companion object, and every direction class is private, so callers only ever see
 * the NavDirections interface.
 */
class MobileNavigationDirections private constructor() {
  /**
   * Every argument is optional. A null matchProfile is written as an explicit null entry, and
   * channelId defaults to an empty string rather than null, so readers see "" unless a caller
   * passes null. As a data class, two instances holding the same three values compare equal.
   */
  private data class ActionGlobalNavigationChat(
    public val matchProfile: MatchProfile? = null,
    public val isNewMatch: Boolean = false,
    public val channelId: String? = "",
  ) : NavDirections {
    /**
     * The navigation graph must declare an action with this ID, reachable from the current
     * destination, or navigating with this object is rejected at run time.
     */
    public override val actionId: Int = R.id.action_global_navigation_chat

    /**
     * This is a getter, not a stored Bundle, so each read builds and returns a new Bundle. Edits
     * to a returned Bundle never show up in later reads.
     */
    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // The test is on the declared class MatchProfile, not on the runtime value, so the same
          // branch is taken on every read. Parcelable wins when a type implements both interfaces.
          // If MatchProfile implemented neither, no matchProfile key would be written and no error
          // raised, because this nullable argument has no else branch.
          if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              // The nullable cast lets a null matchProfile through, and it is stored as a null
              // entry rather than as a missing key.
              result.putParcelable("matchProfile", this.matchProfile as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              result.putSerializable("matchProfile",  this.matchProfile as Serializable?)
          }
          result.putBoolean("isNewMatch", this.isNewMatch)
          result.putString("channelId", this.channelId)
          return result
      }
  }

  /**
   * Every argument defaults to null. A call with no arguments therefore yields the four string
   * keys and categoryId with null values, plus a null matchProfile entry if MatchProfile is
   * Parcelable or Serializable.
   */
  private data class ActionGlobalNavigationDates(
    public val matchUserId: String? = null,
    public val matchId: String? = null,
    public val matchName: String? = null,
    public val matchPhotoUrl: String? = null,
    public val matchProfile: MatchProfile? = null,
    public val categoryId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_dates

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("matchUserId", this.matchUserId)
          result.putString("matchId", this.matchId)
          result.putString("matchName", this.matchName)
          result.putString("matchPhotoUrl", this.matchPhotoUrl)
          // This uses the same declared-type dispatch as the chat direction. The key is silently
          // left out if MatchProfile is neither Parcelable nor Serializable.
          if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              result.putParcelable("matchProfile", this.matchProfile as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              result.putSerializable("matchProfile",  this.matchProfile as Serializable?)
          }
          result.putString("categoryId", this.categoryId)
          return result
      }
  }

  /**
   * Carries a single flag that defaults to false. On the receiving side, omitting it cannot be
   * told apart from passing false.
   */
  private data class ActionGlobalNavigationDatesAccount(
    public val datePurchased: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_dates_account

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("datePurchased", this.datePurchased)
          return result
      }
  }

  /**
   * matchProfile and source are required. The two comments are optional and, as nullable
   * arguments, get no key when Comment is neither Parcelable nor Serializable, whereas
   * matchProfile throws in that case.
   */
  private data class ActionGlobalNavigationItsMutual(
    public val matchProfile: MatchProfile,
    public val source: String,
    public val isAdmirerTeaser: Boolean = false,
    public val myComment: Comment? = null,
    public val theirComment: Comment? = null,
    public val isInSpeedDating: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_its_mutual

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("isAdmirerTeaser", this.isAdmirerTeaser)
          // myComment and theirComment each run this check separately. Both depend only on
          // Comment's declared type, so either both keys are written or neither is.
          if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
              result.putParcelable("myComment", this.myComment as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
              result.putSerializable("myComment",  this.myComment as Serializable?)
          }
          if (Parcelable::class.java.isAssignableFrom(Comment::class.java)) {
              result.putParcelable("theirComment", this.theirComment as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Comment::class.java)) {
              result.putSerializable("theirComment",  this.theirComment as Serializable?)
          }
          // matchProfile is non-null, so the casts drop the question mark. If MatchProfile is
          // neither Parcelable nor Serializable, the getter throws UnsupportedOperationException
          // on every read of arguments, not when the direction is constructed. The factory call
          // therefore succeeds and the failure appears later.
          if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              result.putParcelable("matchProfile", this.matchProfile as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              result.putSerializable("matchProfile", this.matchProfile as Serializable)
          } else {
              throw UnsupportedOperationException(MatchProfile::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // Bundle keys are unordered, so putting these after the parcelable keys changes nothing
          // for the reader.
          result.putBoolean("isInSpeedDating", this.isInSpeedDating)
          result.putString("source", this.source)
          return result
      }
  }

  /**
   * Three independent flags plus an optional promoCode string. Each is written under its own key
   * on every read, so with only openPromoCode set the Bundle still holds a null promoCode entry.
   */
  private data class ActionGlobalNavigationMutualUpSettings(
    public val showNotesPaywall: Boolean = false,
    public val showBoostsPaywall: Boolean = false,
    public val openPromoCode: Boolean = false,
    public val promoCode: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_mutual_up_settings

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("showNotesPaywall", this.showNotesPaywall)
          result.putBoolean("showBoostsPaywall", this.showBoostsPaywall)
          result.putBoolean("openPromoCode", this.openPromoCode)
          result.putString("promoCode", this.promoCode)
          return result
      }
  }

  /**
   * A single flag, always written, false by default.
   */
  private data class ActionGlobalNavigationPersonalInfo(
    public val shouldShowTabBarOnClose: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_personal_info

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
          return result
      }
  }

  /**
   * Writes shouldBeDarkOnExit and isSpeedDating. actionGlobalNavigationFilters below passes the
   * same two key names through ActionWithExtras under a different action ID.
   */
  private data class ActionGlobalNavigationPreferences(
    public val shouldBeDarkOnExit: Boolean = false,
    public val isSpeedDating: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_preferences

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("shouldBeDarkOnExit", this.shouldBeDarkOnExit)
          result.putBoolean("isSpeedDating", this.isSpeedDating)
          return result
      }
  }

  /**
   * settingsAction defaults to SettingsAction.NONE and is non-null, so callers can always omit it.
   */
  private data class ActionGlobalNavigationSettings(
    public val settingsAction: SettingsAction = SettingsAction.NONE,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_settings

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // Unlike the other non-null arguments here, there is no else branch. If SettingsAction
          // were neither Parcelable nor Serializable, the Bundle would come back empty instead of
          // throwing.
          if (Parcelable::class.java.isAssignableFrom(SettingsAction::class.java)) {
              result.putParcelable("settingsAction", this.settingsAction as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(SettingsAction::class.java)) {
              result.putSerializable("settingsAction", this.settingsAction as Serializable)
          }
          return result
      }
  }

  /**
   * Only matchProfile is required. callId defaults to 0, and shouldShowTabBarOnBack is the one
   * Boolean argument in these directions whose default is true rather than false.
   */
  private data class ActionGlobalNavigationSingleChat(
    public val matchProfile: MatchProfile,
    public val callId: Long = 0,
    public val shouldShowTabBarOnBack: Boolean = true,
    public val isFromArchiveScreen: Boolean = false,
    public val isNewMatch: Boolean = false,
    public val isFromItsMutual: Boolean = false,
    public val channelId: String? = "",
    public val isUnmatched: Boolean = false,
    public val isInSpeedDating: Boolean = false,
    public val speedDatingUser: SpeedDatingUser? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_single_chat

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // When MatchProfile is neither Parcelable nor Serializable, the exception is thrown
          // here, before any other key has been put.
          if (Parcelable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              result.putParcelable("matchProfile", this.matchProfile as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(MatchProfile::class.java)) {
              result.putSerializable("matchProfile", this.matchProfile as Serializable)
          } else {
              throw UnsupportedOperationException(MatchProfile::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // callId is stored as a Long. The shorter single-chat overload in the companion always
          // passes 0 here.
          result.putLong("callId", this.callId)
          result.putBoolean("shouldShowTabBarOnBack", this.shouldShowTabBarOnBack)
          result.putBoolean("isFromArchiveScreen", this.isFromArchiveScreen)
          result.putBoolean("isNewMatch", this.isNewMatch)
          result.putBoolean("isFromItsMutual", this.isFromItsMutual)
          // channelId defaults to an empty string, matching the chat direction's default.
          result.putString("channelId", this.channelId)
          result.putBoolean("isUnmatched", this.isUnmatched)
          result.putBoolean("isInSpeedDating", this.isInSpeedDating)
          // speedDatingUser is optional, so the nullable pattern applies: null becomes an explicit
          // null entry, and an unsupported type means no key at all.
          if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putSerializable("speedDatingUser",  this.speedDatingUser as Serializable?)
          }
          return result
      }
  }

  /**
   * All three arguments are required, and each goes through a throwing branch in declaration
   * order. The first type that is neither Parcelable nor Serializable therefore decides which
   * exception message appears.
   */
  private data class ActionGlobalNavigationSpeedDatingBeenAcceptedRequest(
    public val event: MatchRequestedEvent,
    public val matchIdModel: MatchIdModel,
    public val otherSpeedDater: SpeedDatingUser,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_speed_dating_been_accepted_request

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // event is checked first, so an unsupported MatchRequestedEvent throws before
          // matchIdModel or otherSpeedDater are examined.
          if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
              result.putParcelable("event", this.event as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
              result.putSerializable("event", this.event as Serializable)
          } else {
              throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (Parcelable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
              result.putParcelable("matchIdModel", this.matchIdModel as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(MatchIdModel::class.java)) {
              result.putSerializable("matchIdModel", this.matchIdModel as Serializable)
          } else {
              throw UnsupportedOperationException(MatchIdModel::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putParcelable("otherSpeedDater", this.otherSpeedDater as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putSerializable("otherSpeedDater", this.otherSpeedDater as Serializable)
          } else {
              throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  /**
   * speedDatingUser and state are required and throw on unsupported types. model is optional and
   * is written first, so an unsupported model type is skipped silently before the required checks
   * run.
   */
  private data class ActionGlobalNavigationSpeedDatingBeenDeclineRequest(
    public val speedDatingUser: SpeedDatingUser,
    public val state: DeclineState,
    public val model: RejectMatchBody? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_speed_dating_been_decline_request

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
              result.putParcelable("model", this.model as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(RejectMatchBody::class.java)) {
              result.putSerializable("model",  this.model as Serializable?)
          }
          if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable)
          } else {
              throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // The check uses DeclineState's declared type. If DeclineState is an enum, the
          // Serializable branch accepts it, because every Java enum is Serializable.
          if (Parcelable::class.java.isAssignableFrom(DeclineState::class.java)) {
              result.putParcelable("state", this.state as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(DeclineState::class.java)) {
              result.putSerializable("state", this.state as Serializable)
          } else {
              throw UnsupportedOperationException(DeclineState::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  /**
   * A single required SpeedDatingUser, the same shape as the waiting-room direction below but
   * bound to a different action ID.
   */
  private data class ActionGlobalNavigationSpeedDatingContinueConversation(
    public val speedDatingUser: SpeedDatingUser,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_speed_dating_continue_conversation

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable)
          } else {
              throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  /**
   * Carries only the event key. The incoming-request direction writes the same key and adds
   * shouldVibrate.
   */
  private data class ActionGlobalNavigationSpeedDatingDeclineRequest(
    public val event: MatchRequestedEvent,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_speed_dating_decline_request

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
              result.putParcelable("event", this.event as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
              result.putSerializable("event", this.event as Serializable)
          } else {
              throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  /**
   * shouldVibrate has no default, so every caller must choose it. The companion overload that
   * takes a message wraps this direction and adds one more key.
   */
  private data class ActionGlobalNavigationSpeedDatingIncomingRequest(
    public val event: MatchRequestedEvent,
    public val shouldVibrate: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_speed_dating_incoming_request

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
              result.putParcelable("event", this.event as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(MatchRequestedEvent::class.java)) {
              result.putSerializable("event", this.event as Serializable)
          } else {
              throw UnsupportedOperationException(MatchRequestedEvent::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // The flag is written only after event has passed its type check. If that check throws,
          // the Bundle is never returned.
          result.putBoolean("shouldVibrate", this.shouldVibrate)
          return result
      }
  }

  /**
   * deepLinkType is required and throws on unsupported types, while deepLinkData is optional. The
   * extras-based actionGlobalNavigationSpeedDating overload writes the same two key names, but
   * under the speed dating action ID instead of this list ID.
   */
  private data class ActionGlobalNavigationSpeedDatingList(
    public val deepLinkType: SpeedDatingDeepLinks,
    public val deepLinkData: SDDeeplink? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_speed_dating_list

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
              result.putParcelable("deepLinkType", this.deepLinkType as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(SpeedDatingDeepLinks::class.java)) {
              result.putSerializable("deepLinkType", this.deepLinkType as Serializable)
          } else {
              throw UnsupportedOperationException(SpeedDatingDeepLinks::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          // A null deepLinkData is stored as a null entry, so the key exists whenever SDDeeplink
          // is Parcelable or Serializable.
          if (Parcelable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
              result.putParcelable("deepLinkData", this.deepLinkData as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SDDeeplink::class.java)) {
              result.putSerializable("deepLinkData",  this.deepLinkData as Serializable?)
          }
          return result
      }
  }

  /**
   * Same single required SpeedDatingUser as the continue-conversation direction, under the
   * waiting-room action ID.
   */
  private data class ActionGlobalNavigationSpeedDatingWaitingRoom(
    public val speedDatingUser: SpeedDatingUser,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_speed_dating_waiting_room

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putSerializable("speedDatingUser", this.speedDatingUser as Serializable)
          } else {
              throw UnsupportedOperationException(SpeedDatingUser::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  /**
   * Three independent flags, each false by default and always written.
   */
  private data class ActionGlobalNavigationVerifyIdentity(
    public val isNewUser: Boolean = false,
    public val isFromDebugMenu: Boolean = false,
    public val shouldShowTabBarOnClose: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_verify_identity

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("isNewUser", this.isNewUser)
          result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
          result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
          return result
      }
  }

  /**
   * userId and three flags are required, with no defaults. source defaults to an empty string, not
   * null, so its key always holds a non-null String.
   */
  private data class ActionGlobalNavigationViewProfile(
    public val userId: String,
    public val isLoggedInUser: Boolean,
    public val isMatched: Boolean,
    public val isSameGender: Boolean,
    public val source: String = "",
    public val shouldShowTabBarOnClose: Boolean = false,
    public val shouldSetStatusBarDarkOnClose: Boolean = false,
    public val isFromDebugMenu: Boolean = false,
    public val speedDatingUser: SpeedDatingUser? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_navigation_view_profile

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // source is written first, although it follows the required parameters in the
          // constructor. Bundle keys are unordered, so this order has no effect.
          result.putString("source", this.source)
          result.putString("userId", this.userId)
          result.putBoolean("isLoggedInUser", this.isLoggedInUser)
          result.putBoolean("isMatched", this.isMatched)
          result.putBoolean("isSameGender", this.isSameGender)
          result.putBoolean("shouldShowTabBarOnClose", this.shouldShowTabBarOnClose)
          result.putBoolean("shouldSetStatusBarDarkOnClose", this.shouldSetStatusBarDarkOnClose)
          result.putBoolean("isFromDebugMenu", this.isFromDebugMenu)
          // speedDatingUser is optional and follows the nullable pattern: a null entry when
          // absent, and no key if SpeedDatingUser has neither interface.
          if (Parcelable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putParcelable("speedDatingUser", this.speedDatingUser as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SpeedDatingUser::class.java)) {
              result.putSerializable("speedDatingUser",  this.speedDatingUser as Serializable?)
          }
          return result
      }
  }

  /**
   * An action of the newer graph's form: the arguments the destination reads come from [base],
   * and the ones only that form passes ride along in the same Bundle.
   */
  private class ActionWithExtras(private val base: NavDirections, private val extras: Bundle) :
      NavDirections {
    /**
     * Delegates to the wrapped direction, so the extras never change which action is taken.
     */
    override val actionId: Int get() = base.actionId

    /**
     * Reads base.arguments and merges extras into that Bundle, and putAll replaces any key already
     * present, so an extra with the same name as a base argument wins. Each data class here builds
     * a new Bundle per read, so extras do not build up across reads. This is not a data class, so
     * two wrappers with equal contents compare by identity and are not equal.
     */
    override val arguments: Bundle
      get() = base.arguments.apply { putAll(extras) }
  }

  /**
   * The factories are the only way to obtain a direction. Several names are overloaded, and the
   * overloads at the end build on the ones declared before them rather than on separate classes.
   */
  public companion object {
    /**
     * With no arguments, all three verify-identity flags are false.
     */
    public
        fun actionGlobalNavigationVerifyIdentity(
        isNewUser: Boolean = false,
        isFromDebugMenu: Boolean = false,
        shouldShowTabBarOnClose: Boolean = false,
    ): NavDirections = ActionGlobalNavigationVerifyIdentity(isNewUser,
        isFromDebugMenu,
        shouldShowTabBarOnClose)

    /**
     * ActionOnlyNavDirections carries only the action ID and an empty argument Bundle. The
     * overload that takes shouldNotifyOnExit builds on this one.
     */
    public
        fun actionGlobalNavigationEditProfileHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_edit_profile_home)

    /**
     * Home action without arguments. The overload that takes adId wraps it.
     */
    public
        fun actionGlobalNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_home)

    public
        fun actionGlobalNavigationSeeWhoLikesMe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_see_who_likes_me)

    /**
     * With no arguments, matchProfile is null and channelId is an empty string.
     */
    public
        fun actionGlobalNavigationChat(
        matchProfile: MatchProfile? = null,
        isNewMatch: Boolean = false,
        channelId: String? = "",
    ): NavDirections = ActionGlobalNavigationChat(matchProfile,
        isNewMatch,
        channelId)

    /**
     * All six arguments are optional and are passed to the dates direction in the same order.
     */
    public
        fun actionGlobalNavigationDates(
        matchUserId: String? = null,
        matchId: String? = null,
        matchName: String? = null,
        matchPhotoUrl: String? = null,
        matchProfile: MatchProfile? = null,
        categoryId: String? = null,
    ): NavDirections = ActionGlobalNavigationDates(matchUserId,
        matchId,
        matchName,
        matchPhotoUrl,
        matchProfile,
        categoryId)

    /**
     * Omitting settingsAction passes SettingsAction.NONE.
     */
    public
        fun actionGlobalNavigationSettings(settingsAction: SettingsAction =
            SettingsAction.NONE): NavDirections = ActionGlobalNavigationSettings(settingsAction)

    public
        fun actionGlobalNavigationMutualUpSettings(
        showNotesPaywall: Boolean = false,
        showBoostsPaywall: Boolean = false,
        openPromoCode: Boolean = false,
        promoCode: String? = null,
    ): NavDirections = ActionGlobalNavigationMutualUpSettings(showNotesPaywall,
        showBoostsPaywall,
        openPromoCode,
        promoCode)

    public
        fun actionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose: Boolean = false):
        NavDirections = ActionGlobalNavigationPersonalInfo(shouldShowTabBarOnClose)

    public
        fun actionGlobalNavigationDatesAccount(datePurchased: Boolean = false): NavDirections =
        ActionGlobalNavigationDatesAccount(datePurchased)

    /**
     * The first four parameters have no defaults. The nineteen-parameter overload near the end
     * calls this one with nine values and adds ten more keys as extras.
     */
    public
        fun actionGlobalNavigationViewProfile(
        userId: String,
        isLoggedInUser: Boolean,
        isMatched: Boolean,
        isSameGender: Boolean,
        source: String = "",
        shouldShowTabBarOnClose: Boolean = false,
        shouldSetStatusBarDarkOnClose: Boolean = false,
        isFromDebugMenu: Boolean = false,
        speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = ActionGlobalNavigationViewProfile(userId,
        isLoggedInUser,
        isMatched,
        isSameGender,
        source,
        shouldShowTabBarOnClose,
        shouldSetStatusBarDarkOnClose,
        isFromDebugMenu,
        speedDatingUser)

    /**
     * Speed dating action without arguments. The overload taking deepLinkType wraps it with two
     * extra keys.
     */
    public
        fun actionGlobalNavigationSpeedDating(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_speed_dating)

    public
        fun actionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser: SpeedDatingUser):
        NavDirections = ActionGlobalNavigationSpeedDatingWaitingRoom(speedDatingUser)

    /**
     * The overload that also takes a message calls this one first, then adds its key.
     */
    public
        fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean): NavDirections = ActionGlobalNavigationSpeedDatingIncomingRequest(event,
        shouldVibrate)

    public
        fun actionGlobalNavigationSpeedDatingDeclineRequest(event: MatchRequestedEvent):
        NavDirections = ActionGlobalNavigationSpeedDatingDeclineRequest(event)

    /**
     * model may be omitted. speedDatingUser and state must be supplied.
     */
    public
        fun actionGlobalNavigationSpeedDatingBeenDeclineRequest(
        speedDatingUser: SpeedDatingUser,
        state: DeclineState,
        model: RejectMatchBody? = null,
    ): NavDirections = ActionGlobalNavigationSpeedDatingBeenDeclineRequest(speedDatingUser,
        state,
        model)

    public
        fun actionGlobalNavigationSpeedDatingBeenAcceptedRequest(
        event: MatchRequestedEvent,
        matchIdModel: MatchIdModel,
        otherSpeedDater: SpeedDatingUser,
    ): NavDirections = ActionGlobalNavigationSpeedDatingBeenAcceptedRequest(event,
        matchIdModel,
        otherSpeedDater)

    public
        fun actionGlobalNavigationWardhop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_wardhop)

    /**
     * Only matchProfile is required. The shorter overload without callId delegates here with
     * callId 0. Positional calls resolve cleanly because the second argument is a Long here and a
     * Boolean there.
     */
    public
        fun actionGlobalNavigationSingleChat(
        matchProfile: MatchProfile,
        callId: Long = 0,
        shouldShowTabBarOnBack: Boolean = true,
        isFromArchiveScreen: Boolean = false,
        isNewMatch: Boolean = false,
        isFromItsMutual: Boolean = false,
        channelId: String? = "",
        isUnmatched: Boolean = false,
        isInSpeedDating: Boolean = false,
        speedDatingUser: SpeedDatingUser? = null,
    ): NavDirections = ActionGlobalNavigationSingleChat(matchProfile,
        callId,
        shouldShowTabBarOnBack,
        isFromArchiveScreen,
        isNewMatch,
        isFromItsMutual,
        channelId,
        isUnmatched,
        isInSpeedDating,
        speedDatingUser)

    public
        fun actionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser: SpeedDatingUser):
        NavDirections = ActionGlobalNavigationSpeedDatingContinueConversation(speedDatingUser)

    /**
     * matchProfile and source are required. The comments default to null and both flags to false.
     */
    public
        fun actionGlobalNavigationItsMutual(
        matchProfile: MatchProfile,
        source: String,
        isAdmirerTeaser: Boolean = false,
        myComment: Comment? = null,
        theirComment: Comment? = null,
        isInSpeedDating: Boolean = false,
    ): NavDirections = ActionGlobalNavigationItsMutual(matchProfile,
        source,
        isAdmirerTeaser,
        myComment,
        theirComment,
        isInSpeedDating)

    public
        fun actionGlobalNavigationSpeedDatingSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_speed_dating_settings)

    public
        fun actionGlobalNavigationPreferences(shouldBeDarkOnExit: Boolean = false, isSpeedDating:
        Boolean = false): NavDirections =
        ActionGlobalNavigationPreferences(shouldBeDarkOnExit, isSpeedDating)

    public
        fun actionGlobalNavigationSpeedDatingProfileCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_speed_dating_profile_card)

    public
        fun actionGlobalNavigationSpeedDatingNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_speed_dating_notifications)

    /**
     * deepLinkType is required, and deepLinkData defaults to null.
     */
    public
        fun actionGlobalNavigationSpeedDatingList(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        ActionGlobalNavigationSpeedDatingList(deepLinkType, deepLinkData)
    /**
     * Wraps the argument-free edit-profile action, so the destination receives the single Boolean
     * key shouldNotifyOnExit under the same action ID.
     */
    public fun actionGlobalNavigationEditProfileHome(shouldNotifyOnExit: Boolean): NavDirections =
        ActionWithExtras(actionGlobalNavigationEditProfileHome(),
            bundleOf("shouldNotifyOnExit" to shouldNotifyOnExit))

    /**
     * adId may be null. bundleOf stores a null value under the key, so adId is present either way.
     */
    public fun actionGlobalNavigationHome(adId: String?): NavDirections =
        ActionWithExtras(actionGlobalNavigationHome(), bundleOf("adId" to adId))

    /**
     * Neither this action nor the upload-photo action has a data class, so both carry an empty
     * Bundle.
     */
    public fun actionGlobalNavigationLikesAndNotes(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_likes_and_notes)

    public fun actionGlobalNavigationUploadPhoto(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_upload_photo)

    /**
     * Reuses the two flag key names of the preferences direction, as extras on the filters action
     * ID. Both keys are always present and false by default.
     */
    public fun actionGlobalNavigationFilters(shouldBeDarkOnExit: Boolean = false,
        isSpeedDating: Boolean = false): NavDirections =
        ActionWithExtras(ActionOnlyNavDirections(R.id.action_global_navigation_filters),
            bundleOf("shouldBeDarkOnExit" to shouldBeDarkOnExit, "isSpeedDating" to isSpeedDating))

    /**
     * speedDatingUser goes through bundleOf, which picks the put method from the runtime type. For
     * a type a Bundle cannot hold, it throws IllegalArgumentException at this factory call, not
     * UnsupportedOperationException on a later arguments read.
     */
    public fun actionGlobalNavigationSpeedDatingRequestPending(speedDatingUser: SpeedDatingUser):
        NavDirections = ActionWithExtras(
            ActionOnlyNavDirections(R.id.action_global_navigation_speed_dating_request_pending),
            bundleOf("speedDatingUser" to speedDatingUser))

    /**
     * Pairs the argument-free speed dating action with deepLinkType and deepLinkData, the same
     * keys the list direction writes. A null deepLinkData becomes a null entry.
     */
    public fun actionGlobalNavigationSpeedDating(deepLinkType: SpeedDatingDeepLinks,
        deepLinkData: SDDeeplink? = null): NavDirections =
        ActionWithExtras(actionGlobalNavigationSpeedDating(),
            bundleOf("deepLinkType" to deepLinkType, "deepLinkData" to deepLinkData))

    /**
     * Delegates to the two-argument overload for event and shouldVibrate, then adds message, which
     * is stored as a null entry when null.
     */
    public fun actionGlobalNavigationSpeedDatingIncomingRequest(event: MatchRequestedEvent,
        shouldVibrate: Boolean, message: String?): NavDirections =
        ActionWithExtras(actionGlobalNavigationSpeedDatingIncomingRequest(event, shouldVibrate),
            bundleOf("message" to message))

    /**
     * Same as the main single-chat factory with callId fixed at 0. Every other parameter is
     * required here, even though the main factory gives them defaults.
     */
    public fun actionGlobalNavigationSingleChat(
        matchProfile: MatchProfile,
        shouldShowTabBarOnBack: Boolean,
        isFromArchiveScreen: Boolean,
        isNewMatch: Boolean,
        isFromItsMutual: Boolean,
        channelId: String?,
        isUnmatched: Boolean,
        isInSpeedDating: Boolean,
        speedDatingUser: SpeedDatingUser?,
    ): NavDirections = actionGlobalNavigationSingleChat(matchProfile, 0, shouldShowTabBarOnBack,
        isFromArchiveScreen, isNewMatch, isFromItsMutual, channelId, isUnmatched, isInSpeedDating,
        speedDatingUser)

    /**
     * Passes the nine arguments the view-profile direction knows to the main factory and the other
     * ten as extras. For example, sharedTraitsCount 3 lands as an Int beside userId. bundleOf
     * stores sharedTags and otherTags by the array's component type: a Parcelable array if
     * Interest is Parcelable, a Serializable if it is Serializable, and otherwise the call throws
     * IllegalArgumentException. Null arrays and a null userExtra become null entries.
     */
    public fun actionGlobalNavigationViewProfile(
        userId: String,
        isLoggedInUser: Boolean,
        isMatched: Boolean,
        isSameGender: Boolean,
        isAdmirer: Boolean,
        canSwipe: Boolean,
        source: String,
        isLikeHistoryUser: Boolean,
        shouldShowTabBarOnClose: Boolean,
        isFromBoost: Boolean,
        isFromNoteTab: Boolean,
        isSharedProfile: Boolean,
        shouldSetStatusBarDarkOnClose: Boolean,
        isFromDebugMenu: Boolean,
        speedDatingUser: SpeedDatingUser?,
        sharedTraitsCount: Int,
        sharedTags: Array<Interest>?,
        otherTags: Array<Interest>?,
        userExtra: PotentialMatch?,
    ): NavDirections = ActionWithExtras(
        actionGlobalNavigationViewProfile(userId, isLoggedInUser, isMatched, isSameGender, source,
            shouldShowTabBarOnClose, shouldSetStatusBarDarkOnClose, isFromDebugMenu, speedDatingUser),
        bundleOf("isAdmirer" to isAdmirer, "canSwipe" to canSwipe,
            "isLikeHistoryUser" to isLikeHistoryUser, "isFromBoost" to isFromBoost,
            "isFromNoteTab" to isFromNoteTab, "isSharedProfile" to isSharedProfile,
            "sharedTraitsCount" to sharedTraitsCount, "sharedTags" to sharedTags,
            "otherTags" to otherTags, "userExtra" to userExtra))
  }
}
