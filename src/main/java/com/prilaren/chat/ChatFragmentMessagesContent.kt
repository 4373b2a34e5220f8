/*
 * Composable body for the chat screen that builds CustomMessagesScreen from ChatFragment's view
 * models and state, plus the other user, timer and gender captured at construction. Each user
 * action is passed as a small function object that calls back into ChatFragment. Null inputs fall
 * back to defaults: a missing user or name gives an empty name, a null timer gives an empty
 * string, and a null isMale counts as false.
 */
package com.prilaren.chat

import androidx.compose.runtime.Composable
import com.prilaren.chat.views.CustomMessagesScreen
import com.prilaren.speedDating.list.ConfirmExitChatAction
import io.getstream.chat.android.models.User

internal class ChatFragmentMessagesContent(
    private val fragment: ChatFragment,
    private val isMale: Boolean?,
    private val timerString: String?,
    private val otherUser: User?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // timeLeft is recomputed by ChatFragment from the channel's createdAt on every composition
        // rather than stored here.
        CustomMessagesScreen(
            attachmentsPickerViewModel = fragment.attachmentsPickerViewModel,
            otherUserName = otherUser?.name ?: "",
            listViewModel = fragment.listViewModel,
            isInSpeedDating = fragment.isInSpeedDating,
            isUnmatched = fragment.isUnmatched,
            isMale = isMale == true,
            timerString = timerString ?: "",
            timeLeft = fragment.getTimeLeft(fragment.listViewModel.channel.createdAt),
            seeWhoLikesMeViewModel = fragment.seeWhoLikesMeViewModel,
            composerViewModel = fragment.composerViewModel,
            openProfile = ChatFragmentViewProfile(fragment, otherUser),
            // In speed dating the exit asks first: Yes leaves the date (leave-match) and the chat.
            finish = if (fragment.isInSpeedDating) {
                {
                    // The plain finish callback goes inside the action so the view model can run
                    // it after confirmation, while the non-speed-dating branch finishes at once.
                    fragment.speedDatingListViewModel.onConfirmExitChat(
                        ConfirmExitChatAction(ChatFragmentFinish(fragment), fragment.speedDatingListViewModel)
                    )
                }
            } else ChatFragmentFinish(fragment),
            report = ChatFragmentReport(fragment),
            openGif = ChatFragmentOpenGifSearch(fragment),
            onSendMessageCompletion = ChatFragmentSendMessageCompletion(fragment),
            openVideoChatBottomSheet = ChatFragmentOpenBottomSheet(fragment),
            openChatOptions = ChatFragmentOpenChatOptions(fragment),
            openPaywall = ChatFragmentOpenReadReceiptPaywall(fragment),
            chatListViewModel = fragment.chatListViewModel
        )
    }
}
