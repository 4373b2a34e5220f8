/*
 * The callbacks PaywallActivity hands to its bottom sheet. The slide listener switches the card's
 * background from rounded to flat as its content scrolls, in the activity's scroll-depth bands;
 * the sheet's hide and open need nothing more.
 */
package com.prilaren.ui.paywall

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.prilaren.R

internal class PaywallSetupSlideListener(
    private val scroll: NestedScrollView,
    private val activity: PaywallActivity,
) : (View, Float) -> Unit {
    override fun invoke(bottomSheet: View, slideOffset: Float) {
        val offset = bottomSheet.scrollY
        // The tag holds the current band, so the background is set once per band change, not on
        // every slide event.
        val band = when {
            offset <= 0 -> activity.notScrolled
            offset <= 10 -> activity.scrolled25
            offset <= 20 -> activity.scrolled50
            offset <= 30 -> activity.scrolled75
            else -> activity.scrolled100
        }
        if (scroll.tag == band) return
        val background = when (band) {
            activity.notScrolled -> R.drawable.bottom_sheet_card
            activity.scrolled25 -> R.drawable.bottom_sheet_card_scrolled_25
            activity.scrolled50 -> R.drawable.bottom_sheet_card_scrolled_50
            activity.scrolled75 -> R.drawable.bottom_sheet_card_scrolled_75
            else -> R.drawable.bottom_sheet_card_scrolled_100
        }
        scroll.background = ContextCompat.getDrawable(activity, background)
        scroll.tag = band
    }
}

/** Hiding the paywall sheet needs no extra step. */
internal object PaywallSetupFirstCallback : () -> Unit {
    override fun invoke() {
    }
}

/** Opening the paywall sheet needs no extra step. */
internal object PaywallSetupSecondCallback : () -> Unit {
    override fun invoke() {
    }
}
