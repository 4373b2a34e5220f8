/*
 * Renders one onboarding step where the user types a free-text answer, linking an
 * EditTextViewModel with the shared OnboardingViewModel. Two launched effects tie the screen to
 * the onboarding flow: one runs once on entry, and the other restarts whenever the
 * continue-enabled value from the edit-text model changes. The form is composed only after the
 * model's should-set-value flag reads true, and it seeds the text field once from the model's
 * stored value. After that, the field's TextFieldValue lives in local remembered state, which the
 * change handler, focus effects and decoration box all share.
 */
package com.prilaren.newOnboardingV2.editText

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.newOnboardingV2.TitleAndRequiredStatus

/**
 * Content of the edit-text onboarding step: title, a text field with divider and an optional subtitle.
 */
@Composable
internal fun EditTextScreenContent(
    vm: EditTextViewModel,
    onboardingViewModel: OnboardingViewModel,
    screen: ProfileScreen,
) {
    // Keyed on Unit, so this block launches once when the screen enters composition and is not
    // restarted by recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(
        Unit,
        ContinueSetupEffect(
            onboardingViewModel,
            vm,
            screen
        )
    )

    // observeAsState starts from the LiveData's current value and updates on each emission; its
    // inner value is used as the key of the effect below.
    val continueEnabledState = vm.getContinueButtonEnabled().observeAsState()
    // Keyed on the unwrapped continue-enabled value, so each change cancels the running block and
    // launches a new one; a null wrapper and a null inner value both give a null key.
    LaunchedEffect(
        continueEnabledState.value?.value,
        ContinueStateEffect(
            onboardingViewModel,
            continueEnabledState,
            screen,
            vm
        )
    )

    val shouldSetValue by vm.getShouldSetValue().observeAsState()
    // Unwrapped here so the check below can compare against true directly; null, before any
    // emission, counts as not ready.
    val shouldSetValueValue = shouldSetValue?.value

    // Only an exact true composes the form; false or null leaves the screen empty apart from the
    // effects above.
    if (shouldSetValueValue == true) {
        val pastValue = vm.getValue().observeAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = AppTheme.spaces.xxL,
                    end = AppTheme.spaces.xxL
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                TitleAndRequiredStatus(
                    screen = screen,
                )

                val inputOutputFieldValue = remember {
                    // remember has no keys, so the stored value is read only on the first
                    // composition of this block; later model updates do not overwrite what the
                    // user typed, and a missing value starts the field empty.
                    mutableStateOf(
                        TextFieldValue(pastValue.value?.value ?: "")
                    )
                }
                var editText by inputOutputFieldValue
                val focusRequester = remember { FocusRequester() }

                Column(
                    Modifier
                        .padding(top = 20.dp)
                        .clickable(
                            onClick = {
                                editText = editText.copy(selection = TextRange(editText.text.length))
                                focusRequester.requestFocus()
                            }
                        )
                ) {

                    Row {
                        // Tapping anywhere in the surrounding column moves the cursor to the end
                        // (for "abc" the selection becomes TextRange(3)) and requests focus
                        // through the requester attached here. The interaction source is
                        // remembered, so the effect keyed on it launches once rather than on each
                        // recomposition.
                        BasicTextField(
                            modifier = Modifier.focusRequester(focusRequester),
                            value = inputOutputFieldValue.value,
                            onValueChange = TextChangeHandler(
                                vm,
                                inputOutputFieldValue
                            ),
                            enabled = true,
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                            interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
                                LaunchedEffect(
                                    interactionSource,
                                    FocusEffectInteractionSource(
                                        interactionSource,
                                        inputOutputFieldValue
                                    )
                                )
                            },
                            cursorBrush = SolidColor(MaterialTheme.colors.primary),
                            textStyle = AppTheme.typography.body2.copy(color = AppTheme.colors.textPrimary),
                            decorationBox = { innerTextField ->
                                EditTextDecorationBox(
                                    screen,
                                    inputOutputFieldValue,
                                    innerTextField
                                )
                            }
                        )
                    }

                    // Acts as an underline beneath the field row.
                    Divider(modifier = Modifier.padding(top = AppTheme.spaces.medium), color = AppTheme.colors.grey100)

                    // Shown only when the screen defines a subtitle resource id.
                    screen.subtitleId?.let {
                        Text(
                            modifier = Modifier.padding(top = AppTheme.spaces.large),
                            text = stringResource(id = it),
                            color = AppTheme.colors.grey900,
                            style = AppTheme.typography.body5,
                        )
                    }
                }


                LaunchedEffect(
                    Unit,
                    FocusEffect(
                        focusRequester,
                        inputOutputFieldValue
                    )
                )
            }
        )
    }
}
