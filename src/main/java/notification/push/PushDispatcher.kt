/*
 * Routes incoming push data maps to use cases by payload type and returns whether the push was
 * handled. handle asks the factory for a typed payload, then a when picks the matching handler.
 * Chat agent replies run asynchronously on an internal coroutine scope, while inactivity and
 * chat-ended payloads run on the calling thread.
 */
package notification.push

import com.melvinia.beacon.internal.domain.model.BeaconNotification
import notification.NotificationFactory
import notification.PushPayload
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import usecase.ChatAgentReplyPushUseCase
import usecase.ChatEndedPushUseCase
import usecase.InactivityPushUseCase

class PushDispatcher(
    private val notificationFactory: NotificationFactory,
    private val chatAgentReplyPushUseCase: ChatAgentReplyPushUseCase,
    private val inactivityPushUseCase: InactivityPushUseCase,
    private val chatEndedPushUseCase: ChatEndedPushUseCase,
    ioContext: CoroutineContext = Dispatchers.IO,
    job: Job = Job()
) : PushHandler {

    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or sibling launches, the
     * parent job lets the caller cancel all work, and uncaught failures go to the exception
     * handler.
     */
    private val scope = CoroutineScope(ioContext + SupervisorJob(job) + exceptionHandler)

    override fun handle(data: Map<String, String>): Boolean {
        return try {
            val notification: PushPayload = notificationFactory.create(data)

            return when (notification) {
                is PushPayload.ChatAgentReplyPayload -> handleChatAgentReply(notification)
                is PushPayload.InactivityPayload -> handleInactivity(notification)
                is PushPayload.ChatEndedPayload -> handleChatEnded(notification)
                is PushPayload.UnsupportedPayload -> handleUnsupported(data)
            }
        } catch (e: Exception) {
            Timber.i("Cannot process push payload. ${e.message}")
            false
        }
    }

    private fun handleChatEnded(notification: PushPayload.ChatEndedPayload): Boolean {
        chatEndedPushUseCase.execute(notification)
        return true
    }

    private fun handleInactivity(notification: PushPayload.InactivityPayload): Boolean {
        inactivityPushUseCase.execute(notification)
        return true
    }

    private fun handleChatAgentReply(notification: PushPayload.ChatAgentReplyPayload): Boolean {
        // Returns true once the work is launched, before the use case finishes; its failures reach
        // the exception handler, not the catch in handle.
        scope.launch {
            chatAgentReplyPushUseCase.execute(notification)
        }
        return true
    }

    /**
     * Unsupported payloads are logged with the full data map and reported as unhandled.
     */
    private fun handleUnsupported(data: Map<String, String>): Boolean {
        Timber.i("Cannot process push payload as it is unsupported at this time: $data")
        return false
    }

    fun isChat(data: Map<String, String>): Boolean {
        return BeaconNotification.isChat(data)
    }
}
