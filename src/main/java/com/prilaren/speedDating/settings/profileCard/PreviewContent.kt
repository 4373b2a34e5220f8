/*
 * This composable draws the user's speed-dating card from two LiveData sources, the fragment's own
 * vm.me and the list view model's current incoming request. It observes both as state, so it
 * recomposes when either changes. The user's details appear once me has a value, and the request
 * button appears only while a request is current.
 */
package com.prilaren.speedDating.settings.profileCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.composables.ButtonGroup
import com.prilaren.composables.ButtonItem
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The card other speed daters see of the user: name, age and place; with a request waiting, a
 * button opens it.
 */
@Composable
internal fun PreviewContent(fragment: SpeedDatingProfileCardFragment) {
    // Each observeAsState starts as null, and the extra .value unwraps the holder inside, so both
    // values are null until their LiveData emits.
    val me = fragment.vm.me.observeAsState().value?.value
    val currentRequest = fragment.speedDatingListViewModel.getCurrentIncomingRequest().observeAsState().value?.value
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        fragment.LocalNavBar()
        me?.let {
            // A null name leaves just the age after the comma, as ", 30".
            Text(text = "${it.name ?: ""}, ${it.age}", color = AppTheme.colors.textPrimary, style = AppTheme.typography.h4)
            it.location?.let { location ->
                Text(text = location, color = AppTheme.colors.textPrimary, style = AppTheme.typography.subtitle4)
            }
        }
        if (currentRequest != null) {
            // The request itself is handed to OpenIncomingRequestAction together with the
            // fragment.
            ButtonGroup(listOf(ButtonItem(titleString = "See your request", onClick = OpenIncomingRequestAction(currentRequest, fragment))))
        }
    }
}
