/*
 * Builds a PushDispatcher from the factory and three push use cases that share one
 * NotificationDisplayer, and reads results back from Robolectric's shadow NotificationManager.
 * handle takes the push data as a string map and returns whether it handled it. The tests check
 * both the notification shown and the intent it opens.
 */
package notification.push

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import display.NotificationDisplayer
import kotlinx.coroutines.Dispatchers
import notification.NotificationFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import usecase.ChatAgentReplyPushUseCase
import usecase.ChatEndedPushUseCase
import usecase.InactivityPushUseCase

/** Help-desk pushes turn into notifications that open the help screen. */
@RunWith(AndroidJUnit4::class)
class PushDispatcherTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val displayer = NotificationDisplayer(context)
    /**
     * Dispatchers.Unconfined runs any coroutine the dispatcher starts on the calling thread until
     * it suspends, so notifications can be read as soon as handle returns.
     */
    private val dispatcher = PushDispatcher(
        NotificationFactory(),
        ChatAgentReplyPushUseCase(displayer),
        InactivityPushUseCase(displayer),
        ChatEndedPushUseCase(displayer),
        Dispatchers.Unconfined
    )
    /**
     * This is a getter, so each read asks the shadow manager for its current notifications.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun anAgentReplyShowsANotificationThatOpensTheHelpScreen() {
        // chat.agent_reply with chatId, agentName and body gives one notification, with agentName
        // as its title and body as its text.
        val handled = dispatcher.handle(mapOf("type" to "chat.agent_reply", "chatId" to "c1", "agentName" to "Sam", "body" to "Hi there"))
        assertTrue(handled)
        val notification = notifications.single()
        assertEquals("Sam", shadowOf(notification).contentTitle)
        assertEquals("Hi there", shadowOf(notification).contentText)
        // The content intent's saved intent must name the help screen's activity class.
        assertEquals(
            "com.melvinia.beacon.ui.BeaconActivity",
            shadowOf(notification.contentIntent).savedIntent.component!!.className
        )
    }

    @Test
    fun unsupportedOrIncompletePushesAreNotHandled() {
        assertFalse(dispatcher.handle(mapOf("type" to "marketing")))
        // A chat.ended push carrying only chatId is not handled, yet isChat below still counts
        // chat.ended as a chat push from its type alone.
        assertFalse(dispatcher.handle(mapOf("type" to "chat.ended", "chatId" to "c1")))
        // ConversationReplyPushHandler, given only a title, also returns false.
        assertFalse(ConversationReplyPushHandler(displayer).handle(mapOf("type" to "conversation.reply", "title" to "t")))
        assertTrue(dispatcher.isChat(mapOf("type" to "chat.ended")))
        // None of these calls posted a notification.
        assertEquals(0, notifications.size)
    }
}
