/*
 * IDE preview drawing LightGreyTextButton, called with no arguments, over a background.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun LightGreyTextButtonPreview() {
    LightGreyTextButton()
}
