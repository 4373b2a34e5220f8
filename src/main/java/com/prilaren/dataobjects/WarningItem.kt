package com.prilaren.dataobjects

/**
 * onClick defaults to null, so a warning can be built with no click action.
 */
data class WarningItem(override val titleId: Int?, override val subtitleId: Int?, override val subtitle: String?, override val iconId: Int?, val onClick: (() -> Unit)? = null,) : ComposeCommonComponentListItem()
