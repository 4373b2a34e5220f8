/*
 * Each factory wraps its arguments in a private data class that implements NavDirections. The
 * navigation controller reads actionId and arguments from it, and arguments builds a fresh Bundle
 * on each read under the keys "isInSpeedDating" and "screen". Being data classes, two directions
 * with equal arguments compare equal. putScreen decides how the screen is stored from
 * ProfileScreen's declared type, not from the object passed in.
 */
package com.prilaren

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import java.io.Serializable

/**
 * Global actions of the apply_filters_navigation graph (distance slider, double-thumbed slider and
 * check list). The private constructor leaves the companion factories as the only entry points.
 */
class ApplyFiltersNavigationDirections private constructor() {
    private data class ActionGlobalNavigationDistanceSlider(val isInSpeedDating: Boolean = false) :
        NavDirections {

        override val actionId = R.id.action_global_navigation_distance_slider

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isInSpeedDating", this.isInSpeedDating)
                return result
            }
    }

    private data class ActionGlobalNavigationDoubleThumbedSlider(
        val screen: ProfileScreen,
        val isInSpeedDating: Boolean = false
    ) : NavDirections {

        override val actionId = R.id.action_global_navigation_double_thumbed_slider

        override val arguments: Bundle
            get() {
                val result = Bundle()
                putScreen(result, screen)
                result.putBoolean("isInSpeedDating", this.isInSpeedDating)
                return result
            }
    }

    private data class ActionGlobalNavigationCheckList(val screen: ProfileScreen) : NavDirections {

        override val actionId = R.id.action_global_navigation_check_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                putScreen(result, screen)
                return result
            }
    }

    companion object {
        private fun putScreen(result: Bundle, screen: ProfileScreen) {
            // Parcelable is tried first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable. The destination must read "screen" back the same way.
            if (Parcelable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                result.putParcelable("screen", screen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileScreen::class.java)) {
                result.putSerializable("screen", screen as Serializable)
            } else {
                // Thrown only when the Bundle is built, that is when arguments is read, not when
                // the direction is created.
                throw UnsupportedOperationException(
                    ProfileScreen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * isInSpeedDating defaults to false, so callers outside speed dating can leave it out.
         */
        fun actionGlobalNavigationDistanceSlider(isInSpeedDating: Boolean = false): NavDirections =
            ActionGlobalNavigationDistanceSlider(isInSpeedDating)

        fun actionGlobalNavigationDoubleThumbedSlider(
            screen: ProfileScreen,
            isInSpeedDating: Boolean = false
        ): NavDirections = ActionGlobalNavigationDoubleThumbedSlider(screen, isInSpeedDating)

        fun actionGlobalNavigationCheckList(screen: ProfileScreen): NavDirections =
            ActionGlobalNavigationCheckList(screen)
    }
}
