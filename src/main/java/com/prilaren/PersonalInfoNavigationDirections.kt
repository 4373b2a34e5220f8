/*
 * Builds the NavDirections for the global actions that open profile-editing destinations. Each
 * companion factory returns a private data class that pairs a fixed action id with an argument
 * Bundle, which is rebuilt each time it is read. The directions that take a ProfileScreen store it
 * under the "screen" key, using putParcelable or putSerializable after checking the ProfileScreen
 * class at runtime, and throw if that class is neither. The age direction stores one boolean, and
 * the height direction has no arguments. Callers only ever see the NavDirections interface.
 */
package com.prilaren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so directions are only made
 * through the companion factories.
 */
class PersonalInfoNavigationDirections private constructor() {
  /**
   * Because this is a data class, two directions built for equal screens compare equal and have
   * the same hash.
   */
  private data class ActionGlobalNavigationEditText(
    public val screen: ProfileScreen,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_navigation_edit_text

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The test checks the declared ProfileScreen class, not the stored value, so every
        // instance takes the same branch. If the type implements both interfaces, Parcelable is
        // used.
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          result.putParcelable("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          result.putSerializable("screen", this.screen as Serializable)
        } else {
          // Nothing fails when the direction is built; the exception is thrown on every read of
          // arguments while ProfileScreen implements neither interface.
          throw UnsupportedOperationException(ProfileScreen::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalNavigationAge(
    public val isNewUser: Boolean,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_navigation_age

    override public val arguments: Bundle
      get() {
        // Each read returns a new Bundle holding only the flag, so nothing is shared with earlier
        // reads.
        val result = Bundle()
        result.putBoolean("isNewUser", this.isNewUser)
        return result
      }
  }

  private data class ActionGlobalNavigationList(
    public val screen: ProfileScreen,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_navigation_list

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          result.putParcelable("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          result.putSerializable("screen", this.screen as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalNavigationSlider(
    public val screen: ProfileScreen,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_navigation_slider

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          result.putParcelable("screen", this.screen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
          result.putSerializable("screen", this.screen as Serializable)
        } else {
          throw UnsupportedOperationException(ProfileScreen::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        ActionGlobalNavigationEditText(screen)

    public fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
        ActionGlobalNavigationAge(isNewUser)

    /**
     * With no arguments, the library's ActionOnlyNavDirections is enough; it carries just the id
     * and gives an empty Bundle.
     */
    public fun actionGlobalNavigationHeight(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_navigation_height)

    public fun actionGlobalNavigationList(screen: ProfileScreen): NavDirections =
        ActionGlobalNavigationList(screen)

    public fun actionGlobalNavigationSlider(screen: ProfileScreen): NavDirections =
        ActionGlobalNavigationSlider(screen)
  }
}
