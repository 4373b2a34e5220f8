package notification

/**
 * The kinds of Beacon chat push that the app acts on.
 */
sealed class PushPayload {

    /** An agent wrote in the user's chat. */
    data class ChatAgentReplyPayload(val chatId: String, val agentName: String, val message: String) : PushPayload()

    /** The chat waits for the user and will close if they stay away. */
    data class InactivityPayload(val chatId: String, val title: String, val body: String) : PushPayload()

    /** The agent closed the chat. */
    data class ChatEndedPayload(val chatId: String, val title: String, val body: String) : PushPayload()

    /** A push of a kind this app does not act on. */
    object UnsupportedPayload : PushPayload()
}
