/*
 * List entry with optional title and subtitle text; its click defaults to a no-op.
 */
package com.prilaren.seeWhoLikesMe

data class ExplanationItem(
    var titleSubtitleItem: TitleSubtitleItem? = null,
    override var onClick: (() -> Unit)? = {}
): SWLMListState()
