/*
 * Bundles a navigation bar's icon, title, callbacks and display options into one value.
 */
package com.prilaren.composables

import com.prilaren.R

/**
 * The callbacks default to empty lambdas rather than null, though null is still accepted.
 */
data class NavBarItem(
    val iconId: Int? = null,
    val titleId: Int = R.string.admirers_title,
    val onCLick: (() -> Unit)? = {},
    val onBack: (() -> Unit)? = {},
    val onBackType: OnBackType? = OnBackType.LEFT,
    val extender: NavBarExtender? = null,
    val iconIsTinted: Boolean = true,
    val titleType: TitleType? = TitleType.CENTERED,
    val type: NavBarType = NavBarType.SWLM_LOCKED
)
