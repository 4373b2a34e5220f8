/*
 * Holds one prompt with its title resource, optional title text and tap callbacks for a selection
 * cell.
 */
package com.prilaren.editProfile.editPrompts

import com.prilaren.dataobjects.Prompt

data class AboutYouItem(
    val prompt: Prompt,
    val titleId: Int,
    val titleString: String? = null,
    val moreOptionsOnClick: () -> Unit = {},
    val onClick: ((Prompt, Boolean) -> Unit)? = null
)
