package com.prilaren.datesMoved

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.prilaren.R
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.composables.ButtonTypes
import com.prilaren.composables.Dialog
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The "dates have moved" screen: a close button, the message, a button that opens the dates app
 * (a support dialog when it can't be opened) and one that leaves, and the view model's dialog.
 */
@Composable
internal fun PreviewContent(activity: MutualDatesMovedActivity) {
    // The activity's own view model, which its showCantOpenLinkError fills.
    val vm = ViewModelProvider(activity).get(MutualDatesMovedViewModel::class.java)
    Column(
        Modifier.fillMaxSize().padding(AppTheme.spaces.xxL),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spaces.xxL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(onClick = CloseActivityAction(activity), modifier = Modifier.align(Alignment.End)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.dates_moved_close))
        }
        Text(stringResource(R.string.dates_moved_title), style = AppTheme.typography.subtitle1)
        Text(stringResource(R.string.dates_moved_message), style = AppTheme.typography.body5)
        ButtonGroup(
            listOf(
                ButtonItem(titleId = R.string.dates_moved_go_to_dates, onClick = GoToMutualDatesAction(activity)),
                ButtonItem(titleId = R.string.maybe_later, onClick = DismissActivityAction(activity), buttonType = ButtonTypes.PRIMARY_BORDER)
            )
        )
    }
    Dialog(vm.dialog, vm::addDialog)
}
