/*
 * Holds one prompt row for the About You list, with its title and tap callbacks.
 */
package com.prilaren.editVersion3.aboutYou

import com.prilaren.models.Prompt

data class AboutYouItem(
	val prompt: Prompt,
	val titleId: Int,
	val titleString: String? = null,
	val moreOptionsOnClick: () -> Unit = {},
	val onClick: ((prompt: Prompt, isPromptAnswered: Boolean) -> Unit)? = null
)
