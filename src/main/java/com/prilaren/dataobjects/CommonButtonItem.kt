package com.prilaren.dataobjects

import androidx.annotation.StringRes

/**
 * Builds a button list item whose titles come from string resources.
 */
data class CommonButtonItem(
    @StringRes override val titleId: Int? = null,
    @StringRes override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val onClick: () -> Unit = {}
) : ComposeCommonComponentListItem()
