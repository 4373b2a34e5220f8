package notification.push

/**
 * Takes a push message's data; true when the message was taken care of.
 */
interface PushHandler {
    fun handle(data: Map<String, String>): Boolean
}
