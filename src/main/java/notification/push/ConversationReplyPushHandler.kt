/*
 * Turns a push data map into a conversation reply notification and hands it to the displayer,
 * reporting success as a Boolean.
 */
package notification.push

import com.melvinia.beacon.internal.domain.model.BeaconConversationReplyNotification
import com.melvinia.beacon.internal.domain.model.BeaconNotification
import display.NotificationDisplayer
import timber.log.Timber

class ConversationReplyPushHandler(
    private val displayer: NotificationDisplayer
) : PushHandler {

    override fun handle(data: Map<String, String>): Boolean {
        return try {
            val notification: BeaconConversationReplyNotification = BeaconConversationReplyNotification.from(data)
            displayer.display(notification)
            true
        } catch (e: RuntimeException) {
            Timber.i("Cannot process push payload. ${e.message}")
            false
        }
    }

    /**
     * Delegates the conversation check to BeaconNotification without parsing or displaying
     * anything.
     */
    fun isConversation(data: Map<String, String>): Boolean {
        return BeaconNotification.isConversation(data)
    }
}
