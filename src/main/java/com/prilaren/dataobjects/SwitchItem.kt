/*
 * Describes one switch row for a shared list component, with its texts, icon, flags and callbacks.
 */
package com.prilaren.dataobjects

/**
 * Only isChecked and checkChangedCompletion lack defaults, so every caller must supply both.
 */
data class SwitchItem(
    override val titleId: Int? = null,
    override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val isChecked: Boolean,
    val isPremium: Boolean = false,
    val isEnabled: Boolean = true,
    val helpOnClick: (() -> Unit)? = null,
    val onFreeClick: (() -> Unit)? = null,
    val checkChangedCompletion: (Boolean) -> Unit
) : ComposeCommonComponentListItem()
