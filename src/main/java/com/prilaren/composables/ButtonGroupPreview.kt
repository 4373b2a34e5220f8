/*
 * IDE preview that hands ButtonGroup a list of thirteen ButtonItem entries, one per listed
 * ButtonTypes value, so these styles render side by side in one frame.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ButtonGroupPreview() {
    // The first item keeps ButtonItem's default buttonType; the other twelve set it explicitly,
    // and their order here is the order passed on.
    val buttonItems = listOf(
        ButtonItem(),
        ButtonItem(buttonType = ButtonTypes.PRIMARY_BORDER),
        ButtonItem(buttonType = ButtonTypes.SECONDARY),
        ButtonItem(buttonType = ButtonTypes.SECONDARY_BORDER),
        ButtonItem(buttonType = ButtonTypes.ACCENT),
        ButtonItem(buttonType = ButtonTypes.ACCENT_BORDER),
        ButtonItem(buttonType = ButtonTypes.ACCENT_2),
        ButtonItem(buttonType = ButtonTypes.ACCENT_2_BORDER),
        ButtonItem(buttonType = ButtonTypes.GREY_TEXT),
        ButtonItem(buttonType = ButtonTypes.PRIMARY_TEXT),
        ButtonItem(buttonType = ButtonTypes.LIGHT_GREY_TEXT),
        ButtonItem(buttonType = ButtonTypes.GOOGLE),
        ButtonItem(buttonType = ButtonTypes.ERROR)
    )
    // ButtonGroup gets the whole list; every other ButtonItem field keeps its default.
    ButtonGroup(buttonsList = buttonItems)
}
