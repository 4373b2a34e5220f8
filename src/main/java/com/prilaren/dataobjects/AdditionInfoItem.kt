/*
 * A list item that overrides the optional title, subtitle and icon fields and adds an optional
 * click handler; every field defaults to null.
 */
package com.prilaren.dataobjects

data class AdditionInfoItem(
    override val titleId: Int? = null,
    override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val onClick: (() -> Unit)? = null,
    ) : ComposeCommonComponentListItem()
