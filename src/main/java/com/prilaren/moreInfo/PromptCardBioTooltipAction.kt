/*
 * Shows the first adapter tooltip with id "bio_coachmark" at its target view; does nothing if none
 * matches or its view is null.
 */
package com.prilaren.moreInfo

import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip

internal class PromptCardBioTooltipAction(private val adapter: ConversationPromptsAdapter) : () -> Unit {
    override fun invoke() {
        adapter.tooltips.firstOrNull { it.id == "bio_coachmark" }?.let { tooltip ->
            tooltip.targetView?.showTooltip(tooltip)
        }
    }
}
