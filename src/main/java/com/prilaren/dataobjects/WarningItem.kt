/*
 * Carries an optional title, subtitle text or resource, icon and click action for one list row.
 */
package com.prilaren.dataobjects

data class WarningItem(override val titleId: Int? = null, override val subtitleId: Int? = null, override val subtitle: String? = null, override val iconId: Int? = null, val onClick: (() -> Unit)? = null,) : ComposeCommonComponentListItem()
