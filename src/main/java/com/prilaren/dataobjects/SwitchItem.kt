package com.prilaren.dataobjects

/**
 * Only checkChangedCompletion is required; it receives the new checked state. isEnabled defaults
 * to true.
 */
data class SwitchItem(
    override val titleId: Int?,
    override val subtitleId: Int?,
    override val subtitle: String?,
    override val iconId: Int?,
    val isChecked: Boolean,
    val isPremium: Boolean,
    val isEnabled: Boolean = true,
    val helpOnClick: (() -> Unit)? = null,
    val onFreeClick: (() -> Unit)? = null,
    val checkChangedCompletion: (Boolean) -> Unit
) : ComposeCommonComponentListItem()
