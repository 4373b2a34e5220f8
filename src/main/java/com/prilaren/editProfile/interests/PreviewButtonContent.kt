/*
 * During onboarding only, shows a primary button that closes the fragment. A null count is treated
 * as zero.
 */
package com.prilaren.editProfile.interests

import androidx.compose.runtime.Composable
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.primaryButton

@Composable
internal fun PreviewButtonContent(
    isInOnboarding: Boolean,
    interestsCount: Int?,
    fragment: InterestsFragment
) {
    if (isInOnboarding) {
        // The button is disabled above 20 interests, and the action repeats the same check, so
        // a count of 21 never closes the fragment.
        ButtonBasedOnType(
            primaryButton.copy(
                enabled = (interestsCount ?: 0) <= 20,
                onClick = {
                    if ((interestsCount ?: 0) <= 20)
                        fragment.close()
                }
            )
        )
    }
}
