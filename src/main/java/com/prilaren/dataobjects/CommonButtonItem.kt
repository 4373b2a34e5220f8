package com.prilaren.dataobjects

import androidx.annotation.StringRes

/**
 * onClick defaults to a no-op and takes part in the generated equals and hashCode.
 */
data class CommonButtonItem(
    @StringRes override val titleId: Int?,
    @StringRes override val subtitleId: Int?,
    override val subtitle: String?,
    override val iconId: Int?,
    val onClick: () -> Unit = {}
) : ComposeCommonComponentListItem()
