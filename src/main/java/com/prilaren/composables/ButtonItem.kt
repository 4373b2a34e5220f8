/*
 * Holds one button's label, state, icon, click action and style as an immutable value whose
 * defaults describe an enabled primary button that does nothing on click.
 */
package com.prilaren.composables

import com.prilaren.R

data class ButtonItem(
    val titleId: Int = R.string.actions_continue,
    val titleString: String? = null,
    val enabled: Boolean = true,
    val onClick: () -> Unit = {},
    val isLoading: Boolean = false,
    val iconId: Int? = null,
    val hasShimmer: Boolean = false,
    val buttonType: ButtonTypes = ButtonTypes.PRIMARY
)
