package com.prilaren.newOnboardingV2.editText

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs when the screen enters composition: the continue button shows disabled, the field is
 * emptied, the user's stored value is loaded a moment later, and the screen's header is applied.
 */
internal class ContinueSetupEffect(
    private val onboardingViewModel: OnboardingViewModel?,
    private val vm: EditTextViewModel,
    private val screen: ProfileScreen,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onboardingViewModel?.addContinueButtonVisible(true)
        vm.addContinueButtonEnabled(false)
        vm.addValue("")
        // Posted, so the stored value arrives after the empty one set above.
        Handler(Looper.getMainLooper()).postDelayed({ vm.getUser(screen, onboardingViewModel) }, 100)
        screen.headerTitleId?.let { onboardingViewModel?.setTitle(it) }
        screen.headerIcon30Id?.let { onboardingViewModel?.setIcon(it) }
    }
}

/**
 * Runs each time the enabled flag changes: back clears the should-set flag, and continue (enabled)
 * or forward on an optional screen (disabled) saves and moves on.
 */
internal class ContinueStateEffect(
    private val onboardingViewModel: OnboardingViewModel?,
    private val continueButtonEnabled: State<MutableState<Boolean>?>,
    private val screen: ProfileScreen,
    private val vm: EditTextViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = onboardingViewModel ?: return
        model.backButtonCompletionHandler = { vm.addShouldSetValue(false) }
        val forward = {
            vm.addShouldSetValue(false)
            vm.onForward(model)
        }
        if (continueButtonEnabled.value?.value == true) {
            model.enableContinueButton(forward)
        } else {
            model.disableContinueButton(screen, forward)
        }
    }
}

/** Keeps the field's text and selection and hands each new text to the view model. */
internal class TextChangeHandler(
    private val vm: EditTextViewModel,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        textFieldValueState.value = value
        vm.onValueChanged(value.text)
    }
}

/** Puts the cursor after the last character of a non-empty text. */
private fun MutableState<TextFieldValue>.selectEnd() {
    val text = value.text
    if (text.isNotEmpty()) value = TextFieldValue(text, selection = TextRange(text.length))
}

/** Each released press on the field moves the cursor to the end of the text. */
internal class FocusEffectInteractionSource(
    private val interactionSource: MutableInteractionSource,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collect(FlowCollector<Interaction> { interaction ->
            if (interaction is PressInteraction.Release) textFieldValueState.selectEnd()
        })
    }
}

/** Focuses the field when the screen opens, with the cursor after the stored text. */
internal class FocusEffect(
    private val focusRequester: FocusRequester,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
        textFieldValueState.selectEnd()
    }
}

/** The field, with the screen's hint shown while it is empty. */
@Composable
internal fun EditTextDecorationBox(
    screen: ProfileScreen,
    textFieldValueState: MutableState<TextFieldValue>,
    innerTextField: @Composable () -> Unit,
) {
    Box {
        if (textFieldValueState.value.text.isEmpty()) {
            screen.hintId?.let {
                Text(text = stringResource(it), style = AppTheme.typography.body2, color = AppTheme.colors.grey600)
            }
        }
        innerTextField()
    }
}
