package com.prilaren.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.prilaren.dataobjects.MatchRequestedEvent
import com.prilaren.speedDating.list.SpeedDatingListViewModel

/**
 * Hands each incoming speed dating request that the view model holds to [openRequest], once per
 * request.
 */
@Composable
fun OpenSpeedDatingRequestToChat(vm: SpeedDatingListViewModel, openRequest: (MatchRequestedEvent) -> Unit) {
    val request by vm.getCurrentIncomingRequest().observeAsState()
    request?.value?.let { event -> LaunchedEffect(event) { openRequest(event) } }
}
