/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the whole channels screen
 * (header and list, with its own view model), a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.ui.channels

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import io.getstream.chat.android.compose.ui.channels.header.ChannelListHeader
import io.getstream.chat.android.compose.ui.channels.list.ChannelList
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.compose.viewmodel.channels.ChannelViewModelFactory
import io.getstream.chat.android.models.Channel

@Composable
fun ChannelsScreen(
    viewModelFactory: ChannelViewModelFactory = ChannelViewModelFactory(),
    title: String = "Stream Chat",
    isShowingHeader: Boolean = true,
    onItemClick: (Channel) -> Unit = {},
    onBackPressed: () -> Unit = {},
) {
    val listViewModel: ChannelListViewModel = viewModel(ChannelListViewModel::class.java, factory = viewModelFactory)
    val user by listViewModel.user.collectAsState()
    BackHandler(onBack = onBackPressed)
    Column(Modifier.fillMaxSize()) {
        if (isShowingHeader) ChannelListHeader(title = title, currentUser = user)
        ChannelList(viewModel = listViewModel, modifier = Modifier.fillMaxSize(), onChannelClick = onItemClick)
    }
}
