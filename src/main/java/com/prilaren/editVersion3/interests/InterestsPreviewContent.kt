/*
 * Shows the interests nav bar when editing a profile and reports the selection count to whichever
 * host drives the forward button. Each part runs only when its host reference on the fragment is
 * non-null, so an edit screen, an activity and an onboarding view model can each be served, and
 * more than one at once. A null interestsCount counts as zero throughout, and 20 is the largest
 * count that still lets the user move on.
 */
package com.prilaren.editVersion3.interests

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.prilaren.R
import com.prilaren.composables.InterestsExtender
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType

private class InterestsPreviewContent(
    private val fragment: InterestsFragment,
    private val interestsCount: Int?,
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2112652063,
                    changed,
                    -1,
                    "com.prilaren.editVersion3.interests.InterestsFragment.Preview.<anonymous>.<anonymous>.<anonymous> (InterestsFragment.kt:132)"
                )
            }
            composer.startReplaceableGroup(-1814359724)
            // The nav bar's extender shows interestsCount, or 0 when it is null.
            if (fragment.editProfileInteractor != null) {
                NavBar(
                    navBarItem =
                        NavBarItem(
                            R.drawable.ic_mutual_tags,
                            R.string.interests_title,
                            interestsExtender =
                                InterestsExtender(interestCount = interestsCount ?: 0),
                            type = NavBarType.INTERESTS,
                            onClick = {
                                // Closing is only allowed while at most 20 interests are selected
                                if ((interestsCount ?: 0) <= 20) {
                                    fragment.close()
                                }
                            }
                        ),
                    composer = composer,
                    changed = 0
                )
            }

            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1814359227)
            if (fragment.containingActivity != null) {
                // The effect is keyed on interestsCount, so it reruns whenever the count changes:
                // with 21 it disables forward and sets the label to "21/20", and with null it
                // enables forward and shows "0/20".
                LaunchedEffect(interestsCount) {
                    if ((interestsCount ?: 0) > 20) {
                        fragment.containingActivity.disableForward()
                    } else {
                        fragment.containingActivity.enableForward()
                    }
                    fragment.containingActivity.forwardCount =
                        "${interestsCount ?: 0}/20"
                }
            }

            composer.endReplaceableGroup()
            // Unlike the activity block above, this block is not wrapped in its own replaceable
            // group; it applies the same over-20 rule and count label through the view model.
            if (fragment.onboardingViewModel != null) {
                LaunchedEffect(interestsCount) {
                    if ((interestsCount ?: 0) > 20) {
                        fragment.onboardingViewModel?.disableForward()
                    } else {
                        fragment.onboardingViewModel?.enableForward()
                    }
                    fragment.onboardingViewModel?.addCount(
                        "${interestsCount ?: 0}/20"
                    )
                }
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
