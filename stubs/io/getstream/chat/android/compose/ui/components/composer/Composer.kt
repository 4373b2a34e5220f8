/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): composer pieces (input field
 * and slow-mode cooldown), a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.components.composer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme

@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    border: BorderStroke = BorderStroke(1.dp, ChatTheme.colors.borders),
    innerPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.border(border, ChatTheme.shapes.inputField).padding(innerPadding),
        enabled = enabled,
        maxLines = maxLines,
        keyboardOptions = keyboardOptions,
        textStyle = ChatTheme.typography.body.copy(color = ChatTheme.colors.textHighEmphasis),
        decorationBox = { inner -> decorationBox(inner) },
    )
}

/** The seconds left before the user may send again. */
@Composable
fun CoolDownIndicator(coolDownTime: Int, modifier: Modifier = Modifier) {
    Box(modifier.size(48.dp), contentAlignment = Alignment.Center) {
        Text(coolDownTime.toString(), style = ChatTheme.typography.bodyBold, color = ChatTheme.colors.textLowEmphasis)
    }
}
