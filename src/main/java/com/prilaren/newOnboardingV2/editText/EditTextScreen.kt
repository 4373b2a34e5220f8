/*
 * Shows one text-entry step of onboarding and connects it to the shared onboarding controls.
 * EditTextViewModel holds the entered value and a continue-enabled flag as LiveData. The screen
 * observes both: typed text goes into vm through onValueChanged, and vm's value is copied back
 * into the field. When the screen changes, it clears the value, sets the header, and queues vm to
 * load the stored user value. The continue button's action and enabled state on
 * OnboardingViewModel are registered again whenever the flag changes.
 */
package com.prilaren.newOnboardingV2.editText

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.firstNameScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingViewModel

/**
 * With a null onboardingViewModel, every call on it is skipped through ?., so only the field and
 * vm keep working.
 */
@Composable
@OnboardingNavGraph(start = true)
fun EditTextScreen(
    screen: ProfileScreen = firstNameScreen,
    onboardingViewModel: OnboardingViewModel? = null,
    vm: EditTextViewModel = viewModel(),
) {
    AppPreview {
        Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
            val continueButtonEnabled = vm.getContinueButtonEnabled().observeAsState()
            // The field keeps its own text and hands edits to vm through onValueChange; a value
            // that vm sets itself (the reset below, the stored value once loaded) is shown in it.
            var textFieldValueState by remember { mutableStateOf(TextFieldValue()) }
            val focusRequester = remember { FocusRequester() }
            val value = vm.getValue().observeAsState()
            // Runs whenever the text inside vm's value changes; a null at either level returns
            // early. If the text already matches the field, nothing is replaced, so a cursor the
            // user placed stays where it is. Otherwise the field gets the new text with the cursor
            // at its end: for "abc", TextRange(3).
            LaunchedEffect(value.value?.value) {
                val text = value.value?.value ?: return@LaunchedEffect
                if (text != textFieldValueState.text) textFieldValueState = TextFieldValue(text, TextRange(text.length))
            }

            // Runs once per screen. The continue flag and the value are reset before getUser,
            // because getUser is posted 100 ms later on the main looper and so runs after these
            // resets. A header title or icon is set only when the screen defines one.
            LaunchedEffect(screen) {
                onboardingViewModel?.addContinueButtonVisible(true)
                vm.addContinueButtonEnabled(false)
                vm.addValue("")
                Handler(Looper.getMainLooper()).postDelayed({ vm.getUser(screen, onboardingViewModel) }, 100L)
                screen.headerTitleId?.let { onboardingViewModel?.setTitle(it) }
                screen.headerIcon30Id?.let { onboardingViewModel?.setIcon(it) }
            }

            // Registered again on each flag change. Both branches pass the same forward action,
            // which calls addShouldSetValue(false) before onForward; the flag only chooses between
            // enableContinueButton and disableContinueButton, and the latter also gets screen.
            LaunchedEffect(continueButtonEnabled.value?.value) {
                onboardingViewModel?.backButtonCompletionHandler = { vm.addShouldSetValue(false) }
                if (continueButtonEnabled.value?.value == true) {
                    onboardingViewModel?.enableContinueButton({
                        vm.addShouldSetValue(false)
                        vm.onForward(onboardingViewModel)
                    })
                } else {
                    onboardingViewModel?.disableContinueButton(screen) {
                        vm.addShouldSetValue(false)
                        vm.onForward(onboardingViewModel)
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        focusRequester.requestFocus()
                        // Place the cursor at the end of the existing text
                        val text = textFieldValueState.text
                        if (text.isNotNullOrEmpty()) {
                            textFieldValueState = TextFieldValue(text, TextRange(text.length))
                        }
                    }
            ) {
                // The TextField below is given this same source, so presses inside the field reach
                // the collector.
                val interactionSource = remember { MutableInteractionSource() }
                LaunchedEffect(interactionSource) {
                    interactionSource.interactions.collect { interaction ->
                        // A tap inside the field also moves the cursor to the end
                        if (interaction is PressInteraction.Release) {
                            val text = textFieldValueState.text
                            if (text.isNotNullOrEmpty()) {
                                textFieldValueState = TextFieldValue(text, TextRange(text.length))
                            }
                        }
                    }
                }
                // onValueChange keeps the whole TextFieldValue locally, which preserves cursor and
                // selection, and passes only the text to vm.
                TextField(
                    value = textFieldValueState,
                    onValueChange = {
                        textFieldValueState = it
                        vm.onValueChanged(it.text)
                    },
                    modifier = Modifier.focusRequester(focusRequester),
                    interactionSource = interactionSource,
                )
            }
        }
    }
}
