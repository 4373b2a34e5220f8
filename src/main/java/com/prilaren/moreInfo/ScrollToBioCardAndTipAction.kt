/*
 * Callback that scrolls the adapter's list to the bio card, then after a fixed 500 ms delay shows
 * a note hint tooltip with its arrow on top, anchored to that card's root view.
 */
package com.prilaren.moreInfo

import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.ui.Tooltip
import com.prilaren.helper.mutualcommonandnetworking.ui.showTooltip
import com.skydoves.balloon.ArrowOrientation

internal class ScrollToBioCardAndTipAction(private val adapter: ConversationPromptsAdapter) : () -> Unit {
    override fun invoke() {
        adapter.view.scrollToItemAt(adapter.bioCardPosition)
        // If the bio card's view holder is null, only the scroll happens and no tooltip is shown.
        val vh = adapter.bioCardViewHolder ?: return
        // Wait for the scroll to settle before anchoring the tooltip to the bio card
        vh.root.postDelayed({
            val resId = vh.root.context.resources.getString(R.string.more_info_hint_2)
            vh.root.showTooltip(
                tooltip = Tooltip(id = "bio_coachmark_for_note", resId),
                arrowOrientation = ArrowOrientation.TOP
            )
        }, 500L)
    }
}
