/*
 * Hosts the view-profile dialogs and reacts to one-shot signals from speedDatingListViewModel. For
 * a speed-dating user it shows the view model's dialog and handles the reported error type. In
 * every case it watches the back-out signal and closes the fragment when that signal arrives. Each
 * signal is reset to null after it is handled.
 */
package com.prilaren.viewProfile

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import com.prilaren.composables.Dialog
import com.prilaren.dataobjects.SpeedDatingErrorType

@Composable
fun ViewProfileDialogsContent(fragment: ViewProfileFragment) {
    val viewModel = fragment.speedDatingListViewModel
    Box {

        if (fragment.speedDatingUser != null) {
            Dialog(
                dialogObj = viewModel.getDialog(),
                setDialog = viewModel::addDialog
            )
            // The error is read only while speedDatingUser is set, since this block is skipped
            // otherwise.
            val errorType = viewModel.getErrorType().observeAsState().value?.value
            // Handle the reported error once, then clear it
            LaunchedEffect(errorType) {
                if (errorType != null) {
                    when (errorType) {
                        SpeedDatingErrorType.sendingRequestError -> {
                            viewModel.onSendRequestError()
                        }
                        else -> {
                        }
                    }
                    // Resetting to null changes the effect key, so the effect runs again but does
                    // nothing. A later report of the same error type will then trigger it anew.
                    viewModel.addErrorType(null)
                }
            }
        }
    }
    val backOut = viewModel.getShouldBackOutToMainSpeedDatingView().observeAsState()
    LaunchedEffect(backOut.value?.value) {
        if (backOut.value?.value != null) {
            // The signal is cleared before closing so that it does not stay set once the fragment
            // is gone.
            viewModel.addShouldBackOutToMainSpeedDatingView(null)
            fragment.close()
        }
    }
}
