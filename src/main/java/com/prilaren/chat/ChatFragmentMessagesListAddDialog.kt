/*
 * Turns the speed-dating list view model's addDialog into a function value, so each dialog passed
 * in goes straight to that view model.
 */
package com.prilaren.chat

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.speedDating.list.SpeedDatingListViewModel

internal class ChatFragmentMessagesListAddDialog(
    private val receiver: SpeedDatingListViewModel,
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        receiver.addDialog(dialog)
    }
}
