package com.prilaren.chat.chatList

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.prilaren.MutualApplication
import com.prilaren.R
import com.prilaren.RunningBackend
import com.prilaren.SignedIn
import com.prilaren.chat.Chat
import com.prilaren.holdsWithin
import com.prilaren.idleUntil
import com.prilaren.idleUntilFound
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.feature.messages.composer.MessageComposerController
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import timber.log.Timber

/**
 * The chat tab of the main screen, with the chat connected as the log-in screen leaves it: a new
 * match's channel shows, and a message sent in its conversation shows there and brings the channel
 * into the list of conversations; a conversation's actions (a long press) pin it on the backend, and
 * then offer to unpin it; a note someone sends shows among the new matches. In a conversation, a
 * photo picked from the device and sent shows to both members, and each member's typing shows to the other.
 */
@RunWith(AndroidJUnit4::class)
class ChatListFragmentTest {
    companion object {
        @ClassRule @JvmField val backend = RunningBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aMatchsChannelShowsAndAMessageSentShowsInItAndInTheList() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        Chat.matchWith(backend, ana, "Ben")
        Chat.connect(ana)
        val nav = Chat.chatTab()
        compose.waitForIdle()
        // The new match's cell: its photo opens the conversation, its name is under it.
        compose.onNodeWithText("Ben").onSiblings().filter(hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
        assertEquals(R.id.navigation_single_chat, nav.currentDestination?.id)

        compose.onNode(hasSetTextAction()).performTextInput("Hi Ben, coffee this week?")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitForIdle()
        // Once in the message list, and no longer in the cleared composer.
        compose.onNodeWithText("Hi Ben, coffee this week?").assertExists()
        // After a sent message, the swipe count brings the rating ask.
        assertTrue(Chat.swipeBringsTheRatingAsk())

        nav.popBackStack()
        compose.waitForIdle()
        compose.onNodeWithText("Hi Ben, coffee this week?", substring = true).assertExists()
    }

    @Test
    fun aPhotoPickedAndSentShowsInBothMembersConversationsAtItsUrl() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (finn, matchId) = Chat.matchWith(backend, ana, "Finn")
        val finnsList = MessageListViewModel(Chat.otherMember(finn), "messaging:$matchId")
        val photo = Chat.devicePhoto("beach.png")
        Chat.connect(ana)
        Chat.chatTab()
        compose.waitForIdle()
        compose.onNodeWithText("Finn").onSiblings().filter(hasClickAction()).onFirst().performClick()
        compose.waitForIdle()

        // The composer's button opens the attachments picker, on the device's files.
        compose.onNodeWithContentDescription("gif").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("beach.png").performClick()
        compose.onNodeWithText("Send").performClick()
        compose.onNodeWithContentDescription("Send").performClick()

        val sent = idleUntilFound("the photo in Finn's list") {
            finnsList.currentMessagesState.messageItems.filterIsInstance<MessageItemState>().firstOrNull()?.message
        }
        val url = sent.attachments.single().imageUrl!!
        assertArrayEquals(photo, URL(url).readBytes())
        compose.waitForIdle()
        compose.onNodeWithContentDescription("beach.png").assertExists()
    }

    @Test
    fun eachMembersTypingShowsInTheOthersConversation() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (gus, matchId) = Chat.matchWith(backend, ana, "Gus")
        val gusChat = Chat.otherMember(gus)
        val gusList = MessageListViewModel(gusChat, "messaging:$matchId")
        Chat.connect(ana)
        Chat.chatTab()
        compose.waitForIdle()
        compose.onNodeWithText("Gus").onSiblings().filter(hasClickAction()).onFirst().performClick()
        compose.waitForIdle()

        compose.onNode(hasSetTextAction()).performTextInput("Are you")
        idleUntil("Ana typing in Gus's list") { gusList.typingUsers.map { it.id } == listOf(ana) }
        compose.onNodeWithContentDescription("Send").performClick()
        idleUntil("Ana no longer typing") { gusList.typingUsers.isEmpty() }

        val gusComposer = MessageComposerController("messaging:$matchId", gusChat)
        gusComposer.setMessageInput("Yes!")
        compose.waitForIdle()
        compose.onNodeWithText("Gus is typing").assertExists()
        gusComposer.sendMessage(gusComposer.buildNewMessage("Yes!"))
        compose.waitForIdle()
        compose.onNodeWithText("Gus is typing").assertDoesNotExist()
    }

    /**
     * The conversation pinned from its actions is built from its channel, so it is not among the
     * presenter's loaded matches: the backend's answer still leaves no error behind.
     */
    @Test
    fun pinningAConversationFromItsActionsReachesTheBackendAndItsActionsThenOfferUnpin() {
        val errors = mutableListOf<Throwable>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { synchronized(errors) { errors += it } } }
        })
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val (ben, matchId) = Chat.matchWith(backend, ana, "Cal")
        Chat.connect(ana)
        MutualApplication.client!!.channel("messaging:$matchId").sendMessage(Message(text = "See you Friday")).execute()
        Chat.chatTab()
        compose.waitForIdle()
        compose.onNodeWithText("Cal").performTouchInput { longClick() }
        compose.waitForIdle()
        compose.onNodeWithText("Pin").performClick()

        val match = synchronized(backend.state) { backend.state.matchOf(ana, ben)!! }
        idleUntil("the pin") { synchronized(backend.state) { match.getAsJsonArray("favorite_by").contains(JsonPrimitive(ana)) } }
        // The app's answer arrives on the main looper just after the backend's.
        holdsWithin(3_000) { synchronized(errors) { errors.isNotEmpty() } }
        assertEquals(emptyList<Throwable>(), synchronized(errors) { errors.toList() })
        compose.waitForIdle()
        compose.onNodeWithText("Cal").performTouchInput { longClick() }
        compose.waitForIdle()
        compose.onNodeWithText("Unpin").assertExists()
    }

    @Test
    fun aNoteReceivedShowsInTheChatTab() {
        val ana = SignedIn.user(backend) { addProperty("first_name", "Ana") }
        val dan = synchronized(backend.state) {
            backend.state.newId().toString().also { backend.state.users[it] = JsonObject().apply { addProperty("id", it); addProperty("first_name", "Dan") } }
        }
        // Dan's app sends the note, as the comment modal does.
        (URL("${backend.url}users/$ana/comments").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"commentor_id":"$dan","comment":"Nice smile","type":"comment"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        Chat.connect(ana)
        Chat.chatTab()
        compose.waitForIdle()
        compose.onNodeWithText("Dan").assertExists()
    }
}
