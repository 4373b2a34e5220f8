package notification

import com.melvinia.beacon.internal.domain.model.BeaconNotification

/**
 * Reads a push message's data into a PushPayload. A known kind that lacks a value it needs
 * throws NoSuchElementException; an unknown kind gives UnsupportedPayload.
 */
class NotificationFactory {

    fun create(data: Map<String, String>): PushPayload = when (data[BeaconNotification.KEY_TYPE]) {
        BeaconNotification.TYPE_CHAT_AGENT_REPLY -> PushPayload.ChatAgentReplyPayload(
            chatId = data.getValue(BeaconNotification.KEY_CHAT_ID),
            agentName = data.getValue(BeaconNotification.KEY_AGENT_NAME),
            message = data.getValue(BeaconNotification.KEY_BODY)
        )
        BeaconNotification.TYPE_CHAT_INACTIVITY -> PushPayload.InactivityPayload(
            chatId = data.getValue(BeaconNotification.KEY_CHAT_ID),
            title = data.getValue(BeaconNotification.KEY_TITLE),
            body = data.getValue(BeaconNotification.KEY_BODY)
        )
        BeaconNotification.TYPE_CHAT_ENDED -> PushPayload.ChatEndedPayload(
            chatId = data.getValue(BeaconNotification.KEY_CHAT_ID),
            title = data.getValue(BeaconNotification.KEY_TITLE),
            body = data.getValue(BeaconNotification.KEY_BODY)
        )
        else -> PushPayload.UnsupportedPayload
    }
}
