package usecase

import display.NotificationDisplayer
import notification.PushPayload

/**
 * The agent closed the chat: shows it in place of the chat's earlier notification.
 */
class ChatEndedPushUseCase(private val displayer: NotificationDisplayer) {

    fun execute(notification: PushPayload.ChatEndedPayload) {
        displayer.display(notification.chatId, notification.title, notification.body)
    }
}
