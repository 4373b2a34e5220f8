/*
 * Builds the onboarding footer, a continue button and a skip button, from LiveData flags on the
 * activity's onboarding view model, and draws nothing while the loader is shown. Each flag is
 * observed as Compose state, so the button group recomposes when a flag changes. The observed
 * title picks the continue label and also picks which completion handler the skip button runs.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState

import com.prilaren.R
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.dataobjects.advancedFiltering.additionalInfoScreen
import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen

@Composable
fun OnboardingButtonsContent(
    loaderIsVisible: State<MutableState<Boolean>?>,
    activity: NewOnboardingMainActivity
) {
    // A null outer or inner loader value counts as hidden, so the buttons are drawn unless the
    // loader is exactly true.
    if (loaderIsVisible.value?.value != true) {
        val model = activity.onboardingViewModel

        val continueEnabled = model.continueButtonEnabled.observeAsState()
        val continueIsVisible = model.continueButtonIsVisible.observeAsState()
        val skipEnabled = model.skipButtonEnabled.observeAsState()
        val skipIsVisible = model.skipButtonIsVisible.observeAsState()
        val title = model.title.observeAsState()

        val continueButton = if (continueIsVisible.value?.value == true) {
            // On the push-notification screen, whose header title id equals the observed title,
            // continue reads actions_allow instead of actions_continue.
            val continueBtnTitle = if (title.value?.value == pushNotificationScreen.headerTitleId) {
                R.string.actions_allow
            } else {
                R.string.actions_continue
            }
            // Until the LiveData emits, enabled falls back to false.
            ButtonItem(
                titleId = continueBtnTitle,
                enabled = continueEnabled.value?.value ?: false,
                onClick = ContinueButtonHandler(title, activity),
                buttonType = ButtonTypes.PRIMARY
            )
        } else {
            null
        }

        val skipButton = if (skipIsVisible.value?.value == true) {
            // The title is read when the button is clicked. On the push-notification or
            // additional-info screen skip runs skipButtonCompletionHandler, and on any other
            // screen it runs forwardButtonCompletionHandler; if the chosen handler is null, the
            // click does nothing.
            ButtonItem(
                titleId = R.string.actions_skip,
                enabled = skipEnabled.value?.value ?: false,
                onClick = {
                    val currentTitle = title.value?.value
                    if (currentTitle == pushNotificationScreen.headerTitleId || currentTitle == additionalInfoScreen.headerTitleId) {
                        activity.onboardingViewModel.skipButtonCompletionHandler?.invoke()
                    } else {
                        activity.onboardingViewModel.forwardButtonCompletionHandler?.invoke()
                    }
                },
                buttonType = ButtonTypes.PRIMARY_TEXT
            )
        } else {
            // With neither button visible, both list entries end up null.
            if (continueIsVisible.value?.value == true) {
                // empty placeholder next to the continue button
                ButtonItem(
                    buttonType = ButtonTypes.NO_BUTTON
                )
            } else {
                null
            }
        }

        ButtonGroup(
            listOf(
                continueButton,
                skipButton
            )
        )
    }
}
