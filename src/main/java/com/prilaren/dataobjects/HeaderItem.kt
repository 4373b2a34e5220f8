/*
 * Header list item that overrides the base item's title, subtitle and icon fields; only type lacks
 * a default, and onClick may be null.
 */
package com.prilaren.dataobjects

data class HeaderItem(
    override val titleId: Int? = null,
    override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val isLarge: Boolean = false,
    val type: HeaderOptions,
    val isEnabled: Boolean = true,
    val onClick: (() -> Unit)? = null

) : ComposeCommonComponentListItem()
