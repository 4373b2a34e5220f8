/*
 * Pager item pairing a prompt with its display order.
 */
package com.prilaren.profile

import com.prilaren.dataobjects.Prompt
import com.prilaren.helper.mutualcommonandnetworking.ui.PagerItem

data class PromptItem(
    val prompt: Prompt,
    val order: Int
) : PagerItem()
