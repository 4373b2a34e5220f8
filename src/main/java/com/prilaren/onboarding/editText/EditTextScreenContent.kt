/*
 * Content of the legacy onboarding edit-text step, over the legacy onboarding view model: the step
 * is set up once, the Continue bar follows the field's validity, and the field (with the screen's
 * title and hint) shows once the stored value has loaded.
 */
package com.prilaren.onboarding.editText

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.TitleAndRequiredStatus
import com.prilaren.newOnboardingV2.editText.EditTextDecorationBox
import com.prilaren.newOnboardingV2.editText.EditTextViewModel
import com.prilaren.newOnboardingV2.editText.TextChangeHandler
import com.prilaren.onboarding.OnboardingViewModel

@Composable
internal fun EditTextScreenContent(vm: EditTextViewModel, onboardingViewModel: OnboardingViewModel?, screen: ProfileScreen) {
    // Keyed on Unit, so setUpEditTextScreen runs once while this content stays composed, not on
    // recomposition. The legacy view model may be null and is passed as is.
    LaunchedEffect(Unit) { setUpEditTextScreen(onboardingViewModel, vm, screen) }
    val continueEnabled = vm.getContinueButtonEnabled().observeAsState()
    // Keyed on the inner flag, so updateContinueButton runs at first composition and again
    // whenever the flag changes, null to true included.
    LaunchedEffect(continueEnabled.value?.value) { updateContinueButton(onboardingViewModel, continueEnabled, screen, vm) }
    // The field reads its starting text once, so it is composed only after the stored value is set.
    if (vm.getShouldSetValue().observeAsState().value?.value != true) return
    val pastValue = vm.getValue().observeAsState()
    Column(modifier = Modifier.fillMaxSize().padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL)) {
        TitleAndRequiredStatus(screen = screen)
        // remember captures the stored value only once, so a later posting to getValue does not
        // overwrite what the user has typed. A null value starts the field empty.
        val field = remember { mutableStateOf(TextFieldValue(pastValue.value?.value ?: "")) }
        // Both are remembered so that recomposition keeps the same requester and the same stream
        // of interactions that the effect below collects.
        val focusRequester = remember { FocusRequester() }
        val interactionSource = remember { MutableInteractionSource() }
        // Keyed on the remembered source, so the collector starts once and is cancelled when the
        // field leaves composition.
        LaunchedEffect(interactionSource) { collectPressReleases(interactionSource, field) }
        // Done is set as the keyboard action, and each edit goes through TextChangeHandler with
        // the view model and the field state.
        BasicTextField(
            modifier = Modifier.padding(top = 20.dp).focusRequester(focusRequester),
            value = field.value,
            onValueChange = TextChangeHandler(vm, field),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colors.primary),
            textStyle = AppTheme.typography.body2.copy(color = AppTheme.colors.textPrimary),
            decorationBox = { EditTextDecorationBox(screen, field, it) }
        )
        Divider(modifier = Modifier.padding(top = AppTheme.spaces.medium), color = AppTheme.colors.grey100)
        // Effects run after the composition is applied, so the focusRequester modifier is already
        // attached when FocusAndSelectText's block runs. Keyed on Unit, it runs once.
        LaunchedEffect(Unit) { FocusAndSelectText(focusRequester, field)() }
    }
}
