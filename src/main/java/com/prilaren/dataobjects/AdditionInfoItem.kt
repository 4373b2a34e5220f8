package com.prilaren.dataobjects

/**
 * Like ActionItem, but with a single optional click handler that defaults to null.
 */
data class AdditionInfoItem(
    override val titleId: Int?,
    override val subtitleId: Int?,
    override val subtitle: String?,
    override val iconId: Int?,
    val onClick: (() -> Unit)? = null,
    ) : ComposeCommonComponentListItem()
