/*
 * Gives the slider fragment the global actions of the personal info navigation graph. Each
 * function passes its arguments unchanged to PersonalInfoNavigationDirections. The private
 * constructor leaves only the companion functions, and each one returns a NavDirections for a
 * NavController to navigate with.
 */
package com.prilaren.onboarding.slider

import androidx.navigation.NavDirections
import com.prilaren.PersonalInfoNavigationDirections
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen

public class OnboardingSliderFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalNavigationEditText(screen: ProfileScreen): NavDirections =
        PersonalInfoNavigationDirections.actionGlobalNavigationEditText(screen)

    public fun actionGlobalNavigationAge(isNewUser: Boolean): NavDirections =
        PersonalInfoNavigationDirections.actionGlobalNavigationAge(isNewUser)

    public fun actionGlobalNavigationHeight(): NavDirections =
        PersonalInfoNavigationDirections.actionGlobalNavigationHeight()

    public fun actionGlobalNavigationList(screen: ProfileScreen): NavDirections =
        PersonalInfoNavigationDirections.actionGlobalNavigationList(screen)

    public fun actionGlobalNavigationSlider(screen: ProfileScreen): NavDirections =
        PersonalInfoNavigationDirections.actionGlobalNavigationSlider(screen)
  }
}
