/*
 * Callable wrapper that forwards to the activity's sheet-closing handler.
 */
package com.prilaren.main

internal class CloseComposeSheetAction(private val activity: NewMainActivity) : () -> Unit {
    override fun invoke() {
        activity.onCloseComposeBottomSheet()
    }
}
