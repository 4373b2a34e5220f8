/*
 * Wraps the fragment's bottom-sheet closing as a no-argument function value.
 */
package com.prilaren.viewProfile

class CloseBottomSheetAction(private val fragment: ViewProfileFragment) : () -> Unit {
  override fun invoke() {
    fragment.closeBottomSheet()
  }
}
