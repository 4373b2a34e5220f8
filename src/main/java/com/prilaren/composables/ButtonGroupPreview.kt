package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ButtonGroupPreview() {
    // One item per listed type, so every button style appears in one column for side-by-side
    // comparison. The first item uses the default type.
    val buttonItems = listOf(
        ButtonItem(),
        ButtonItem(type = ButtonTypes.PRIMARY_BORDER),
        ButtonItem(type = ButtonTypes.SECONDARY),
        ButtonItem(type = ButtonTypes.SECONDARY_BORDER),
        ButtonItem(type = ButtonTypes.ACCENT),
        ButtonItem(type = ButtonTypes.ACCENT_BORDER),
        ButtonItem(type = ButtonTypes.ACCENT_2),
        ButtonItem(type = ButtonTypes.ACCENT_2_BORDER),
        ButtonItem(type = ButtonTypes.GREY_TEXT),
        ButtonItem(type = ButtonTypes.PRIMARY_TEXT),
        ButtonItem(type = ButtonTypes.LIGHT_GREY_TEXT),
        ButtonItem(type = ButtonTypes.GOOGLE),
        ButtonItem(type = ButtonTypes.ERROR)
    )
    // Adding a new ButtonTypes value needs a matching item above to appear here.
    ButtonGroup(buttons = buttonItems)
}
