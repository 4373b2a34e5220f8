/*
 * Holds one button's settings as an immutable value, with a default for every property so callers
 * pass only what differs.
 */
package com.prilaren.composables.buttons

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.dataobjects.ThemeColors

/**
 * As a data class, items with equal properties compare equal, and copy() derives a variant, such
 * as a loading or disabled one, without changing the original.
 */
data class ButtonItem(
	val titleId: Int = R.string.actions_continue,
	val titleString: String? = null,
	val enabled: Boolean = true,
	val onClick: () -> Unit = {},
	val isLoading: Boolean = false,
	val iconId: Int? = null,
	val hasShimmer: Boolean = false,
	val height: Dp = 50.dp,
	val overflowImageId: Int? = null,
	val textStyle: TextStyle? = null,
	val iconHasTint: Boolean = false,
	val textColor: ThemeColors = ThemeColors.WHITE,
	val buttonColor: ThemeColors = ThemeColors.PRIMARY,
	val borderColor: ThemeColors? = null,
	val borderColorInt: Int = -1,
	val buttonColorInt: Int = -1,
	val borderWidth: Dp = 2.dp,
	val shouldHaveElevation: Boolean = false,
	val isEmptyButton: Boolean = false
)
