package com.prilaren.dataobjects

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.prilaren.R

/**
 * Both action icons have drawable defaults, while both click handlers default to null; each is set
 * independently.
 */
data class ActionItem(
    override val titleId: Int? = null,
    override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val countString: String ?= null,
    val margin: Dp = 7.dp,
    val marginWhenSubtitleNotPresent: Dp = 12.dp,
    val actionIcon1Id: Int? = R.drawable.ic_question_circle,
    val actionIcon2Id: Int? = R.drawable.ic_right_chevron_black,
    // ARGB tint of the icon while its section is incomplete; null draws the icon as it is.
    val errorStateIcon: Int? = null,
    val action1Onclick: (() -> Unit)? = null,
    val action2Onclick: (() -> Unit)? = null
): ComposeCommonComponentListItem()
