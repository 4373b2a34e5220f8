/*
 * Maps the sheet's vertical scroll offset to one of five background drawables, from the plain card
 * at zero up to the fully scrolled card above 30. Each step is a fixed range: 0 or less, 1–10,
 * 11–20, 21–30, above 30.
 */
package com.prilaren.ui.paywall

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.prilaren.R

// Swaps the scroll view's background as the bottom sheet scrolls; the tag holds the current step.
internal class BottomSheetScrollCallback(
  private val scrollView: NestedScrollView,
  private val activity: PaywallActivity
) : (View, Float) -> Unit {
  /**
   * Each branch runs only when the tag differs from its step, so the drawable is reloaded only on
   * a step change. For example, scrollY 15 with tag 1 sets the 50 drawable and tag 2, and a later
   * scrollY of 18 changes nothing. A null or non-Int tag matches no step, so the first call always
   * sets a background.
   */
  override fun invoke(bottomSheet: View, f: Float) {
    val scrollY = bottomSheet.scrollY
    val case_clear = scrollView.tag == 0
    val case_25 = scrollView.tag == 1
    val case_50 = scrollView.tag == 2
    val case_75 = scrollView.tag == 3
    val case_100 = scrollView.tag == 4
    if (!case_clear && scrollY <= 0) {
      scrollView.background = ContextCompat.getDrawable(activity, R.drawable.bottom_sheet_card)
      scrollView.tag = 0
    } else if (!case_25 && scrollY > 0 && scrollY <= 10) {
      scrollView.background =
          ContextCompat.getDrawable(activity, R.drawable.bottom_sheet_card_scrolled_25)
      scrollView.tag = 1
    } else if (!case_50 && scrollY > 10 && scrollY <= 20) {
      scrollView.background =
          ContextCompat.getDrawable(activity, R.drawable.bottom_sheet_card_scrolled_50)
      scrollView.tag = 2
    } else if (!case_75 && scrollY > 20 && scrollY <= 30) {
      scrollView.background =
          ContextCompat.getDrawable(activity, R.drawable.bottom_sheet_card_scrolled_75)
      scrollView.tag = 3
    } else if (!case_100 && scrollY > 30) {
      scrollView.background =
          ContextCompat.getDrawable(activity, R.drawable.bottom_sheet_card_scrolled_100)
      scrollView.tag = 4
    }
  }
}
