package com.prilaren.dataobjects

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A divider line between rows, with vertical space around it. It has no title or icon.
 */
data class DividerItem(
    override val titleId: Int? = null,
    override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val verticalPadding: Dp = 16.dp
) : ComposeCommonComponentListItem()

fun getDividerComposeRowNormal(): DividerItem = dividerComposeRowNormal

fun getEmptyComposeRowNormal(): EmptyItem = emptyComposeRowNormal
