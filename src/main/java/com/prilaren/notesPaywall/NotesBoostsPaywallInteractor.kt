/*
 * Callbacks a notes or boosts paywall reports to: a completed purchase, or closing while passing
 * on action-sheet state.
 */
package com.prilaren.notesPaywall

import com.prilaren.actionSheet.ActionSheetState

interface NotesBoostsPaywallInteractor {
    fun onNotePurchaseSuccess()
    fun onBoostPurchaseSuccess()

    fun closeNotePaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState)
    fun closeBoostPaywall(shouldReopenActionSheet: Boolean, actionSheetState: ActionSheetState)
}
