package com.prilaren.dataobjects

/**
 * A text field row: a title and icon, the current text (description), a hint while it is empty,
 * and an optional background behind the icon. editTextChange gets each edit and editTextAction
 * runs on the keyboard's done action. A row that is not clickable shows the text read-only with an
 * action button (actionButtonTextId) that runs onClick.
 */
data class EditTextItem(
    override val titleId: Int?,
    override val subtitleId: Int? = null,
    override val subtitle: String? = null,
    override val iconId: Int? = null,
    val description: String? = null,
    val iconBackground: Int? = null,
    val hintId: Int = 0,
    val isClickable: Boolean = true,
    val actionButtonTextId: Int = 0,
    val editTextChange: ((String) -> Unit)? = null,
    val editTextAction: (() -> Unit)? = null,
    val onClick: (() -> Unit)? = null,
) : ComposeCommonComponentListItem()
