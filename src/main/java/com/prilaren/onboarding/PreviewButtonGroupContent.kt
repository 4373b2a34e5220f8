/*
 * Renders the onboarding bottom button bar from LiveData on the activity's onboardingViewModel,
 * and renders nothing while the loader flag holds true. Each recomposition builds a continue slot
 * and a skip slot from visibility and enabled flags. Both click handlers receive the observed
 * title state and the activity.
 */
package com.prilaren.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState

import com.prilaren.R
import com.prilaren.composables.buttons.ButtonGroup
import com.prilaren.composables.buttons.ButtonItem
import com.prilaren.composables.buttons.emptyButton
import com.prilaren.composables.buttons.primaryButton
import com.prilaren.composables.buttons.primaryTextButton
import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen

class PreviewButtonGroupContent(
    private val loaderIsVisible: State<MutableState<Boolean>?>,
    private val activity: OnboardingMainActivity
) {
    @Composable
    operator fun invoke() {
        // Only an explicit true hides the group. A null inner state or a null value counts as not
        // loading, so the buttons show.
        if (loaderIsVisible.value?.value != true) {
            // observeAsState without an initial value yields null until the LiveData emits. That
            // is why every read below goes through ?. and why the enabled flags fall back to
            // false.
            val enabledState = activity.onboardingViewModel.continueButtonEnabled.observeAsState()
            val visibleState =
                activity.onboardingViewModel.continueButtonIsVisible.observeAsState()
            val skipEnabledState = activity.onboardingViewModel.skipButtonEnabled.observeAsState()
            val skipButtonIsVisible =
                activity.onboardingViewModel.skipButtonIsVisible.observeAsState()
            val state =
                activity.onboardingViewModel.title.observeAsState()
            ButtonGroup(
                buttonsList = listOf<ButtonItem?>(
                    if (visibleState.value?.value == true) {
                        // The label is Allow only when the observed title equals
                        // pushNotificationScreen.headerTitleId. Any other title, or no title yet,
                        // gives Continue.
                        primaryButton.copy(
                            titleId = if (state.value?.value == pushNotificationScreen.headerTitleId) R.string.actions_allow else R.string.actions_continue,
                            enabled = enabledState.value?.value ?: false,
                            onClick = ContinueButtonClick(
                                state,
                                activity = activity
                            )
                        )
                    } else {
                        null
                    },
                    if (skipButtonIsVisible.value?.value == true) {
                        primaryTextButton.copy(
                            titleId = R.string.actions_skip,
                            enabled = skipEnabledState.value?.value ?: false,
                            onClick = SkipButtonClick(
                                state,
                                activity
                            )
                        )
                    } else {
                        // When skip is hidden, emptyButton fills the second item only while
                        // continue is visible. With both hidden, the list holds two nulls.
                        if (visibleState.value?.value == true) {
                            emptyButton
                        } else {
                            null
                        }
                    },
                ),
            )
        }
    }
}
