package usecase

import display.NotificationDisplayer
import notification.PushPayload

/**
 * An agent replied in the user's chat: shows it in place of the chat's earlier notification.
 */
class ChatAgentReplyPushUseCase(private val displayer: NotificationDisplayer) {

    fun execute(notification: PushPayload.ChatAgentReplyPayload) {
        displayer.display(notification.chatId, notification.agentName, notification.message)
    }
}
