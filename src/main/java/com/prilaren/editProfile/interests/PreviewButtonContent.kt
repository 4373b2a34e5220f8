/*
 * During onboarding only, shows a primary button that closes the fragment. A null count is treated
 * as zero.
 */
package com.prilaren.editProfile.interests

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.prilaren.composables.buttons.ButtonBasedOnType
import com.prilaren.composables.buttons.primaryButton

private class PreviewButtonContent(
    private val isInOnboarding: Boolean,
    private val interestsCount: Int?,
    private val fragment: InterestsFragment
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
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
}
