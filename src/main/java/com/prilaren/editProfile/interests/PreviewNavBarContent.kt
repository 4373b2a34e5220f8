/*
 * Draws the interests nav bar when the fragment has an edit-profile interactor. During onboarding
 * it also keeps the onboarding forward control and counter in step with the interest count. A null
 * count is treated as zero throughout, and 20 is the upper limit.
 */
package com.prilaren.editProfile.interests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.prilaren.R
import com.prilaren.composables.InterestsExtender
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType

@Composable
internal fun PreviewNavBarContent(
    fragment: InterestsFragment,
    interestsCount: Int?,
    isInOnboarding: Boolean
) {
    // The toggle closes the fragment only when the count is 20 or fewer; with 21 interests the
    // toggle does nothing.
    if (fragment.editProfileInteractor != null) {
        NavBar(
            NavBarItem(
                iconId = R.drawable.ic_mutual_tags,
                titleId = R.string.interests_title,
                extender = InterestsExtender(interestsCount ?: 0),
                type = NavBarType.INTERESTS,
                onCLick =
                {
                    if ((interestsCount ?: 0) <= 20)
                        fragment.close()
                }
            )
        )
    }
    if (isInOnboarding) {
        // Keyed on interestsCount, so the effect runs again only when the count changes. For
        // example, 21 disables forward, while 20 or fewer enables it.
        LaunchedEffect(key1 = interestsCount) {
            if ((interestsCount ?: 0) > 20)
                fragment.onboardingViewModel.disableForward()
            else {
                fragment.onboardingViewModel.enableForward()
            }
            // The counter text is the count over the fixed limit, so a null count becomes
            // "0/20" and 7 becomes "7/20".
            fragment.onboardingViewModel.addCount("${(interestsCount ?: 0)}/20")
        }
    }
}
