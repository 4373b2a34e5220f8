package com.prilaren.dataobjects

/**
 * One row of a list built from common components (header, action, switch, button, warning,
 * divider, empty space...). The list content picks the composable by the row's subtype.
 */
abstract class ComposeCommonComponentListItem {
    abstract val titleId: Int?
    abstract val subtitleId: Int?
    abstract val subtitle: String?
    abstract val iconId: Int?
}
