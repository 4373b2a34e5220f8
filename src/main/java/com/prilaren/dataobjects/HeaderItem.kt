package com.prilaren.dataobjects

/**
 * A null onClick means no action. Items are enabled unless isEnabled is passed as false.
 */
data class HeaderItem(
    override val titleId: Int?,
    override val subtitleId: Int?,
    override val subtitle: String?,
    override val iconId: Int?,
    val isLarge: Boolean = false,
    val type: HeaderOptions,
    val isEnabled: Boolean = true,
    val onClick: (() -> Unit)? = null

) : ComposeCommonComponentListItem()
