/*
 * Builds a custom chat header on top of Stream's MessageListHeader, collecting the connection
 * state and typing users from the supplied MessageListViewModel. The leading slot holds an exit or
 * back button plus the other member's avatar and name, which open their profile. The center slot
 * is left empty. The trailing slot switches on isInSpeedDating between a report button with a
 * timer pill and a video-call and options pair. All actions are caller-supplied callbacks.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.chat.chatList.CustomChatAvatar
import com.prilaren.composables.buttons.ActionButtonLarge
import com.prilaren.composables.profilePills.IconAndTextPill
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import io.getstream.chat.android.compose.ui.messages.header.MessageListHeader
import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.User

@Composable
private fun CustomMessageListHeader(
    listViewModel: MessageListViewModel,
    openProfile: () -> Unit,
    finish: () -> Unit,
    user: User?,
    timerString: String,
    isInSpeedDating: Boolean,
    isUnmatched: Boolean,
    openVideoChatBottomSheet: () -> Unit,
    report: () -> Unit,
    openChatOptions: () -> Unit,
) {
    // collectAsState makes the header recompose whenever the view model's connection state
    // changes.
    val connectionState by listViewModel.connectionState.collectAsState()
    val modifier = Modifier.height(56.dp)
    // Both onBackPressed and the leading button call finish, so the two exit paths behave the
    // same.
    MessageListHeader(
        channel = listViewModel.channel,
        currentUser = user,
        connectionState =connectionState,
        modifier = modifier,
        typingUsers = listViewModel.typingUsers,
        onBackPressed = finish,
        leadingContent =  {
            val otherUser = listViewModel.channel.getOtherUsers(user).firstOrNull()
            ActionButtonLarge(
                    onClick = finish,
                    icon = if (isInSpeedDating) R.drawable.ic_exit else R.drawable.ic_back_arrow_30_by_30,
            )
            Row(modifier = Modifier.clickable(onClick = openProfile), verticalAlignment = Alignment.CenterVertically) {
                    // isOfficial is the inverse of isUnmatched, and the avatar's image is null
                    // when no other member is found.
                    CustomChatAvatar(
                            image = otherUser?.image,
                            isOfficial = !isUnmatched,
                            showOnlineIndicator = false,
                            size = 30.dp,
                            isLoading = false,
                    )
                // otherUser is the first member other than user, or null, so this check also
                // guards the non-null assertion below.
                if(otherUser?.name != null) {
                    Text(
                        modifier = Modifier.padding(start = AppTheme.spaces.small),
                            text = otherUser.name!!,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.subtitle1
                    )
                }
            }
        },
        centerContent = {},
        trailingContent = {
            Spacer(modifier = Modifier.weight(1f))
            if(isInSpeedDating) {

                // The weighted Spacer above pushes these buttons to the far end. timerString is
                // shown exactly as passed, with no formatting here.
                ActionButtonLarge(
                        onClick = report,
                        icon = R.drawable.report,
                )
                IconAndTextPill(
                        icon = R.drawable.ic_stop_watch,
                        iconStartPadding = true,
                        startPadding = 0.dp,
                        endPadding = 10.dp,
                        text = timerString,
                )
            }else{
                ActionButtonLarge(
                        onClick = openVideoChatBottomSheet,
                        icon = R.drawable.black_video_camera,
                )
                // No icon argument is given, so ActionButtonLarge's default icon parameter is
                // used.
                ActionButtonLarge(
                        onClick = openChatOptions,
                )
            }
        }
    )
}
