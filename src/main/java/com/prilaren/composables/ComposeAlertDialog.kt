/*
 * Shows a Material alert dialog built from an AlertDialog data object, and keeps it in step with a
 * LiveData source. Dialog watches the LiveData and holds a local open flag. It renders
 * ComposeAlertDialog while that flag is set. When a button or dismissal clears the flag, Dialog
 * passes null back through setDialog to clear the source.
 */
package com.prilaren.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData

import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

@Composable
fun ComposeAlertDialog(
    dialog: AlertDialog,
    closeOpenDialog: (update: Boolean) -> Unit,
    shouldClose: Boolean = true
){
        // A dismiss request closes the dialog only when shouldClose is true. With false, the back
        // key or an outside tap leaves it open, and every button just runs its callback.
        AlertDialog(
            onDismissRequest = { if (shouldClose) { closeOpenDialog(false) } },
            buttons = {
                Column(
                    modifier = Modifier.padding(bottom = AppTheme.spaces.xxL),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The neutral and negative buttons are null when their text is null. They go
                    // to ButtonGroup in the order positive, neutral, negative.
                    val validNeutralDialog = dialog.neutralText?.let {
                        ButtonItem(
                            titleString = dialog.neutralText,
                            onClick = {
                                dialog.neutralCallback?.invoke()
                                if (shouldClose) {
                                    closeOpenDialog(false)
                                }
                            },
                            buttonType = ButtonTypes.PRIMARY_BORDER
                        )
                    }
                    val validNegativeDialog = dialog.negativeText?.let {
                        ButtonItem(
                            titleString = dialog.negativeText,
                            onClick = {
                                dialog.negativeCallback?.invoke()
                                if (shouldClose) {
                                    closeOpenDialog(false)
                                }
                            },
                            buttonType = ButtonTypes.PRIMARY_BORDER
                        )
                    }

                    // The positive button is always listed. When a neutral text exists it gets a
                    // bordered style, so no button is filled; otherwise it is the filled PRIMARY
                    // button.
                    ButtonGroup(
                        listOf(
                            ButtonItem(titleString = dialog.positiveText,
                                onClick = {
                                    dialog.positiveCallback?.invoke()
                                    if (shouldClose) {
                                        closeOpenDialog(false)
                                    }
                                },
                                buttonType = if (dialog.neutralText != null) ButtonTypes.PRIMARY_BORDER else ButtonTypes.PRIMARY),
                            validNeutralDialog,
                            validNegativeDialog
                        )
                    )
                }
            },
            title = dialog.title?.let {
                { Text(text = it, style = AppTheme.typography.subtitle1) }
            },
            text = dialog.message?.let {
                { Text(text = it, style = AppTheme.typography.body5) }
            },
            shape = AppTheme.shapes.card
        )
}
@Composable
fun Dialog(
    dialogObj: LiveData<MutableState<AlertDialog?>>,
    setDialog: (dialogObject: AlertDialog?) -> Unit
){
    val dialog = dialogObj.observeAsState()
    // The open flag is remembered locally. It starts true only if a dialog is already present on
    // the first composition.
    val (isOpen, setOpen) = remember { mutableStateOf(dialog.value?.value != null) }
    if (isOpen){
        // A dialog is shown only when the flag is set and the observed value is non-null.
        dialog.value?.value?.let {
            ComposeAlertDialog(dialog = it,closeOpenDialog = setOpen)
        }
    }

    // Keyed on the dialog instance, so each new non-null dialog reopens it. A null value never
    // closes it here.
    LaunchedEffect(key1 = dialog.value?.value){
        if (dialog.value?.value != null){
            setOpen(true)
        }
    }
    // Closing clears the source, so the value becomes null and the effect above does not reopen
    // it. This also runs on the first composition, so with no dialog present setDialog(null) is
    // called once.
    LaunchedEffect(key1 = isOpen){
        if (!isOpen){
            setDialog(null)
        }
    }
}
