/*
 * Renders the answer input as a controlled field: the caller owns both the entered text and the
 * Save flag, and this code only reports accepted changes through its callbacks and to the view's
 * presenter.
 */
package com.prilaren.editVersion3.aboutYou.answerPrompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The answer card's content: the prompt's title, then the answer field (hint from the state while
 * empty, at most maxLength characters). Every accepted edit goes to the presenter, and Save is
 * enabled exactly while the answer isn't empty.
 */
@Composable
internal fun answerContent(
    maxLength: Int,
    state: AnswerPromptPresenter.State?,
    focusRequester: FocusRequester,
    enteredAnswer: TextFieldValue,
    onAnswerChange: (TextFieldValue) -> Unit,
    view: AnswerPromptFragment,
    saveEnabled: Boolean,
    onSaveEnabledChange: (Boolean) -> Unit
) {
    Column {
        // The ellipsis is always appended, so a title "My ideal Sunday" shows as "My ideal
        // Sunday..." and a null state shows only "...".
        Text(
            text = "${state?.promptTitle ?: ""}...",
            style = AppTheme.typography.subtitle3,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.padding(start = AppTheme.spaces.extraLarge, top = AppTheme.spaces.extraLarge, end = AppTheme.spaces.extraLarge)
        )
        // Shared by the hint and the field so both get the same insets.
        val padding = Modifier.padding(start = AppTheme.spaces.extraLarge, top = AppTheme.spaces.medium, end = AppTheme.spaces.extraLarge)
        if (enteredAnswer.text.isEmpty()) {
            Text(text = state?.answerHint ?: "", style = AppTheme.typography.body5, color = AppTheme.colors.textDisabled, modifier = padding)
        }
        // An edit that would pass maxLength is dropped whole rather than cut: with maxLength 150,
        // a paste that would make 160 characters leaves the field unchanged.
        BasicTextField(
            value = enteredAnswer,
            onValueChange = {
                if (it.text.length <= maxLength) {
                    onAnswerChange(it)
                    // The presenter receives only the plain text; selection and composition from
                    // the TextFieldValue are not passed on.
                    view.presenter.onAnswerChanged(it.text)
                    // Calls back only when the flag actually flips, e.g. when the first character
                    // is typed or the last is deleted, not on every keystroke.
                    if (saveEnabled != it.text.isNotEmpty()) onSaveEnabledChange(it.text.isNotEmpty())
                }
            },
            modifier = padding.focusRequester(focusRequester),
            textStyle = AppTheme.typography.body5.copy(color = AppTheme.colors.textSecondary)
        )
    }
}
