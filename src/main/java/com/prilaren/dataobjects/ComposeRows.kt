package com.prilaren.dataobjects

import androidx.compose.ui.unit.dp

/** The divider row most lists put between sections. */
val dividerComposeRowNormal = DividerItem()

/** Empty space rows: normal is EmptyItem's default height, small is half of it. */
val emptyComposeRowNormal = EmptyItem()

val emptyComposeRowSmall = EmptyItem(height = 12.dp)
