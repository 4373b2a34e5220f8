package usecase

import display.NotificationDisplayer
import notification.PushPayload

/**
 * The chat waits for the user: shows it in place of the chat's earlier notification.
 */
class InactivityPushUseCase(private val displayer: NotificationDisplayer) {

    fun execute(notification: PushPayload.InactivityPayload) {
        displayer.display(notification.chatId, notification.title, notification.body)
    }
}
